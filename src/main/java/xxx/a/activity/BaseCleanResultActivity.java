package xxx.a.activity;

import xxx.a.quick.base.ui.CleanBaseActivity;
import xxx.utils.YSPUtils;

/** Base of the result pages: records the page's clean type as done. */
public class BaseCleanResultActivity extends CleanBaseActivity {
    protected int cleanType = -1;

    public void setCleanType(int cleanType) {
        this.cleanType = cleanType;
        YSPUtils.setCleaned(cleanType);
    }

    protected void showResultAdCard() {
    }
}
