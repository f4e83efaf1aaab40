/*
 * Shows one of two guide pages, chosen by the page argument that newInstance stores; page 1 shows
 * the first picture and text, and any other value shows the second.
 */
package xxx.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import xxx.R

/**
 * One page of the blood-pressure guide: its picture and its line of text.
 */
class PageBannerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_page_banner, container, false)
        // requireArguments throws if no arguments were set, as when the fragment is built without
        // newInstance.
        val first = requireArguments().getInt(PAGE) == 1
        view.findViewById<ImageView>(R.id.iv_page).setImageResource(if (first) R.drawable.page_banner_1 else R.drawable.page_banner_2)
        view.findViewById<TextView>(R.id.tv_page).setText(if (first) R.string.page_banner_1 else R.string.page_banner_2)
        return view
    }

    companion object {
        private const val PAGE = "page"

        fun newInstance(page: Int) = PageBannerFragment().apply {
            // Unlike constructor fields, arguments are kept when the system recreates the
            // fragment, so the page survives recreation.
            arguments = Bundle().apply { putInt(PAGE, page) }
        }
    }
}
