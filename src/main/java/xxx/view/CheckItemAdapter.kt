/*
 * Provides a generic RecyclerView adapter that shows a name and a state label per row, and a
 * helper that runs a fixed-length animation whose listener drives the next check step. The caller
 * supplies the label and colour for the ended state and a function that reads each item, so
 * different check views can share the adapter. The adapter reads the item list and never changes
 * it.
 */
package xxx.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import xxx.R

/** Rows of a check view: [read] gives an item's name and state (0 waiting, 1 checking, else ended). */
class CheckItemAdapter<T>(
    private val items: List<T>,
    private val endText: Int,
    private val endColor: Int,
    private val read: (T) -> Pair<String, Int>,
) : RecyclerView.Adapter<CheckItemAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_check_name)
        val state: TextView = view.findViewById(R.id.tv_check_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_check, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (name, state) = read(items[position])
        holder.name.text = name
        // States 0 and 1 use fixed resources; any other value, such as 2, shows endText in
        // endColor.
        val (text, color) = when (state) {
            0 -> R.string.check_wait to R.color.check_wait
            1 -> R.string.check_running to R.color.check_running
            else -> endText to endColor
        }
        holder.state.setText(text)
        // endColor is a colour resource id, resolved through the row's context.
        holder.state.setTextColor(holder.itemView.context.getColor(color))
    }
}

/** Starts the short animation of the item being checked; [end] advances the check. */
fun startCheckAnimation(end: Animator.AnimatorListener) {
    // Runs from 0 to 1 over 600 ms with no update listener, so only the listener's start and end
    // callbacks matter.
    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 600
        addListener(end)
        start()
    }
}
