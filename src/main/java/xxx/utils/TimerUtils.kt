/*
 * Emits a tick counter on the main thread, driven by a Handler.
 */
package xxx.utils

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable

object TimerUtils {
    /** Ticks 0, 1, 2… on the main thread: after initialDelay seconds, then every period seconds. */
    @JvmStatic
    fun interval(initialDelay: Long, period: Long): Observable<Long> = Observable.create { emitter ->
        val handler = Handler(Looper.getMainLooper())
        val tick = object : Runnable {
            var count = 0L
            override fun run() {
                emitter.onNext(count++)
                // Reschedules only while subscribed. For example, initialDelay 1 and period 2 give
                // ticks at 1 s, 3 s and 5 s.
                if (!emitter.isDisposed) handler.postDelayed(this, period * 1000)
            }
        }
        // Disposing removes the pending tick, so none fires after unsubscribe.
        emitter.setCancellable { handler.removeCallbacks(tick) }
        handler.postDelayed(tick, initialDelay * 1000)
    }
}
