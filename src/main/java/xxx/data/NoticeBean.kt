package xxx.data

import java.io.Serializable

/**
 * What a notice carries to the page that it opens (an Intent extra).
 */
class NoticeBean : Serializable {
    var noticeType: String = ""
    var displayApps: List<String>? = null
    var userAppInfoBean: UserAppInfoBean? = null
}
