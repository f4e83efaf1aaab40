package xxx.constant

/** The look the app's pages take; some adapters pick their rows and colours by it. */
object StyleConfig {
    @JvmStatic
    var styleType: Int = 0
}
