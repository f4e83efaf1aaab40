/*
 * Colours each occurrence of a keyword in a text with a single colour.
 */
package xxx.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.yy.common.utils.ColorUtils

object HighlightUtils {
    @JvmField
    val instance: HighlightUtils = this

    /** The text with every occurrence of keyword coloured in color ("#rrggbb"). */
    fun highlight(text: String, keyword: String?, color: String): CharSequence {
        val result = SpannableString(text)
        // A null or empty keyword returns the text uncoloured. This also keeps an empty match from
        // looping forever.
        if (keyword.isNullOrEmpty()) return result
        val colorInt = ColorUtils.parseColor(color)
        var start = text.indexOf(keyword)
        while (start >= 0) {
            result.setSpan(ForegroundColorSpan(colorInt), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after each match, so matches never overlap: in "aaa", the keyword
            // "aa" colours only the first two letters.
            start = text.indexOf(keyword, start + keyword.length)
        }
        return result
    }
}
