/*
 * Shows today's date and the events stored for today's month and day in a bundled JSON asset.
 * onViewCreated takes one clock reading and uses it for both the date header and the "MM-dd"
 * lookup key, so the two cannot disagree across midnight.
 */
package xxx.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yy.common.utils.TimeUtils
import xxx.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Lists the events of today's month and day from assets/today_in_history.json ("MM-dd" to lines). */
class TodayInHistoryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_today_in_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val now = System.currentTimeMillis()
        view.findViewById<TextView>(R.id.tv_date).apply {
            text = TimeUtils.formatTime(now, getString(R.string.today_in_history_date))
            // Inside a paper the paper shows the date itself.
            visibility = if (arguments?.getBoolean("is_paper") == true) View.GONE else View.VISIBLE
        }
        // The whole asset is parsed into a map each time the view is created. use closes the
        // reader even when parsing throws.
        val events: Map<String, List<String>> = requireContext().assets.open("today_in_history.json").reader().use {
            Gson().fromJson(it, object : TypeToken<Map<String, List<String>>>() {}.type)
        }
        view.findViewById<ListView>(R.id.lv_events).apply {
            emptyView = view.findViewById(R.id.tv_empty)
            // Locale.US keeps the key's digits ASCII, so 5 March gives "03-05". A date with no
            // entry gives an empty list, and the list then shows tv_empty.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
                events[SimpleDateFormat("MM-dd", Locale.US).format(Date(now))].orEmpty())
        }
    }
}
