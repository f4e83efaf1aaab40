package xxx.data

/** One row of a check screen. */
class CommonCleanBean(val name: String) {
    /** 0 waiting, 1 checking, 2 done. */
    var curState = 0

    /** Length of this item's check animation, in ms. */
    var time = 0L
}
