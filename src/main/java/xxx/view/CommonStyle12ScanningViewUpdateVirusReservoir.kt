/*
 * Lists the entries of a string array and starts them in turn. On attach, if the first bean is in
 * state 0, advanceCheck marks the bean at position as 1, refreshes only that row and starts the
 * check animation. The animation's end listener receives the bean and this view, and this class
 * itself never changes position.
 */
package xxx.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import xxx.R
import xxx.data.CommonStyle12SCleaningBean

class CommonStyle12ScanningViewUpdateVirusReservoir @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val items = resources.getStringArray(R.array.virus_reservoir_items)
        .map { CommonStyle12SCleaningBean(it) }
    val adapter = CheckItemAdapter(items, R.string.check_updated, R.color.check_done) { it.name to it.curState }
    var position = 0
    val layoutManager = LinearLayoutManager(context)
    var recyclerView: RecyclerView? = RecyclerView(context).also {
        it.layoutManager = layoutManager
        it.adapter = adapter
        addView(it)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An empty string array would make first() throw. A first item past state 0 means the run
        // already began, so a second attach does not restart it.
        if (items.first().curState == 0) advanceCheck()
    }

    fun advanceCheck() {
        // A position past the end returns here without changing anything.
        val bean = items.getOrNull(position) ?: return
        bean.curState = 1
        adapter.notifyItemChanged(position)
        startCheckAnimation(CommonStyle12ScanningViewUpdateVirusReservoirEndListener(bean, this))
    }
}
