// Replacement for the virtual layout library's GridLayoutHelper (served only for the old support
// library's RecyclerView, not the androidx one this code uses):
// a grid of spanCount columns with gaps between cells, taken and not kept, as in LayoutHelper.
package com.alibaba.android.vlayout.layout

import com.alibaba.android.vlayout.LayoutHelper

class GridLayoutHelper(spanCount: Int) : LayoutHelper() {
    fun setVGap(gap: Int) {}
    fun setHGap(gap: Int) {}
}
