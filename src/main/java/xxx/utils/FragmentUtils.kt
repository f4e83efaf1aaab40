package xxx.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentUtils private constructor() {
    /** Shows the fragment in the container, in place of the one there. */
    fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        private val instance = FragmentUtils()

        @JvmStatic
        fun getInstance(): FragmentUtils = instance
    }
}
