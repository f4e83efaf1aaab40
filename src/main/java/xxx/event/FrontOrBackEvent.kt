/*
 * Carries one isFront flag, set in the constructor and never changed.
 */
package xxx.event

class FrontOrBackEvent(val isFront: Boolean)
