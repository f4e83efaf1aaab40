// Replacement for the virtual layout library's GridLayoutHelper (not served by any registry):
// a grid of spanCount columns with gaps between cells.
package com.alibaba.android.vlayout.layout

import com.alibaba.android.vlayout.LayoutHelper

class GridLayoutHelper(val spanCount: Int) : LayoutHelper() {
    var verticalGap = 0
        private set
    var horizontalGap = 0
        private set

    fun setVGap(gap: Int) { verticalGap = gap }
    fun setHGap(gap: Int) { horizontalGap = gap }
}
