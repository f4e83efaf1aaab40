package xxx.a.quick.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import xxx.data.NoticeBean

/**
 * Base of the clean pages: mExtraBean is the notice that opened the page, or an empty one.
 */
open class CleanBaseActivity : AppCompatActivity() {
    var mExtraBean: NoticeBean = NoticeBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        (intent?.getSerializableExtra(EXTRA_BEAN) as? NoticeBean)?.let { mExtraBean = it }
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_BEAN = "noticeBean"
    }
}
