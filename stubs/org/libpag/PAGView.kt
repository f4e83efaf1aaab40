// Plain stand-in for the PAG animation library's PAGView: PAG is a renderer, not rebuilt here.
// It keeps the composition and whether it is playing, and draws nothing.
package org.libpag

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class PAGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs) {
    var composition: PAGFile? = null
    private var repeatCount = 1
    var isPlaying = false
        private set

    fun setRepeatCount(count: Int) { repeatCount = count }
    fun play() { isPlaying = true }
    fun stop() { isPlaying = false }
}
