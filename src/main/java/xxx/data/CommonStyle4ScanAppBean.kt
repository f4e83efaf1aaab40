/*
 * A named scan row; state starts at 0, outside both constants.
 */
package xxx.data

class CommonStyle4ScanAppBean(val name: String, var state: Int = 0) {
    companion object {
        const val SCAN_STATE_SCANNING = 1
        const val SCAN_STATE_EXCEPTION = 2
    }
}
