package xxx.data

/** Ad configuration of a position, as the ad request answers it. */
class CleanAdConfigBean(var position: Int = 0, var title: String? = null)
