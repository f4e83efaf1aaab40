/*
 * Shows a list of AppItem entries as a six-column vlayout grid, for use as one section inside a
 * DelegateAdapter; each cell has an icon, a name and a toggle image. setData copies the caller's
 * items into appItems and refreshes the grid. getItemCount pads that list with hidden cells up to
 * a multiple of six, and onBindViewHolder fills the real cells and wires each toggle. A toggle
 * flips the shared AppItem's isOpen flag, then tells SelectItemListener whether every item is now
 * open.
 */
package xxx.adapter.setting

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.yy.common.utils.DpUtils
import xxx.MindApplication
import xxx.R
import xxx.data.AppItem

class MobileAccelerItemAdapter(private val isAppList: Boolean, private val mContext: Context) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same AppItem objects the caller passed, so a toggle also changes isOpen on the
     * caller's items.
     */
    private var appItems = ArrayList<AppItem>()

    var itemListener: SelectItemListener? = null

    /**
     * Returns the live backing list, not a copy.
     */
    fun getData(): List<AppItem>? = appItems


    /**
     * Pulses the view between scale 1 and 1.15 on both axes with no end; each call builds and
     * starts a new AnimatorSet and keeps no reference to it.
     */
    fun startScaleAnimation(view: View, time: Long = 1000) {
        view.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()

        val scaleX =
            ObjectAnimator.ofFloat(
                view,
                View.SCALE_X,
                1f, 1.15f, 1f
            )
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.15f, 1f)

        scaleX.setRepeatCount(ValueAnimator.INFINITE)
        scaleY.setRepeatCount(ValueAnimator.INFINITE)
        animatorSet.setDuration(time)
        animatorSet.setInterpolator(DecelerateInterpolator())
        animatorSet.play(scaleX).with(scaleY)
        // Raises the view above its siblings so the enlarged view draws on top of neighbouring
        // cells.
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
        // Rounds up to a full row of six. For example, 8 items give 8 % 6 = 2, so empty = 4 and
        // the count is 12; 0 items give 0.
        return if (perCount % 6 == 0) {
            appItems.size
        } else {
            val empty = 6 - perCount % 6
            appItems.size + empty
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        // Padding positions past the real items are hidden. Visibility is set in both branches
        // because holders are recycled between real and padding positions.
        if (position >= appItems.size) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
            val icon = itemView.findViewById<ImageView>(R.id.item_icon)
            val item: AppItem = appItems[position]
            icon.setImageDrawable(item.icon)

            val name = itemView.findViewById<TextView>(R.id.item_name)
            name.setText(item.name)

            val selectImg = itemView.findViewById<ImageView>(R.id.select_item)
            if (item.isOpen) {
                selectImg.setImageResource(R.drawable.select_icon)
            } else {
                selectImg.setImageResource(R.drawable.unselect_icon)
            }

            // The closure holds the item bound now, and rebinding the holder replaces the
            // listener, so a recycled cell toggles its newly bound item.
            selectImg.setOnClickListener(View.OnClickListener { v: View? ->
                if (item.isOpen) {
                    selectImg.setImageResource(R.drawable.unselect_icon)
                    item.isOpen = false
                } else {
                    selectImg.setImageResource(R.drawable.select_icon)
                    item.isOpen = true
                }

                // Reports true only if every item, not just the visible ones, has isOpen set after
                // this toggle.
                var isAll: Boolean = true
                for (info in appItems) {
                    if (!info.isOpen) {
                        isAll = false
                        break
                    }
                }
                itemListener?.setSelect(isAll)
            })
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Uses six columns to match the padding in getItemCount; gaps are 2 dp, and each outer
        // margin is four times that.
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
            LayoutInflater.from(parent.getContext()).inflate(R.layout.select_app_item, parent, false)
        // The holder has no fields, so views are looked up by id on each bind.
        return object : RecyclerView.ViewHolder(view) {
        }
    }

    fun setSelectItemListener(selectItemListener: SelectItemListener?) {
        this.itemListener = selectItemListener
    }

    interface SelectItemListener {
        fun setSelect(isAllSelected: Boolean)
    }

}
