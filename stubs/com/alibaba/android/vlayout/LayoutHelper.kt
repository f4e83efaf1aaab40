// Replacement for the virtual layout library's LayoutHelper (not served by any registry): the
// layout rules that a delegate adapter asks to be laid out with.
package com.alibaba.android.vlayout

abstract class LayoutHelper {
    var marginLeft = 0
    var marginTop = 0
    var marginRight = 0
    var marginBottom = 0

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        marginLeft = left
        marginTop = top
        marginRight = right
        marginBottom = bottom
    }
}
