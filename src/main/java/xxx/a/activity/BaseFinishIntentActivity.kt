package xxx.a.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the pages that can be opened on their own, such as from a notice. */
open class BaseFinishIntentActivity : AppCompatActivity()
