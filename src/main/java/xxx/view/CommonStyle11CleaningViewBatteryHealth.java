/*
 * Lists battery health items from a string array and checks them one at a time. refreshState marks
 * the item at currentPosition as checking, rebinds that row and starts the shared check animation.
 * The animation's listener receives the bean and this view, which exposes its adapter, position,
 * layout manager and list for the listener to act on.
 */
package xxx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import xxx.R;
import xxx.data.CheckAppInfoBean;

public class CommonStyle11CleaningViewBatteryHealth extends FrameLayout {
    private final List<CheckAppInfoBean> items = new ArrayList<>();
    private final CheckItemAdapter<CheckAppInfoBean> appCheckAdapter;
    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;
    private int currentPosition;

    public CommonStyle11CleaningViewBatteryHealth(Context context) {
        this(context, null);
    }

    public CommonStyle11CleaningViewBatteryHealth(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One bean per array entry; the array order is the check order.
        for (String name : getResources().getStringArray(R.array.battery_health_items)) {
            items.add(new CheckAppInfoBean(name));
        }
        // Finished items show check_normal in the check_done colour.
        appCheckAdapter = new CheckItemAdapter<>(items, R.string.check_normal, R.color.check_done,
                bean -> new Pair<>(bean.getName(), bean.getCurState()));
        layoutManager = new LinearLayoutManager(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(appCheckAdapter);
        addView(recyclerView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts only while the first item is still waiting, so reattaching after the check has
        // begun does not restart it.
        if (items.get(0).getCurState() == 0) refreshState();
    }

    public void refreshState() {
        // Past the last item nothing happens, which ends the chain of checks.
        if (currentPosition >= items.size()) return;
        CheckAppInfoBean bean = items.get(currentPosition);
        bean.setCurState(1);
        // Only the changed row is rebound.
        appCheckAdapter.notifyItemChanged(currentPosition);
        // What follows the animation is up to this listener, which gets the bean and this view.
        CheckItemAdapterKt.startCheckAnimation(new CommonStyle11CleaningViewBatteryHealthStartCheckListener(bean, this));
    }

    public CheckItemAdapter<CheckAppInfoBean> getAppCheckAdapter() {
        return appCheckAdapter;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The position decides which item the next refreshState checks.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
