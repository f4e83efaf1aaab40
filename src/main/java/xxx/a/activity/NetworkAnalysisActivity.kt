/*
 * Runs the network analysis items through BaseCheckActivity; refreshList checks the item at
 * currentIndex, which starts at 0.
 */
package xxx.a.activity

import android.animation.Animator
import xxx.R
import xxx.data.CommonCleanBean

class NetworkAnalysisActivity :
    BaseCheckActivity(R.layout.activity_network_analysis, R.id.rv_network_analysis, R.array.network_analysis_items) {
    var currentIndex = 0

    fun refreshList() = check(currentIndex)

    override fun listener(bean: CommonCleanBean): Animator.AnimatorListener =
        StartCheckAnimatorListener(bean, this)
}
