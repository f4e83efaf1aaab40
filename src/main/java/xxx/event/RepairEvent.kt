package xxx.event

/**
 * 修复事件
 */
class RepairEvent
