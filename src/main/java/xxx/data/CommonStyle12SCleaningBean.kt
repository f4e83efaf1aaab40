/*
 * A named row with a mutable state that starts at 0.
 */
package xxx.data

class CommonStyle12SCleaningBean(val name: String, var curState: Int = 0)
