// Replacement for the task manager library's TM (not served by any registry): runs tasks off the
// main thread.
package org.qiyi.basecore.taskmanager

import java.util.concurrent.Executors

object TM {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun postAsync(task: Runnable) { executor.execute(task) }
}
