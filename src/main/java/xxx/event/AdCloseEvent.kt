/*
 * Carries an isShow flag and a position; it has no behaviour.
 */
package xxx.event

class AdCloseEvent(val isShow: Boolean, val position: Int)
