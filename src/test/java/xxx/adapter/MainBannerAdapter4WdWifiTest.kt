/*
 * Runs MainBannerAdapter4WdWifi inside a Banner in a real activity with native graphics and pages
 * through three cards: a first-use card, a card of an already cleaned type, and a selected card
 * for a later use. The Choreographer is paused and the main looper is stepped in 16 ms frames, so
 * delayed animations advance only when run is called. shown flattens a card into its visible texts
 * plus the positions and colours of highlight spans, so one list comparison covers text,
 * visibility and keyword colouring. The final step turns the transition on and reads the selected
 * card again.
 */
package xxx.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import xxx.R
import xxx.data.MainBannerBean4Wdwifi
import xxx.utils.YSPUtils
import java.io.File
import java.time.Duration

/**
 * Each ForegroundColorSpan becomes "start:colour"; for example, keyword 80% in "Free 80% now"
 * starts at index 5, giving "5:" plus the red int. Text that is not Spanned yields an empty list.
 */
fun spans(text: CharSequence) = (text as? Spanned)?.let { t ->
    t.getSpans(0, t.length, ForegroundColorSpan::class.java).map { "${t.getSpanStart(it)}:${it.foregroundColor}" }
} ?: emptyList()

/** Native graphics, as a phone decodes the banner pictures. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainBannerAdapter4WdWifiTest {
    // Runs ms/16 whole frames and drops the remainder, so run(50) advances 48 ms.
    private fun run(ms: Int) = repeat(ms / 16) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    // Lists title, subtitle, button and mark text, with "-" for any view that is not VISIBLE, then
    // the title spans and then the subtitle spans.
    private fun shown(c: CommonFunctionViewHolder4WdWifi) = listOf<TextView>(c.titleView, c.subtitleView, c.actionButton, c.markView)
        .map { if (it.visibility == View.VISIBLE) it.text.toString() else "-" } + spans(c.titleView.text) + spans(c.subtitleView.text)

    // Reads the gradient stop colours of the button background; the !! requires that a gradient
    // colour array was set.
    private fun fill(c: CommonFunctionViewHolder4WdWifi) = (c.actionButton.background as GradientDrawable).colors!!.toList()

    @Test
    fun bannerBindsEachStateAndTogglesTheSelectedCard() {
        ShadowChoreographer.setPaused(true)
        // Marks clean type 7 as done, which makes the second card (cleanType 7) show its executed
        // texts.
        YSPUtils.setCleaned(7)
        val firstUse = MainBannerBean4Wdwifi().apply {
            cleanType = 5; isFirstUsed = true; executedAnimatorPath = "banner.png"
            unexecutedFirstTimeTitle = "Speed up"; unexecutedFirstTimeSubtitle = "Free 80% now"
            unexecutedFirstTimeSubtitleKeyword = "80%"; unexecutedFirstTimeSubtitleKeywordColor = "#FF0000"
            unexecutedButtonText = "Go"; unexecutedButtonBackgroundColor = "#0000FF"; unexecutedButtonTextColor = "#FFFF00"
            // With the badge minimum and maximum both 3, the {num} template resolves to "3 left"
            // every time.
            btnBadge = "{num} left"; btnBadgeMinValue = 3; btnBadgeMaxValue = 3
        }
        val cleaned = MainBannerBean4Wdwifi().apply {
            cleanType = 7; executedTitle = "All clean"; executedSubtitle = "Nothing to do"; executedSubtitleKeyword = "junk"
            executedButtonText = "Done"; btnBadge = "hot"
        }
        // A 30x20 PNG on disk lets the test confirm, through the bitmap width, that the card
        // loaded this file.
        val picture = File.createTempFile("banner", ".png").apply {
            outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val otherTime = MainBannerBean4Wdwifi().apply {
            // The keyword again starts at index 6 of "Boost again"; fast is not in the subtitle,
            // so only the title gets a span.
            cleanType = 9; unexecutedOtherTimeTitle = "Boost again"; unexecutedOtherTimeTitleKeyword = "again"
            unexecutedOtherTimeTitleKeywordColor = "#00FF00"; unexecutedOtherTimeSubtitle = "Phone is slow"
            unexecutedOtherTimeSubtitleKeyword = "fast"; unexecutedButtonText = "Boost"; unexecutedAnimatorPath = picture.path
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Type 9 marks the third card as the selected one, which is the card that alternates image
        // and text below.
        val adapter = MainBannerAdapter4WdWifi(activity, listOf(firstUse, cleaned, otherTime)).apply { setSelectCleanType(9) }
        // With auto-loop and infinite looping off, banner page i is adapter position i, which card
        // relies on.
        val banner = Banner<MainBannerBean4Wdwifi, MainBannerAdapter4WdWifi>(activity).isAutoLoop(false).setAdapter(adapter, false)
        activity.setContentView(banner)
        // Jumps to the page without smooth scrolling, lets 48 ms run, and then takes the holder
        // from the RecyclerView inside the ViewPager2.
        fun card(page: Int): CommonFunctionViewHolder4WdWifi {
            banner.setCurrentItem(page, false)
            run(50)
            return (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page) as CommonFunctionViewHolder4WdWifi
        }
        // Drawables are compared through constantState because each getDrawable call returns a new
        // instance.
        fun image(id: Int) = activity.getDrawable(id)!!.constantState

        var c = card(0)
        assertEquals(listOf("Speed up", "Free 80% now", "Go", "3 left", "5:${Color.RED}"), shown(c))
        assertEquals(Color.YELLOW, c.actionButton.currentTextColor)
        assertEquals(listOf(Color.BLUE, Color.BLUE), fill(c))
        assertEquals(image(R.drawable.main_banner_placeholder_unexecuted), c.bannerImage.drawable.constantState)
        assertEquals(View.GONE, c.overlayView.visibility)

        c = card(1)
        assertEquals(listOf("All clean", "Nothing to do", "Done", "-"), shown(c))
        // No executed button colour was set, so both gradient stops are 0, which is transparent.
        assertEquals(listOf(0, 0), fill(c))
        assertEquals(image(R.drawable.main_banner_placeholder_executed), c.bannerImage.drawable.constantState)
        assertEquals(activity.getColor(R.color.main_banner_bg_cleaned), (c.backgroundImage!!.background as ColorDrawable).color)
        // The cleaned card keeps its title visible even after four seconds.
        run(4000)
        assertEquals(View.VISIBLE, c.titleView.visibility)

        c = card(2)
        assertEquals(listOf("Boost again", "Phone is slow", "Boost", "-", "6:${Color.GREEN}"), shown(c))
        assertEquals(30, (c.bannerImage.drawable as BitmapDrawable).bitmap.width)
        run(1000)
        // The selected card swaps roughly every few seconds: at about 1 s the picture is hidden
        // and the text shown, and at about 4 s this is reversed.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(c.bannerImage.visibility, c.titleView.visibility))
        run(3000)
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(c.bannerImage.visibility, c.titleView.visibility))

        // With the transition on, the overlay appears beneath the title, the title turns white,
        // and the keyword span is no longer present.
        adapter.setShowTransition(true)
        c = card(2)
        assertEquals(View.VISIBLE, c.overlayView.visibility)
        val card = c.itemView as ViewGroup
        assertTrue(card.indexOfChild(c.overlayView) < card.indexOfChild(c.titleView))
        assertEquals(Color.WHITE, c.titleView.currentTextColor)
        assertEquals(listOf("Boost again", "Phone is slow", "Boost", "-"), shown(c))
    }
}
