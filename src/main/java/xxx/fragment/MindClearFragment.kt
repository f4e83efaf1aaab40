package xxx.fragment

import androidx.fragment.app.Fragment

class MindClearFragment : Fragment() {
    companion object {
        /** The items the user ticked for the quick clean. */
        @JvmField
        val selectedItems: MutableList<Any> = ArrayList()
    }
}
