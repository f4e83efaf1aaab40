/*
 * Shows blood pressure and glucose records as RecyclerView rows, each with its readings, a derived
 * status label, red text for out-of-range values and a formatted time. The list property replaces
 * the records wholesale and refreshes every row. MyHolder.bind does all per-row work: it
 * classifies the record, colors text and background, and forwards clicks with the row position to
 * the registered OnRecordHandleListener.
 */
package xxx.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gouwu.fsqlw.R
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeView
import com.yy.common.utils.ColorUtils
import com.yy.common.utils.TimeUtils

import java.util.ArrayList

import xxx.data.PhysicalExaminationInfo

class BloodPressureRecordAdapter : RecyclerView.Adapter<BloodPressureRecordAdapter.MyHolder>() {

    interface OnRecordHandleListener {
        fun onClick(position: Int)
    }

    /**
     * When null, row clicks are dropped, since dispatchClick calls it through a safe call.
     */
    var listener: OnRecordHandleListener? = null

    fun setOnRecordHandleListener(listener: OnRecordHandleListener?) {
        this.listener = listener
    }


    /**
     * Backing store owned by the adapter; the list getter hands out copies, so outside code cannot
     * change rows without a refresh.
     */
    private val mList: MutableList<PhysicalExaminationInfo> = ArrayList()

    // Returns a copy of the items; setting replaces them, null leaving none, and refreshes the rows
    var list: List<PhysicalExaminationInfo>?
        get() {
            val copy = ArrayList<PhysicalExaminationInfo>()
            copy.addAll(mList)
            return copy
        }
        set(value) {
            mList.clear()

            if (value != null) {
                mList.addAll(value)
            }
            // A full refresh, because any number of items may have changed; every visible row is
            // rebound.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_blood_pressure_record, parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(mList[position], position)
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(bean: PhysicalExaminationInfo, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_high_blood_pressure).text = bean.hypertension.toString()
            itemView.findViewById<TextView>(R.id.tv_low_blood_pressure).text = bean.hypotension.toString()
            // A glucose of exactly 0.0 is treated as not recorded and shown as "--".
            if (bean.bloodGlucose == 0.0){
                itemView.findViewById<TextView>(R.id.tv_blood_glucose).text = "--"
            }else{
                itemView.findViewById<TextView>(R.id.tv_blood_glucose).text = bean.bloodGlucose.toString()
            }
            // The status stays low blood pressure (低血压) unless hypertension is at least 90 and
            // hypotension at least 60; for example, 85/70 stays low.
            var status = "低血压"
            if (bean.hypertension >= 90 && bean.hypotension >= 60) {
                // Above 120 or 80 gives high blood pressure (高血压), e.g. 130/70; otherwise glucose
                // decides: a nonzero value under 3.9 gives low blood sugar (低血糖), over 5.6 high
                // blood sugar (高血糖), else normal (正常), so 110/70 with 6.0 shows high blood sugar.
                if (bean.hypertension > 120 || bean.hypotension > 80) {
                    status = "高血压"
                } else {
                    status = if(bean.bloodGlucose != 0.0 && bean.bloodGlucose < 3.9) "低血糖" else if(bean.bloodGlucose != 0.0 && bean.bloodGlucose > 5.6) "高血糖" else if(bean.hypertension in 90..120 || bean.hypotension in 60..80) "正常" else "正常"
                }
            }
            itemView.findViewById<TextView>(R.id.tv_pulse_status).text = status

            // Values inside 90..120 and 60..80 are dark and anything outside is red, independent
            // of the status chosen above.
            if (bean.hypertension in 90..120){
                itemView.findViewById<TextView>(R.id.tv_high_blood_pressure).setTextColor(ColorUtils.parseColor("#FF333333"))
            }else{
                itemView.findViewById<TextView>(R.id.tv_high_blood_pressure).setTextColor(ColorUtils.parseColor("#FFFF4C4C"))
            }
            if (bean.hypotension in 60..80){
                itemView.findViewById<TextView>(R.id.tv_low_blood_pressure).setTextColor(ColorUtils.parseColor("#FF333333"))
            }else{
                itemView.findViewById<TextView>(R.id.tv_low_blood_pressure).setTextColor(ColorUtils.parseColor("#FFFF4C4C"))
            }


            // Glucose uses its 3.9..5.6 range the same way.
            if (bean.bloodGlucose in 3.9..5.6){
                itemView.findViewById<TextView>(R.id.tv_blood_glucose).setTextColor(ColorUtils.parseColor("#FF333333"))
            }else{
                itemView.findViewById<TextView>(R.id.tv_blood_glucose).setTextColor(ColorUtils.parseColor("#FFFF4C4C"))
            }


            // systemTime is converted to a Long before being formatted as year/month/day
            // hour:minute.
            val recordTime = TimeUtils.formatTime(bean.systemTime.toLong(), "yyyy/MM/dd HH:mm")
            val recordTimeTv = itemView.findViewById<TextView>(R.id.tv_time)
            recordTimeTv?.text = recordTime

            // Only the normal status gets the green background, green bar and dark label; every
            // other status, glucose ones included, gets a pink background with a red bar and
            // label. The safe calls skip styling when those views are absent.
            if (status == "正常") {
                val itemLayout = itemView.findViewById<ShapeConstraintLayout>(R.id.layout_item)
                itemLayout?.shapeDrawableBuilder?.setSolidColor(ColorUtils.parseColor("#FFABFDC7"))?.intoBackground()
                val leftBar = itemView.findViewById<ShapeView>(R.id.view_left)
                leftBar?.shapeDrawableBuilder?.setSolidColor(ColorUtils.parseColor("#FF3BC62F"))?.intoBackground()

                itemView.findViewById<TextView>(R.id.tv_pulse_status).setTextColor(ColorUtils.parseColor("#FF333333"))
            } else {
                val itemLayout = itemView.findViewById<ShapeConstraintLayout>(R.id.layout_item)
                itemLayout?.shapeDrawableBuilder?.setSolidColor(ColorUtils.parseColor("#FFFFE2E2"))?.intoBackground()
                val leftBar = itemView.findViewById<ShapeView>(R.id.view_left)
                leftBar?.shapeDrawableBuilder?.setSolidColor(ColorUtils.parseColor("#FFFF4C4C"))?.intoBackground()

                itemView.findViewById<TextView>(R.id.tv_pulse_status).setTextColor(ColorUtils.parseColor("#FFFF4C4C"))
            }

            // Reports the position from this bind; setting list rebinds every row, so the position
            // stays current after a replacement.
            itemView.setOnClickListener { dispatchClick(position, it) }
        }

        private fun dispatchClick(position: Int, view: View) {
            listener?.onClick(position)
        }
    }
}
