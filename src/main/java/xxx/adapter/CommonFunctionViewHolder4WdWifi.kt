/*
 * Looks up every view of a banner card once, when the holder is built, so binding code reads
 * fields instead of searching the view tree. The six nullable fields tolerate layouts that lack
 * those ids. @JvmField lets Java binding code read all fields directly, without getters.
 */
package xxx.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeImageView
import org.libpag.PAGView
import xxx.R
import xxx.widget.ShapeAnimButton
import xxx.widget.WaveView

/** The views of one main banner card; the nullable ones may be missing from its layout. */
class CommonFunctionViewHolder4WdWifi(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val backgroundImage: ShapeImageView? = itemView.findViewById(R.id.iv_banner_background)
    @JvmField val secondaryImage: ImageView? = itemView.findViewById(R.id.iv_banner_secondary)
    @JvmField val iconImage: ImageView? = itemView.findViewById(R.id.iv_banner_icon)
    @JvmField val waveView: WaveView? = itemView.findViewById(R.id.wave_banner)
    @JvmField val diffusionPagView: PAGView? = itemView.findViewById(R.id.pag_banner_diffusion)
    @JvmField val backgroundPagView: PAGView? = itemView.findViewById(R.id.pag_banner_background)
    /**
     * From here on the views are required: Kotlin checks findViewById's result against the
     * non-null type, so a layout missing one of these ids fails when the holder is created.
     */
    @JvmField val pagAnimView: PAGView = itemView.findViewById(R.id.pag_banner_anim)
    @JvmField val bannerImage: ImageView = itemView.findViewById(R.id.iv_banner_anim)
    @JvmField val titleView: TextView = itemView.findViewById(R.id.tv_banner_title)
    @JvmField val subtitleView: TextView = itemView.findViewById(R.id.tv_banner_subtitle)
    @JvmField val actionButton: ShapeAnimButton = itemView.findViewById(R.id.btn_banner_action)
    @JvmField val markView: TextView = itemView.findViewById(R.id.tv_banner_mark)
    @JvmField val handPagView: PAGView = itemView.findViewById(R.id.pag_banner_hand)
    @JvmField val overlayView: View = itemView.findViewById(R.id.v_banner_overlay)
}
