/*
 * A plain mutable holder of a banner card's settings, grouped into executed fields, unexecuted
 * first-time and other-time fields, and badge fields. Colours are kept as strings, and this class
 * neither parses them nor chooses among them. Every field starts null, false or 0 until it is set.
 */
package xxx.data

/**
 * One card of the main banner: the texts, colours and animation of its clean type, for the
 * cleaned ("executed") state and the uncleaned one (first use or any other time).
 */
class MainBannerBean4Wdwifi {
    var cleanType = 0
    var isFirstUsed = false
    var isNoData = false

    var executedAnimatorPath: String? = null
    var isExecutedAnimatorPag = false
    var executedTitle: String? = null
    var executedTitleKeyword: String? = null
    var executedTitleKeywordColor: String? = null
    var executedTitleKeywordDefaultColor: String? = null
    var executedSubtitle: String? = null
    var executedSubtitleKeyword: String? = null
    var executedSubtitleKeywordColor: String? = null
    var executedSubtitleKeywordDefaultColor: String? = null
    var executedButtonText: String? = null
    var executedButtonTextColor: String? = null
    var executedButtonBackgroundColor: String? = null

    var unexecutedAnimatorPath: String? = null
    var isUnexecutedAnimatorPag = false
    var unexecutedFirstTimeTitle: String? = null
    var unexecutedFirstTimeTitleKeyword: String? = null
    var unexecutedFirstTimeTitleKeywordColor: String? = null
    var unexecutedFirstTimeTitleKeywordDefaultColor: String? = null
    var unexecutedFirstTimeSubtitle: String? = null
    var unexecutedFirstTimeSubtitleKeyword: String? = null
    var unexecutedFirstTimeSubtitleKeywordColor: String? = null
    var unexecutedFirstTimeSubtitleKeywordDefaultColor: String? = null
    var unexecutedOtherTimeTitle: String? = null
    var unexecutedOtherTimeTitleKeyword: String? = null
    var unexecutedOtherTimeTitleKeywordColor: String? = null
    /**
     * Sits among the other-time fields but carries no unexecutedOtherTime prefix;
     * subtitleKeywordDefaultColor below is named the same way.
     */
    var titleKeywordDefaultColor: String? = null
    var unexecutedOtherTimeSubtitle: String? = null
    var unexecutedOtherTimeSubtitleKeyword: String? = null
    var unexecutedOtherTimeSubtitleKeywordColor: String? = null
    var subtitleKeywordDefaultColor: String? = null
    var unexecutedButtonText: String? = null
    var unexecutedButtonTextColor: String? = null
    var unexecutedButtonBackgroundColor: String? = null

    var btnBadge: String? = null
    var btnBadgeMinValue = 0
    var btnBadgeMaxValue = 0
    var userMarkText: String? = null

    /** The title and subtitle last shown for this card. */
    @set:JvmName("setIsTitle")
    var isTitle: String? = null
    /**
     * For an is-prefixed property Kotlin would name the setter setTvCopy, as it would setTitle for
     * isTitle. The JvmName annotations make Java see setIsTitle and setIsTvCopy, while the getters
     * stay isTitle and isTvCopy.
     */
    @set:JvmName("setIsTvCopy")
    var isTvCopy: String? = null
}
