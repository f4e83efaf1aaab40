// Replacement for the virtual layout library's LayoutHelper (not served by any registry): the
// layout rules that a delegate adapter asks to be laid out with. Nothing here lays out, so the
// rules are taken and not kept.
package com.alibaba.android.vlayout

abstract class LayoutHelper {
    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {}
}
