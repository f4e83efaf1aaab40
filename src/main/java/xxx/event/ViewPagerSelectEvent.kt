/*
 * Holds one selectPosition value, set in the constructor and never changed.
 */
package xxx.event

class ViewPagerSelectEvent(val selectPosition: Int)
