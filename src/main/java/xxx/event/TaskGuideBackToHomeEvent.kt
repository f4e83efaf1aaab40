/*
 * Wraps one read-only isBack flag supplied when the object is constructed.
 */
package xxx.event

class TaskGuideBackToHomeEvent(val isBack: Boolean)
