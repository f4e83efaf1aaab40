package xxx.constant

/** The dialogs an unlock may offer: RandomUtil.randomInt(TYPE_POWER, TYPE_QUICK_CLEAN) draws one of them. */
object CleanTypes {
    const val TYPE_POWER = 1
    const val TYPE_COOLDOWN = 2
    const val TYPE_VIRUS_UPDATE = 3
    const val TYPE_ACCELERATE = 4
    const val TYPE_SAFE_SCAN = 5
    const val TYPE_WECHAT = 6
    const val TYPE_QUICK_CLEAN = 7
}
