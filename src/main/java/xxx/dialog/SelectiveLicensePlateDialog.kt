/*
 * Shows a list dialog of the 31 province abbreviations; the tapped index is mapped back to its
 * string, which is passed to onSelected.
 */
package xxx.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Lists the provinces' plate abbreviations and hands the chosen one back. */
class SelectiveLicensePlateDialog {

    fun show(activity: Activity, onSelected: (String) -> Unit) {
        // Dismissing the dialog without tapping an item does not call onSelected.
        AlertDialog.Builder(activity)
            .setTitle("选择省份")
            .setItems(PROVINCES) { _, which -> onSelected(PROVINCES[which]) }
            .show()
    }

    companion object {
        private val PROVINCES = arrayOf(
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖", "鲁", "新", "苏", "浙", "赣",
            "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼"
        )
    }
}
