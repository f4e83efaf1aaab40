/*
 * Advances a list check one item at a time: when an item's animation finishes, its bean gets state
 * 2, its row is refreshed, the list may scroll, and the activity moves on.
 */
package xxx.a.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.hjq.shape.layout.ShapeRecyclerView
import xxx.R
import xxx.data.CommonCleanBean

internal class PaySecurityProtectionStyle14ActivityAnimationListener(
    private val bean: CommonCleanBean,
    private val activity: PaySecurityProtectionStyle14Activity
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        bean.curState = 2
        activity.adapter?.let {
            it.notifyItemChanged(activity.position)
            val manager = activity.layoutManager
            val lastVisibleItem = manager.findLastVisibleItemPosition()
            // Keep the next item in view while the check advances down the list
            if (activity.position > 0 && lastVisibleItem < activity.adapter.itemCount - 1) {
                // The position > 0 test means no scroll follows the first item; with rows 0–3
                // visible out of 8, the target is row 4.
                activity.findViewById<ShapeRecyclerView>(R.id.rvPage5)?.smoothScrollToPosition(lastVisibleItem + 1)
            }
            // moveToNextItem reads the incremented position.
            activity.position++
            activity.moveToNextItem()
        }
    }
}
