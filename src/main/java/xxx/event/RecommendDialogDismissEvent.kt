/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package xxx.event

class RecommendDialogDismissEvent
