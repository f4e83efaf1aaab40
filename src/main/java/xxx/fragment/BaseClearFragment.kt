package xxx.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A page built from one layout: initView once its view exists, updateStatusBarBg each time it shows. */
abstract class BaseClearFragment : Fragment() {

    abstract fun getLayoutID(): Int

    open fun initView(view: View?) {}

    open fun updateStatusBarBg(from: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutID(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onResume() {
        super.onResume()
        updateStatusBarBg(0)
    }
}
