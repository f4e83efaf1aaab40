/*
 * Holds one item position, set at construction and read-only afterwards.
 */
package xxx.event

class FreeWifiRefreshItemEvent(val position: Int)
