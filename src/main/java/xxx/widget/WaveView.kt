/*
 * startWave animates a phase from 0 to 2π over and over, and each update calls invalidate. onDraw
 * then rebuilds a sine outline shifted by that phase and fills the area under it. stopWave, which
 * also runs on detach, cancels the animator and allows a later restart.
 */
package xxx.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.PI
import kotlin.math.sin

/** A translucent wave along the view that rolls while started. */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * ARGB white with alpha 0x33, so the fill is mostly see-through.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val path = Path()
    private var phase = 0f
    private var animator: ValueAnimator? = null

    fun startWave() {
        // A null check keeps repeated starts from stacking several animators on the same phase.
        if (animator != null) return
        // A linear sweep of one full period every 2000 ms shifts the wave by exactly one
        // wavelength per cycle, so the loop has no visible jump.
        animator = ValueAnimator.ofFloat(0f, (2 * PI).toFloat()).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopWave() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        stopWave()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        path.reset()
        path.moveTo(0f, viewHeight)
        var pointX = 0f
        // Points are placed every 8 px. For a width of 100 they fall at x = 0, 8, …, 96, and the
        // line at the end reaches the right edge. The curve makes one wavelength across the width
        // and swings by height/4 around the middle, so it stays between 1/4 and 3/4 of the height.
        while (pointX <= viewWidth) {
            path.lineTo(
                pointX,
                viewHeight / 2 + viewHeight / 4 * sin(pointX / viewWidth * 2 * PI + phase).toFloat()
            )
            pointX += 8f
        }
        path.lineTo(viewWidth, viewHeight)
        // Closing back to the start point along the bottom edge gives a filled shape below the
        // curve.
        path.close()
        canvas.drawPath(path, paint)
    }
}
