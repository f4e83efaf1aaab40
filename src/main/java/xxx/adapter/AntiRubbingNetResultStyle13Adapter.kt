/*
 * Shows a list of network devices as rows with IP, brand and a status button, and reports row
 * clicks back to a listener. `updateData` replaces the adapter's own device list and triggers a
 * full redraw, and each bind then reads that list by position. The row layout and the button
 * colours depend on the global `StyleConfig.styleType`: style 17 gets its own layout, and styles
 * 15 and 17 get their own colours. The button text depends on whether the MAC is whitelisted or is
 * this phone's MAC.
 */
package xxx.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.yy.common.utils.ColorUtils
import com.yy.common.utils.WifiUtils.DeviceBean
import xxx.R
import xxx.constant.StyleConfig
import xxx.utils.LocalDeviceInfo
import xxx.utils.YSPUtils

class AntiRubbingNetResultStyle13Adapter(var context: Context) : RecyclerView.Adapter<AntiRubbingNetResultStyle13Adapter.ViewHolder>() {
    /**
     * Owned by the adapter and filled only through `updateData`, so positions from `RecyclerView`
     * index straight into it.
     */
    private val deviceList = mutableListOf<DeviceBean>()
    private var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(deviceBean: DeviceBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIp: TextView = itemView.findViewById(R.id.tv_ip)
        val tvDevicesBtn: ShapeTextView = itemView.findViewById(R.id.tv_devices_btn)
        val tvBrand: TextView = itemView.findViewById(R.id.tv_brand)
        init {
            // Registered once per holder rather than per bind, because the position is looked up
            // at click time.
            itemView.setOnClickListener { handleItemClick(this, this@AntiRubbingNetResultStyle13Adapter, it) }
        }
        private fun handleItemClick(holder: ViewHolder, adapter: AntiRubbingNetResultStyle13Adapter, view: View) {
            val position = holder.adapterPosition
            // The position is `NO_POSITION` while an item is being removed or before layout, and
            // such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) {
                adapter.itemClickListener?.onItemClick(adapter.deviceList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout is picked when the holder is created, so a later change to `styleType` only
        // affects newly created holders. Both layouts must contain the three view ids read in
        // `ViewHolder`.
        val view = if ( StyleConfig.styleType== 17) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_device_item_style17, parent, false)
        }else{
            LayoutInflater.from(parent.context).inflate(R.layout.item_device_item, parent, false)
        }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mac = deviceList[position].mac
        // Sets the known or unknown label first, and the local-device check below may overwrite
        // it.
        if (YSPUtils.containsValue(context, "whitelist_mac", mac, false)) {
            holder.tvDevicesBtn.text = "已知设备"
        } else {
            holder.tvDevicesBtn.text = "未知设备"
        }

        val localDeviceMac = LocalDeviceInfo.getLocalMac()
        // With no local MAC, only the label is set, and the text colour and background are not
        // touched.
        if (localDeviceMac != null) {
            // This phone's own entry gets the "my device" label whether or not it is whitelisted,
            // with white text on a filled background. Other entries get coloured text on an
            // outlined background.
            if (localDeviceMac == deviceList[position].mac) {
                holder.tvDevicesBtn.text = "我的设备"
                holder.tvDevicesBtn.setTextColor(ColorUtils.parseColor(COLOR_TEXT_WHITE))
                if(StyleConfig.styleType==15){
                    holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(ColorUtils.parseColor("#6594EF")).intoBackground()
                }else if(StyleConfig.styleType== 17){
                    holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(ColorUtils.parseColor("#FF6E3AFF")).intoBackground()
                }else{
                    holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(ColorUtils.parseColor(
                        COLOR_MY_DEVICE
                    )).intoBackground()
                }

            } else {
                if(StyleConfig.styleType==15){
                    holder.tvDevicesBtn.setTextColor(ColorUtils.parseColor("#6594EF"))
                    holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).setStrokeColor(ColorUtils.parseColor("#6594EF")).setStrokeSize(1)
                        .intoBackground()
                }else if(StyleConfig.styleType== 17){
                    holder.tvDevicesBtn.setTextColor(ColorUtils.parseColor("#FF6E3AFF"))
                    holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(ColorUtils.parseColor("#FFFFFFFF")).setStrokeColor(ColorUtils.parseColor("#FF6E3AFF")).setStrokeSize(1)
                        .intoBackground()
                }else{
                    holder.tvDevicesBtn.setTextColor(ColorUtils.parseColor(
                        COLOR_MY_DEVICE
                    ))
                    holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).setStrokeColor(ColorUtils.parseColor(
                        COLOR_MY_DEVICE
                    )).setStrokeSize(1).intoBackground()
                }
            }
        }
        // A null or empty brand shows a placeholder label instead of a blank.
        holder.tvBrand.text = if (deviceList[position].brand.isNullOrEmpty()) "未知" else deviceList[position].brand
        holder.tvIp.text = deviceList[position].ip
    }

    override fun getItemCount(): Int = deviceList.size

    /**
     * The elements are copied into the adapter's own list, so later changes to `newData` are not
     * seen until the next call.
     */
    fun updateData(newData: List<DeviceBean>) {
        deviceList.clear()
        deviceList.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Used only when `styleType` is neither 15 nor 17.
     */
    companion object {
        const val COLOR_MY_DEVICE = "#165DFF"

        const val COLOR_TEXT_WHITE = "#FFFFFF"
    }

}
