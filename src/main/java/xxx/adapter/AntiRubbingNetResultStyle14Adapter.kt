/*
 * Adapter that lists discovered network devices, one row each, showing the IP, the brand and a
 * status tag. updateData replaces the whole backing list and redraws the list. Each bind reads the
 * device at its position, labels it from the saved MAC whitelist, and then restyles it if its IP
 * equals the local one. A click on a row hands the device at the holder's current position to the
 * listener registered through setOnItemClickListener.
 */
package xxx.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.yy.common.utils.WifiUtils.DeviceBean
import xxx.R
import xxx.utils.LocalDeviceInfo
import xxx.utils.YSPUtils

class AntiRubbingNetResultStyle14Adapter(var context: Context) :
    RecyclerView.Adapter<AntiRubbingNetResultStyle14Adapter.ViewHolder>() {
    /**
     * Backing list indexed by adapter position; only updateData changes its contents.
     */
    private val deviceList: MutableList<DeviceBean> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(deviceBean: DeviceBean)
    }

    /**
     * 设置监听器
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvIp: TextView
        val tvDevicesBtn: ShapeTextView
        val tvBrand: TextView

        init {
            // 监听事件
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the holder is detached or pending
                // layout, so the check keeps deviceList from being indexed with -1.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener?.onItemClick(deviceList[position])
                }
            }
            tvIp = itemView.findViewById(R.id.tv_ip)
            tvDevicesBtn = itemView.findViewById(R.id.tv_devices_btn)
            tvBrand = itemView.findViewById(R.id.tv_brand)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_anti_rubbing_net_result_14, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 先判断当前设备是否是白名单
        if (YSPUtils.containsValue(
                context,
                "whitelist_mac",
                deviceList[position].mac,
                false
            )
        ) {
            holder.tvDevicesBtn.text = "已知设备"
        } else {
            holder.tvDevicesBtn.text = "未知设备"
        }
        val localIp = LocalDeviceInfo.getLocalIp()
        // When no local IP is available, only the label is set and the tag's colors and background
        // are left as they were.
        if (localIp != null) {
            if (localIp == deviceList[position].ip) {
                // 本机设备
                holder.tvDevicesBtn.text = "我的设备"
                holder.tvDevicesBtn.setTextColor(Color.parseColor(COLOR_TEXT_WHITE))
                holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(
                    Color.parseColor(
                        COLOR_MY_DEVICE
                    )
                ).setStrokeColor(Color.WHITE).intoBackground()
            } else {
                // Other devices get orange text on a transparent fill, replacing the local-device
                // styling if this holder was reused.
                holder.tvDevicesBtn.setTextColor(Color.parseColor(COLOR_MY_DEVICE))
                holder.tvDevicesBtn.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).intoBackground()
            }
        }

        // A null or empty brand is shown as "未知".
        holder.tvBrand.text =
            if (TextUtils.isEmpty(deviceList[position].brand)) "未知" else deviceList[position].brand
        holder.tvIp.text = deviceList[position].ip
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    /**
     * Update RecyclerView data and refresh the list
     */
    fun updateData(newData: List<DeviceBean>) {
        deviceList.clear()
        deviceList.addAll(newData)
        // Every row is rebound, since no finer change events are sent.
        notifyDataSetChanged()
    }

    companion object {
        const val COLOR_MY_DEVICE = "#FCA624"
        const val COLOR_TEXT_WHITE = "#FFFFFF"
    }
}
