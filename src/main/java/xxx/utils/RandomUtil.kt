package xxx.utils

import kotlin.random.Random

object RandomUtil {
    /** A random number from min to max, both included. */
    @JvmStatic
    fun randomInt(min: Int, max: Int) = Random.nextInt(min, max + 1)
}
