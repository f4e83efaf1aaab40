// Plain stand-in for the PAG animation library's PAGFile: PAG is a renderer, not rebuilt here.
// It keeps the name of the file it was loaded from and renders nothing.
package org.libpag

import android.content.res.AssetManager

class PAGFile private constructor(val path: String) {
    companion object {
        @JvmStatic
        fun Load(assets: AssetManager, name: String): PAGFile = PAGFile(name)

        @JvmStatic
        fun Load(path: String): PAGFile = PAGFile(path)
    }
}
