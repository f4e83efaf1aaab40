/*
 * Declares a view and presenter pair that pass lists of CommonCleanBean between them.
 */
package xxx.contract

import xxx.data.CommonCleanBean
import xxx.feed.base.BaseView

/**
 * 接口契约
 */
interface CommonCleanContract2 {
    interface View : BaseView {
        /**
         * Receives the result list, which may be null.
         */
        fun getDataSuccess(list: List<CommonCleanBean>?)
    }

    interface Presenter {
        fun getData(totalTime: Long, list: MutableList<CommonCleanBean>?)
    }
}
