package xxx.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.hjq.shape.view.ShapeTextView

/**
 * A shape button that can pulse to draw the eye.
 */
class ShapeAnimButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShapeTextView(context, attrs) {
    private var animator: ValueAnimator? = null

    /** Pulses the button (type 2 pulses larger); repeat -1 repeats until stopAnim. */
    fun playAnim(type: Int, repeat: Int) {
        stopAnim()
        val scale = if (type == 2) 1.08f else 1.04f
        animator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, scale, 1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, scale, 1f)
        ).apply {
            duration = PULSE_DURATION
            repeatCount = if (repeat < 0) ValueAnimator.INFINITE else repeat
            start()
        }
    }

    fun startAnim(type: Int, repeat: Int) = playAnim(type, repeat)

    fun stopAnim() {
        animator?.cancel()
        animator = null
        scaleX = 1f
        scaleY = 1f
    }

    /** Type 1 shows the text bold, any other type plain. */
    fun setTextType(type: Int) {
        setTypeface(typeface, if (type == 1) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        private const val PULSE_DURATION = 1000L
    }
}
