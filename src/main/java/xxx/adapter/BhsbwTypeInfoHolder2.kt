/*
 * Looks up five child views of a list row once, when the holder is built, so an adapter can set
 * their text, image and visibility on each bind without searching again.
 */
package xxx.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gouwu.fsqlw.R

class BhsbwTypeInfoHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tv_name: TextView = itemView.findViewById(R.id.f_title)
    var img_cover: ImageView = itemView.findViewById(R.id.f_output)
    var view_select_bg: View = itemView.findViewById(R.id.v_shape_gge)
    var view_lock_bg: View = itemView.findViewById(R.id.v_lock_bg)
    var img_lock: ImageView = itemView.findViewById(R.id.img_lock)
}
