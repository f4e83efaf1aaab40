/*
 * Shows AppItem icons in a six-column vlayout grid where each real cell's icon pulses without end.
 * setData replaces the list and refreshes the grid, and getItemCount pads it with hidden cells to
 * a multiple of six. Each bind sets the icon and restarts its pulse through startScaleAnimation,
 * which keeps one AnimatorSet per view in a view tag.
 */
package xxx.adapter.setting

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.yy.common.utils.DpUtils
import xxx.MindApplication
import xxx.R
import xxx.data.AppItem

class MobileCoolItemAdapter(private val isAppList: Boolean) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    private var appItems = ArrayList<AppItem>()


    /**
     * Pulses the view 1 → 1.15 → 1 every `time` ms, repeating until the view's next pulse starts.
     */
    fun startScaleAnimation(view: View, time: Long = 1000) {
        view.visibility = View.VISIBLE
        (view.getTag(R.id.item_icon) as? AnimatorSet)?.cancel()
        val animatorSet = AnimatorSet()
        // Uses the R.id.item_icon id as the tag key for storing the set on this view.
        view.setTag(R.id.item_icon, animatorSet)

        val scaleX =
            ObjectAnimator.ofFloat(
                view,
                View.SCALE_X,
                1f, 1.15f, 1f
            )
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.15f, 1f)

        // Repetition is set on the child animators, while the set's duration of time ms applies to
        // each of them.
        scaleX.setRepeatCount(ValueAnimator.INFINITE)
        scaleY.setRepeatCount(ValueAnimator.INFINITE)
        animatorSet.setDuration(time)
        animatorSet.setInterpolator(DecelerateInterpolator())
        animatorSet.play(scaleX).with(scaleY)
        view.bringToFront()

        animatorSet.start()
    }


    fun setData(appItems: List<AppItem>?) {
        // A null list is ignored, and the current items stay shown.
        if (appItems != null) {
            this.appItems.clear()
            this.appItems.addAll(appItems)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        val perCount = appItems.size
        // For example, 13 items give 13 % 6 = 1, so empty = 5 and the count is 18.
        return if (perCount % 6 == 0) {
            appItems.size
        } else {
            val empty = 6 - perCount % 6
            appItems.size + empty
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Padding cells are hidden and get no icon or new pulse.
        if (position >= appItems.size) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
            val icon = itemView.findViewById<ImageView>(R.id.item_icon)
            val item: AppItem = appItems[position]
            icon.setImageDrawable(item.icon)
            // Runs on every bind, so scrolling a cell back into view restarts its pulse from scale
            // 1.
            startScaleAnimation(icon)

            itemView.setOnClickListener(View.OnClickListener { v: View ->
                if (this.isAppList) {
                    return@OnClickListener
                }
            })
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Six columns match the padding in getItemCount; gaps are 2 dp, and each outer margin is
        // four times that.
        val layoutHelper: GridLayoutHelper = GridLayoutHelper(6)
        val hGap = DpUtils.dpToPx(MindApplication.getInstance(), 2f)
        val vGap = DpUtils.dpToPx(MindApplication.getInstance(), 2f)

        val padding = hGap * 4
        layoutHelper.setMargin(
            padding,
            vGap * 4,
            DpUtils.dpToPx(MindApplication.getInstance(), 2f) * 4,
            DpUtils.dpToPx(MindApplication.getInstance(), 2f) * 4
        )
        layoutHelper.setVGap(vGap)
        layoutHelper.setHGap(hGap)

        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.select_cool_app_item, parent, false)
        return object : RecyclerView.ViewHolder(view) {
        }
    }
}
