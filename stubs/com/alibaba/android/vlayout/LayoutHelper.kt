// Replacement for the virtual layout library's LayoutHelper (served only for the old support
// library's RecyclerView, not the androidx one this code uses): the layout rules that a delegate
// adapter asks to be laid out with. Nothing here lays out, so the rules are taken and not kept.
package com.alibaba.android.vlayout

abstract class LayoutHelper {
    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {}
}
