/*
 * Builds a list screen from the three resource ids a subclass passes in, turns the names array
 * into beans and hands them with TOTAL_TIME to CommonCleanPresenter2. getDataSuccess, the
 * contract's callback, fills the shared items list and starts checking at index 0. Each check runs
 * the pb_check bar from 0 to 100 over the bean's time. The subclass's listener decides, when that
 * animation ends, which index to check next. The adapter and items are public so those listeners
 * can mark rows and call check again.
 */
package xxx.a.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import xxx.R
import xxx.contract.CommonCleanContract2
import xxx.data.CommonCleanBean
import xxx.presenter.CommonCleanPresenter2
import xxx.view.CheckItemAdapter

/** A check screen: runs its items one after another, each with a progress animation. */
abstract class BaseCheckActivity(
    private val layoutId: Int,
    private val listId: Int,
    private val namesId: Int
) : AppCompatActivity(), CommonCleanContract2.View {
    val items = mutableListOf<CommonCleanBean>()
    /**
     * Rows read each bean's name and curState through this lambda, so changing a bean and
     * notifying its index is enough to redraw that row.
     */
    val adapter = CheckItemAdapter(items, R.string.check_item_done, R.color.check_done) { it.name to it.curState }
    lateinit var layoutManager: LinearLayoutManager

    /** The end listener of the item's animation; it moves the check on. */
    abstract fun listener(bean: CommonCleanBean): Animator.AnimatorListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(listId).let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        CommonCleanPresenter2(this).getData(
            TOTAL_TIME, resources.getStringArray(namesId).map { CommonCleanBean(it) }.toMutableList()
        )
    }

    override fun getDataSuccess(list: List<CommonCleanBean>?) {
        // A null list leaves the screen empty and starts no check.
        items.addAll(list ?: return)
        adapter.notifyDataSetChanged()
        check(0)
    }

    /** Starts the item at index; past the last item the check is done. */
    protected fun check(index: Int) {
        // Any index outside the list, past the end or negative, sets the done title and starts
        // nothing; this is how the chain of checks stops.
        val bean = items.getOrNull(index) ?: return setTitle(R.string.check_done)
        bean.curState = 1
        adapter.notifyItemChanged(index)
        ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.pb_check), "progress", 0, 100).apply {
            duration = bean.time
            addListener(listener(bean))
            start()
        }
    }

    companion object {
        const val TOTAL_TIME = 3000L
    }
}
