package xxx.a.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import xxx.data.CommonCleanBean

class SignalEnhancementStyle17ActivityAnimationListener(
    private val bean: CommonCleanBean,
    private val activity: SignalEnhancementStyle17Activity
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Mark the current item as done, then move on to the next one
        bean.curState = 2
        // Notify before advancing position, or the next row would be redrawn instead of the
        // finished one.
        activity.adapter.notifyItemChanged(activity.position)

        activity.position += 1
        activity.checkNext()
    }

}
