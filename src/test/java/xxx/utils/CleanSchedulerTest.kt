/*
 * Tests the CleanScheduler singleton's timing rules: the unlock dialog is allowed again only once
 * UNLOCK_INTERVAL has passed since the last dialog, and each address keeps its own screen show
 * time. The last test checks that RandomUtil.randomInt over the clean-type range returns exactly
 * the listed types.
 */
package xxx.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xxx.constant.CleanTypes
import xxx.constant.Constants
import xxx.utils.CleanScheduler.Companion.SCREEN_INTERVAL
import xxx.utils.CleanScheduler.Companion.UNLOCK_INTERVAL

@RunWith(RobolectricTestRunner::class)
class CleanSchedulerTest {
    private val scheduler = CleanScheduler.getInstance()
    private val t = 1_800_000_000_000L

    @Test
    fun unlockWaitsAnIntervalAfterTheLastDialog() {
        assertTrue(scheduler.isUnlockCleanTime(t))
        scheduler.setLastDialogTime(t)
        // One millisecond short of the interval is still blocked, and exactly the interval is
        // allowed.
        assertFalse(scheduler.isUnlockCleanTime(t + UNLOCK_INTERVAL - 1))
        assertTrue(scheduler.isUnlockCleanTime(t + UNLOCK_INTERVAL))
    }

    @Test
    fun eachAddressWaitsItsOwnInterval() {
        scheduler.setScreenShowTime(Constants.powerUri, t)
        assertFalse(scheduler.isScreenShowTime(Constants.powerUri, t + SCREEN_INTERVAL - 1))
        // A show recorded for the power address does not delay the cooldown address.
        assertTrue(scheduler.isScreenShowTime(Constants.cooldownUri, t + 1))
        assertTrue(scheduler.isScreenShowTime(Constants.powerUri, t + SCREEN_INTERVAL))
    }

    @Test
    fun randomTypeCoversExactlyTheCleanTypes() {
        val types = setOf(CleanTypes.TYPE_POWER, CleanTypes.TYPE_COOLDOWN, CleanTypes.TYPE_VIRUS_UPDATE, CleanTypes.TYPE_ACCELERATE,
            CleanTypes.TYPE_SAFE_SCAN, CleanTypes.TYPE_WECHAT, CleanTypes.TYPE_QUICK_CLEAN)
        // 1000 draws must produce all seven types and nothing else, so both ends of the range are
        // inclusive.
        assertEquals(types, (1..1000).map { RandomUtil.randomInt(CleanTypes.TYPE_POWER, CleanTypes.TYPE_QUICK_CLEAN) }.toSet())
    }
}
