/*
 * Pins down the text rules of HighlightUtils.highlight and BadgeUtils.buildBadgeText, reading
 * colour spans with the spans helper from the banner test.
 */
package xxx.utils

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xxx.adapter.spans
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class BannerTextRulesTest {
    @Test
    fun highlightColoursEachWholeOccurrence() {
        val red = Color.RED
        // Each X in aXbXXc gets its own span, at indices 1, 3 and 4.
        assertEquals(listOf("1:$red", "3:$red", "4:$red"), spans(HighlightUtils.highlight("aXbXXc", "X", "#FF0000")))
        // Matches do not overlap: "aa" in "aaa" is coloured only at index 0.
        assertEquals(listOf("0:$red"), spans(HighlightUtils.highlight("aaa", "aa", "#FF0000")))
        assertEquals(emptyList<String>(), spans(HighlightUtils.highlight("abc", "z", "#FF0000")))
        // An empty keyword returns the text unchanged.
        assertEquals("abc", HighlightUtils.highlight("abc", "", "#FF0000").toString())
    }

    @Test
    fun badgeDrawsItsNumberInRangeOncePerOwner() {
        // An empty or null template gives an empty badge.
        assertEquals("", BadgeUtils.buildBadgeText(Any(), "", "", 1, 5, null))
        assertEquals("", BadgeUtils.buildBadgeText(Any(), null, "", 1, 5, null))
        assertEquals("hot", BadgeUtils.buildBadgeText(Any(), "hot", "", 1, 5, null))
        val random = Random(7)
        // With minimum 4 and maximum 2, values still fall in 2 to 4, and 100 draws hit all three.
        assertEquals(setOf("2+", "3+", "4+"), List(100) { BadgeUtils.buildBadgeText(Any(), "{num}+", "", 4, 2, random) }.toSet())
        val owner = Any()
        val first = BadgeUtils.buildBadgeText(owner, "{num}", "", 1, 1000, random)
        // The same owner gets the same badge text again, even when the range is wide.
        assertEquals(first, BadgeUtils.buildBadgeText(owner, "{num}", "", 1, 1000, random))
    }
}
