package xxx.constant

object AdConstants {
    /** Scene of the ad shown when a page is left with back. */
    const val BACK_AD_SCENE = "back"
}
