package xxx.report

import com.yy.common.utils.Logger

/**
 * 事件上报: reports an event with its parameters (here through the log).
 */
class YReportUtils {
    object OΟο0ο {
        private const val TAG = "YReportUtils"

        @JvmStatic
        fun ΟOo0ο(event: String, params: Map<String, String>) {
            Logger.d(TAG, "event = $event, params = $params")
        }
    }
}
