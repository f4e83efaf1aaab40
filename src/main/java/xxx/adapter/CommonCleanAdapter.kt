package xxx.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import xxx.R
import xxx.data.CommonCleanBean

/** The check items of the check screens, each with its state. */
class CommonCleanAdapter(private val list: List<CommonCleanBean>) :
    RecyclerView.Adapter<CommonCleanAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val state: TextView = view.findViewById(R.id.tv_state)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_common_clean, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = list[position]
        holder.name.text = bean.name
        holder.state.text = holder.itemView.resources.getStringArray(R.array.common_clean_states)[bean.curState]
        holder.state.setTextColor(STATE_COLORS[bean.curState])
    }

    companion object {
        private val STATE_COLORS = intArrayOf(Color.GRAY, Color.parseColor("#FF8C00"), Color.parseColor("#2E9E44"))
    }
}
