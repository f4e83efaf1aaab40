// Replacement for the virtual layout library's DelegateAdapter (not served by any registry):
// Adapter is a RecyclerView adapter that says which LayoutHelper lays out its items.
package com.alibaba.android.vlayout

import androidx.recyclerview.widget.RecyclerView

class DelegateAdapter {
    abstract class Adapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
        abstract fun onCreateLayoutHelper(): LayoutHelper
    }
}
