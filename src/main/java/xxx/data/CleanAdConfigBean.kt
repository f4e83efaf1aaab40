package xxx.data

/** Ad configuration of a position, as the ad request answers it. */
class CleanAdConfigBean
