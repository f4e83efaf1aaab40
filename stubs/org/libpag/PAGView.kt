// Plain stand-in for the PAG animation library's PAGView: PAG is a renderer, not rebuilt here.
// It takes the composition and the play calls and draws nothing.
package org.libpag

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class PAGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs) {
    var composition: PAGFile? = null

    init {
        isOpaque = false
    }

    fun setRepeatCount(count: Int) {}
    fun play() {}
    fun stop() {}
}
