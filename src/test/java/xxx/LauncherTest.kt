/*
 * Starts LauncherActivity through Robolectric's full lifecycle and walks the view tree from the
 * decor view. It collects the text of every non-empty TextView and checks that four entry labels
 * are among them. It then measures, lays out and draws the whole window into a 1080×1920 bitmap
 * and writes it as a PNG. Native graphics mode is what makes the drawn bitmap hold real pixels.
 */
package xxx

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import xxx.a.activity.LauncherActivity
import java.io.File

/** Starts the app as the launcher does, prints the texts on its screen and saves a PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherTest {
    @Test
    fun launcherShowsEachScreen() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        // Texts are gathered depth-first, so the printed order follows the view hierarchy.
        collectTexts(root, texts)
        texts.forEach { println("screen text: $it") }
        // containsAll only needs each label to appear somewhere, in any order and any number of
        // times.
        assertTrue(texts.containsAll(listOf("Mind Clean", "血压功能引导", "交通助手", "全盘扫描")))

        // An exact 1080×1920 measure and layout gives the tree a real size before drawing, since a
        // freshly set-up activity may not have been laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The path is relative, so the file lands under target in the test's working directory.
        val png = File("target/launcher.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    /**
     * Visits the view and then each child recursively. Every TextView with text adds one entry.
     */
    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
