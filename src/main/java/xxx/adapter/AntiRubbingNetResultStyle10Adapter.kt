/*
 * RecyclerView adapter that lists network devices, one row each with IP, brand and a tag label.
 * updateData fills the adapter's own list, and onBindViewHolder reads it by position. The tag is
 * picked from MAC whitelist membership and is then overridden when the row's IP matches the local
 * IP. Row clicks go from ViewHolder to the listener given to setOnItemClickListener.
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
import com.yy.common.utils.WifiUtils
import xxx.R
import xxx.utils.LocalDeviceInfo
import xxx.utils.YSPUtils

class AntiRubbingNetResultStyle10Adapter(var context: Context) :
    RecyclerView.Adapter<AntiRubbingNetResultStyle10Adapter.ViewHolder>() {

    companion object {
        const val COLOR_MY_DEVICE = "#FFFFFF"
        const val COLOR_OTHER_DEVICE = "#FF999999"
    }

    /**
     * Stays null until setOnItemClickListener is called, and until then row clicks do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(deviceBean: WifiUtils.DeviceBean)
    }

    private val deviceList: MutableList<WifiUtils.DeviceBean> = mutableListOf()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIp: TextView
        val tvDevicesBtn: ShapeTextView
        val tvBrand: TextView

        init {
            // Set once per holder when it is created; the position is read only at click time, so
            // a recycled holder reports the row it currently shows.
            itemView.setOnClickListener { handleItemClick(this, this@AntiRubbingNetResultStyle10Adapter, it) }
            tvIp = itemView.findViewById(R.id.tv_ip)
            tvDevicesBtn = itemView.findViewById(R.id.tv_devices_btn)
            tvBrand = itemView.findViewById(R.id.tv_brand)

        }

        private fun handleItemClick(holder: ViewHolder, adapter: AntiRubbingNetResultStyle10Adapter, view: View?) {
            // 处理点击事件
            val pos = holder.adapterPosition
            // adapterPosition is NO_POSITION while the holder is detached or its row is pending removal;
            // reading deviceList then would throw, so such clicks are dropped.
            if (pos != RecyclerView.NO_POSITION) {
                adapter.onItemClickListener?.onItemClick(adapter.deviceList[pos])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutRes = R.layout.item_anti_rubbing_net_result_10
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The whitelist decides between known and unknown first; the local-IP check below can
        // still replace that text.
        if (YSPUtils.isInWhitelist(context, "whitelist_mac", deviceList[position].mac, false)
        ) {

            holder.tvDevicesBtn.text = "已知设备"

        } else {

            holder.tvDevicesBtn.text = "未知设备"
        }

        val localIp = LocalDeviceInfo.getLocalIp()
        // Text colour and background are set only when the local IP is known; otherwise only the
        // label text changes.
        if (localIp != null) {
            if (localIp == deviceList[position].ip) {
                // A match wins over the whitelist result, so a whitelisted MAC at the local IP
                // still shows this label with a filled background and no stroke.
                holder.tvDevicesBtn.text = "我的设备"
                holder.tvDevicesBtn.setTextColor(ColorUtils.parseColor(COLOR_MY_DEVICE))

                holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(ColorUtils.parseColor("#FF216BB0")).setStrokeSize(0).intoBackground()
            } else {
                holder.tvDevicesBtn.setTextColor(ColorUtils.parseColor(COLOR_OTHER_DEVICE))
                holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).setStrokeColor(ColorUtils.parseColor("#FFABABAB")).setStrokeSize(1).intoBackground()

            }
        }




        // A null or empty brand both show the same placeholder text.
        holder.tvBrand.text = if (deviceList[position].brand.isNullOrEmpty()) {
            "未知"
        } else {
            deviceList[position].brand
        }
        holder.tvIp.text = deviceList[position].ip
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    // 更新数据的方法
    fun updateData(newData: List<WifiUtils.DeviceBean>) {
        // Elements are copied into this list, so later changes to the caller's list show only
        // after the next updateData call.
        deviceList.clear()
        deviceList.addAll(newData)
        notifyDataSetChanged() // 通知适配器数据已更新
    }
}
