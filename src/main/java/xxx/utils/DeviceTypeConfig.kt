package xxx.utils

/**
 * Device types that the app can be built for. This build's type is CURRENT_DEVICE_TYPE (239),
 * which none of them is, so every check against them takes its default branch.
 */
object DeviceTypeConfig {
    const val CURRENT_DEVICE_TYPE = 239

    const val DEVICE_TYPE_01 = 1
    const val DEVICE_TYPE_02 = 2
    const val DEVICE_TYPE_03 = 3
    const val DEVICE_TYPE_04 = 4
    const val DEVICE_TYPE_05 = 5
    const val DEVICE_TYPE_06 = 6
    const val DEVICE_TYPE_07 = 7
    const val DEVICE_TYPE_08 = 8
    const val DEVICE_TYPE_09 = 9
    const val DEVICE_TYPE_10 = 10
    const val DEVICE_TYPE_11 = 11
    const val DEVICE_TYPE_12 = 12
    const val DEVICE_TYPE_13 = 13
    const val DEVICE_TYPE_14 = 14
    const val DEVICE_TYPE_15 = 15
    const val DEVICE_TYPE_16 = 16
    const val DEVICE_TYPE_17 = 17
    const val DEVICE_TYPE_18 = 18
    const val DEVICE_TYPE_19 = 19
    const val DEVICE_TYPE_20 = 20
    const val DEVICE_TYPE_21 = 21
    const val DEVICE_TYPE_22 = 22
    const val DEVICE_TYPE_23 = 23
    const val DEVICE_TYPE_24 = 24
    const val DEVICE_TYPE_25 = 25
    const val DEVICE_TYPE_26 = 26
    const val DEVICE_TYPE_27 = 27
    const val DEVICE_TYPE_28 = 28
    const val DEVICE_TYPE_29 = 29
    const val DEVICE_TYPE_30 = 30
    const val DEVICE_TYPE_31 = 31
    const val DEVICE_TYPE_32 = 32
    const val DEVICE_TYPE_WZP = 33

    /** Device types whose foreground notification is taken down again once shown. */
    private val HIDE_NOTIFICATION_TYPES = setOf(DEVICE_TYPE_WZP)

    @JvmStatic
    fun shouldHideNotification(): Boolean = CURRENT_DEVICE_TYPE in HIDE_NOTIFICATION_TYPES
}
