package xxx.data

import android.view.animation.Animation
import io.reactivex.disposables.Disposable

/** The toggle timer of a banner card and the slide animations it plays (null: the defaults). */
class WfysswdsBannerAnimBean {
    var disposable: Disposable? = null
    var enterAnimation: Animation? = null
    var exitAnimation: Animation? = null
}
