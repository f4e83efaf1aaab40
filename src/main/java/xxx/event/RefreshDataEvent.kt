/*
 * Declares no state, so every instance carries the same information.
 */
package xxx.event

class RefreshDataEvent
