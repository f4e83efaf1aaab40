// Replacement for the virtual layout library's DelegateAdapter (served only for the old support
// library's RecyclerView, not the androidx one this code uses):
// Adapter is a RecyclerView adapter that says which LayoutHelper lays out its items.
package com.alibaba.android.vlayout

import androidx.recyclerview.widget.RecyclerView

class DelegateAdapter {
    abstract class Adapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
        abstract fun onCreateLayoutHelper(): LayoutHelper
    }
}
