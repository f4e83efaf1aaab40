package xxx.event

/** Posted when the clean service is destroyed. */
class ServiceStoppedEvent
