package xxx.presenter

import xxx.contract.CommonCleanContract2
import xxx.data.CommonCleanBean

/** Gives each check item its share of totalTime (the last one takes the remainder) and hands the list to the view. */
class CommonCleanPresenter2(private val view: CommonCleanContract2.View) : CommonCleanContract2.Presenter {
    override fun getData(totalTime: Long, list: MutableList<CommonCleanBean>?) {
        list?.forEachIndexed { i, bean ->
            bean.time = totalTime / list.size + if (i == list.lastIndex) totalTime % list.size else 0
        }
        view.getDataSuccess(list)
    }
}
