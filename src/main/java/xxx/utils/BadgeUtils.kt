package xxx.utils

import java.util.WeakHashMap
import kotlin.random.Random

object BadgeUtils {
    /** Stands in the badge for a number drawn between the min and max values. */
    const val NUMBER = "{num}"
    private val numbers = WeakHashMap<Any, Int>()

    /**
     * The badge, or defaultText when it is empty. Its NUMBER is replaced by a number from
     * min..max (either order), drawn once per owner so a rebind shows the same one.
     */
    @JvmStatic
    fun buildBadgeText(owner: Any?, badge: String?, defaultText: String, minValue: Int, maxValue: Int, random: Random?): String {
        if (badge.isNullOrEmpty()) return defaultText
        if (!badge.contains(NUMBER)) return badge
        val draw = { (random ?: Random).nextInt(minOf(minValue, maxValue), maxOf(minValue, maxValue) + 1) }
        val number = if (owner == null) draw() else synchronized(numbers) { numbers.getOrPut(owner, draw) }
        return badge.replace(NUMBER, number.toString())
    }
}
