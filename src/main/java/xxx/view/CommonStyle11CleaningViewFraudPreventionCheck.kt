/*
 * Shows the check items from a string array in a RecyclerView and starts them one at a time. On
 * attach, if the first item is still in state 0, checkNextItem sets the item at currentPosition to
 * state 1, refreshes that row and starts an animation. The animation's CheckAnimationEndListener
 * gets the bean and this view, and nothing in this class itself moves currentPosition.
 */
package xxx.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import xxx.R
import xxx.data.CommonStyle11SCleaningBean

class CommonStyle11CleaningViewFraudPreventionCheck @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val items = resources.getStringArray(R.array.fraud_prevention_check_items)
        .map { CommonStyle11SCleaningBean(it) }
    /**
     * The lambda hands the adapter each bean's name and curState as a pair.
     */
    var mAdapter: CheckItemAdapter<CommonStyle11SCleaningBean>? =
        CheckItemAdapter(items, R.string.check_safe, R.color.check_done) { it.name to it.curState }
    var currentPosition = 0
    val layoutManager = LinearLayoutManager(context)
    var recyclerView: RecyclerView? = RecyclerView(context).also {
        it.layoutManager = layoutManager
        it.adapter = mAdapter
        addView(it)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The string array must not be empty, because first() throws on an empty list. The state
        // check stops a re-attach from restarting a run that is already going.
        if (items.first().curState == 0) checkNextItem()
    }

    fun checkNextItem() {
        // getOrNull returns null once currentPosition is past the last item, so a call after the
        // end does nothing.
        val bean = items.getOrNull(currentPosition) ?: return
        bean.curState = 1
        mAdapter?.notifyItemChanged(currentPosition)
        startCheckAnimation(CheckAnimationEndListener(bean, this))
    }

    companion object {
        const val tag = "FraudPreventionCheck"
    }
}
