// Plain stand-in for the PAG animation library's PAGFile: PAG is a renderer, not rebuilt here.
// Loading gives an empty composition that renders nothing.
package org.libpag

import android.content.res.AssetManager

class PAGFile private constructor() {
    companion object {
        @JvmStatic
        fun Load(assets: AssetManager, name: String): PAGFile = PAGFile()

        @JvmStatic
        fun Load(path: String): PAGFile = PAGFile()
    }
}
