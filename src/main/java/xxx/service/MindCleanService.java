/*
 * Runs the cleaning work as a foreground service: each start intent's action string picks one scan
 * or clean call on a CleanerPresenter, and the presenter reports back through the
 * CleanContract.ServiceView methods, which turn each report into an app broadcast. onCreate must
 * run first: it shows the foreground notification, builds the presenter's data sources, attaches
 * this service as its view and registers an unlock receiver. Each unlock goes through
 * ServiceHandler to handleUnlock, which checks CleanScheduler timing and foreground state, then
 * may open one randomly chosen cleaning dialog screen. CleanScheduler is shared state, read and
 * written by both the unlock path and the result callbacks.
 */
package xxx.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.yoyo.ad.service.ForegroundService;
import com.yy.common.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xxx.a.activity.CleanDialogActivity;
import xxx.common.CleanDataManager;
import xxx.constant.CleanTypes;
import xxx.data.AllCacheBean;
import xxx.data.AppStore;
import xxx.data.DataMemoryCache;
import xxx.data.DataRepository;
import xxx.data.FileDataHelper;
import xxx.data.FileDataSource;
import xxx.data.PathRepository;
import xxx.event.ServiceStoppedEvent;
import xxx.fragment.MindClearFragment;
import xxx.presenter.CleanContract;
import xxx.presenter.CleanerPresenter;
import xxx.utils.AppUtil;
import xxx.utils.NotificationUtils;
import xxx.utils.RandomUtil;
import xxx.utils.CleanScheduler;
import xxx.utils.DeviceTypeConfig;

public class MindCleanService extends ForegroundService implements CleanContract.ServiceView {

    private static final String TAG = MindCleanService.class.getSimpleName();
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "mindclean_channel";
    /**
     * Built when the service object is created, so it is in place before onCreate can post delayed
     * notification work or the unlock receiver can send messages.
     */
    private final ServiceHandler handler = new ServiceHandler(this);
    /**
     * ACTION_USER_PRESENT arrives when the user unlocks the device; the receiver only queues
     * message 0, and handleUnlock then runs in the handler's handleMessage.
     */
    private final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handler.sendEmptyMessage(0);
        }
    };
    /**
     * Set once in onCreate and used by every onStartCommand branch.
     */
    CleanContract.CleanPresenter presenter;
    /**
     * Checked by handleUnlock; an unlock is ignored while this is false.
     */
    private boolean isIdle = true;

    @Override
    public void onCreate() {
        super.onCreate();

        // Called before any data setup so that startForeground runs as early as possible in the
        // service's life.
        showNotification();

        DataMemoryCache dataMemoryCache = DataMemoryCache.get();
        FileDataSource fileDataSource = FileDataHelper.get(MindCleanService.this);
        AppStore appStore = AppStore.get();
        // AppStore is initialised here, before it is handed to the presenter.
        appStore.init(MindCleanService.this);

        // The broadcast carries no data Uri, only the media scanner action.
        MindCleanService.this.sendBroadcast(new Intent().setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE"));

        presenter = new CleanerPresenter(MindCleanService.this.getApplicationContext(),
                dataMemoryCache,
                fileDataSource,
                DataRepository.get(),
                new PathRepository(),
                appStore);

        Logger.d(TAG, "CleanerService CleanerServicePresenter");
        // From here on, presenter results come back through this service's broadcast methods.
        presenter.attachView(MindCleanService.this);
        // Registered last; onDestroy unregisters this same receiver.
        registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(unlockReceiver);
        // Tells EventBus subscribers that the service has stopped, after the unlock receiver is
        // already removed.
        EventBus.getDefault().post(new ServiceStoppedEvent());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Logger.d(TAG, "onStartCommand: " + intent);
        try {
            // An intent with no action cannot be routed. stopSelf(startId) stops the service only
            // if no later start request has arrived since.
            if (intent == null || intent.getAction() == null) {
                stopSelf(startId);
                Logger.d(TAG, "stop self: " + startId);
                return super.onStartCommand(intent, flags, startId);
            }
        } catch (Throwable e) {

        }
        String action = intent.getAction();
        Logger.d(TAG, "onStartCommand ACTION: " + action);
        // Each case starts one asynchronous presenter job; results arrive later through the
        // broadcast callbacks, usually on the action string that started them. Unknown actions are
        // ignored.
        switch (action) {
            case "com.gouwu.fsqlw.intent.APK":
                presenter.scanApk();
                break;
            case "com.gouwu.fsqlw.intent.QUICK_PHOTO_CACHE":
                if (presenter != null) {
                    presenter.scanQuickPhotoCache();
                }
                break;
            case "com.gouwu.fsqlw.intent.SCAN_WECHAT":
                if (presenter != null) {
                    presenter.scanWechat();
                }
                break;
            case "com.gouwu.fsqlw.intent.QUICK_CACHE":
                if (presenter != null) {
                    presenter.scanQuickCache();
                }
                break;
            // All three full-scan actions lead to the same presenter.start() call.
            case "com.gouwu.fsqlw.intent.SCAN_ALL":// 开始全盘扫描
            case "com.gouwu.fsqlw.intent.SCAN_ALL_BY_USER":// 开始全盘扫描
            case "com.gouwu.fsqlw.intent.SCAN_BY_ALARM":
                presenter.start();
                break;
            case "com.gouwu.fsqlw.intent.LARGE_FILE":
                presenter.setDataSize(10);
                presenter.scanLargeFiles(getApplicationContext(), false);
                break;
            case "com.gouwu.fsqlw.intent.CLEAN_MEMORY": {// 开始释放内存
                if (presenter != null) {
                    presenter.cleanMemory(2);
                }
            }
            break;
            case "com.gouwu.fsqlw.intent.SHORT_VIDEO":// 扫描短视频
                presenter.scanShortVideo();
                break;
            case "com.gouwu.fsqlw.intent.REDUNDANCY":
                presenter.scanRedundancy();
                break;
            case "com.gouwu.fsqlw.intent.QUICK_CLEAN_CACHE":// 快速清理
                if (presenter != null) {
                    // The paths come from the CleanDataManager singleton and the selection from a
                    // static field of MindClearFragment, so both must be filled in before this
                    // action is sent.
                    List<String> removedList = CleanDataManager.getInstance().getQuickCleanPaths();
                    presenter.quickClean(1, removedList, MindClearFragment.selectedItems);
                }
                break;
            case "com.gouwu.fsqlw.intent.CLEAN":// 开始清理
                // A missing "clean_type" extra gives -1. Example: type 14 cleans
                // CleanDataManager's special data; -1 or any other value cleans the normal clean
                // data.
                int type = intent.getIntExtra("clean_type", -1);

                if (type != 14) {
                    presenter.clean(type, CleanDataManager.getInstance().getCleanData());
                } else {
                    presenter.clean(type, CleanDataManager.getInstance().getSpecialCleanData());
                }

                break;
            case "com.gouwu.fsqlw.intent.PHOTO":
                presenter.scanPhoto();
                break;
            default:
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void broadcastPhoto(String event) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.PHOTO");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void onSizeCalculated(long size) {

    }

    @Override
    public void broadcastLargeFileObjects(String event, AllCacheBean bean) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.LARGE_FILE");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastShortVideo(String event) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.SHORT_VIDEO");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastCustom(String event, String customAction) {
        Intent intent = new Intent(customAction);
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastLargeFile(String event) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.LARGE_FILE");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastApp(String event) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.APP");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastCleanMemoryResult(String event, String res) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.CLEAN_MEMORY_RESULT");
        intent.putExtra("event", event);
        intent.putExtra("clean_size", res);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastApk(String event) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.APK");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastQuickCleanResult(String event, long cleansize,
                                        List<Object> list) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.QUICK_CLEAN_CACHE");
        intent.putExtra("event", event);
        intent.putExtra("clean_size", cleansize);
        sendBroadcast(intent);
        // After a quick clean result, CleanScheduler records that a quick clean happened and when
        // it ran.
        CleanScheduler.getInstance().setQuickCleaned(true);
        CleanScheduler.getInstance().setQuickCleanTime(System.currentTimeMillis());
    }

    @Override
    public void broadcastRedundancy(String event) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.REDUNDANCY");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastScanFinished() {
        // The extra is always "complete", whatever the scan reported.
        Intent intent = new Intent("com.gouwu.fsqlw.intent.SCAN_FINSISH");
        intent.putExtra("event", "complete");
        sendBroadcast(intent);
        try {
            // stopSelf() without a start id stops the service even if other start requests came in
            // after the scan began.
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void broadcastApkPath(String filePath) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.APK_PATH");
        intent.putExtra("event", "complete");
        // The file path's extra key is the same as the action string.
        intent.putExtra("com.gouwu.fsqlw.intent.APK_PATH", filePath);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastClean(String event, long cleansize, List<Object> list) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.CLEAN");
        intent.putExtra("event", event);
        intent.putExtra("clean_size", cleansize);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastQuickCache(String event, long size, List<Object> list) {
        // Only a "complete" event stores the size in CleanScheduler; progress events just
        // broadcast.
        if ("complete".equals(event)) {
            CleanScheduler.getInstance().setQuickCacheSize(size);
        }
        Intent intent = new Intent("com.gouwu.fsqlw.intent.QUICK_CACHE");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    @Override
    public void broadcastQuickPhotoCache(String event) {
        Intent intent = new Intent("com.gouwu.fsqlw.intent.QUICK_PHOTO_CACHE");
        intent.putExtra("event", event);
        sendBroadcast(intent);
    }

    /**
     * Checks run in order: the scheduler's unlock-clean window, then that this app or the launcher
     * is in front, then isIdle. The first check that fails returns early with a log line.
     */
    private void handleUnlock() {
        if (!CleanScheduler.getInstance().isUnlockCleanTime(System.currentTimeMillis())) {
            Logger.d(TAG, "PhoneUnlockedReceiver clean time is not now!");
            return;
        }

        if (!canShowDialog()) {
            Logger.d(TAG, "handle isShowDialog false");
            return;
        }

        Logger.d(TAG, "PhoneUnlockedReceiver isIdle:" + isIdle);
        if (!isIdle) {
            Logger.d(TAG, "PhoneUnlockedReceiver phone is not isIdle!");
            return;
        }

        // The bounds are the first and last constants compared below. A value that matches none of
        // the branches shows nothing.
        int type = RandomUtil.randomInt(CleanTypes.TYPE_POWER, CleanTypes.TYPE_QUICK_CLEAN);
        Logger.d(TAG, "handle type:" + type);
        if (type == CleanTypes.TYPE_POWER) {
            // showScreen checks and records the per-screen time; only if it allows the screen are
            // the last-dialog time and the dialog itself done. The same pattern repeats in every
            // branch.
            if (showScreen("com.union.clearmaster.cleaner://home/storage/power")) {
                CleanScheduler.getInstance().setLastDialogTime(System.currentTimeMillis());
                CleanDialogActivity.showCleanDialog(MindCleanService.this, "com.union.clearmaster.cleaner://home/storage/power");
            }
        } else if (type == CleanTypes.TYPE_COOLDOWN) {
            if (showScreen("com.union.clearmaster.cleaner://home/storage/cooldown")) {
                CleanScheduler.getInstance().setLastDialogTime(System.currentTimeMillis());
                CleanDialogActivity.showCleanDialog(MindCleanService.this, "com.union.clearmaster.cleaner://home/storage/cooldown");
            }
        } else if (type == CleanTypes.TYPE_VIRUS_UPDATE) {
            if (showScreen("com.union.clearmaster.cleaner://home/storage/virusupdate")) {
                CleanScheduler.getInstance().setLastDialogTime(System.currentTimeMillis());
                CleanDialogActivity.showCleanDialog(MindCleanService.this, "com.union.clearmaster.cleaner://home/storage/virusupdate");
            }
        } else if (type == CleanTypes.TYPE_ACCELERATE) {
            if (showScreen("com.union.clearmaster.cleaner://home/storage/accelerate")) {
                CleanScheduler.getInstance().setLastDialogTime(System.currentTimeMillis());
                CleanDialogActivity.showCleanDialog(MindCleanService.this, "com.union.clearmaster.cleaner://home/storage/accelerate");
            }
        } else if (type == CleanTypes.TYPE_SAFE_SCAN) {
            if (showScreen("com.union.clearmaster.cleaner://home/storage/safescan")) {
                CleanScheduler.getInstance().setLastDialogTime(System.currentTimeMillis());
                CleanDialogActivity.showCleanDialog(MindCleanService.this, "com.union.clearmaster.cleaner://home/storage/safescan");
            }
        } else if (type == CleanTypes.TYPE_WECHAT) {
            if (showScreen("com.union.clearmaster.cleaner://home/storage/wechat")) {
                CleanScheduler.getInstance().setLastDialogTime(System.currentTimeMillis());
                CleanDialogActivity.showCleanDialog(MindCleanService.this, "com.union.clearmaster.cleaner://home/storage/wechat");
            }
        } else if (type == CleanTypes.TYPE_QUICK_CLEAN) {
            if (showScreen("com.union.clearmaster.cleaner://home/storage/quickclean")) {
                CleanScheduler.getInstance().setLastDialogTime(System.currentTimeMillis());
                CleanDialogActivity.showCleanDialog(MindCleanService.this, "com.union.clearmaster.cleaner://home/storage/quickclean");
            }
        }
    }

    /**
     * The notification is built and posted by NotificationsControl, which calls back into onNotify
     * with the id and Notification to use.
     */
    private void showNotification() {
        Logger.d(TAG, "showNotification");
        NotificationUtils.NotificationCallback callback = new NotificationUtils.NotificationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public boolean onNotify(int notifyId, Notification notification) {
                // On Android O and later, this callback calls startForeground itself and returns
                // false. On devices where DeviceTypeConfig says to hide it, the notification is
                // removed again one second later through stopForeground(true).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForeground(notifyId, notification);
                    if (DeviceTypeConfig.shouldHideNotification()) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopForeground(true);
                                Logger.d(TAG, "stopForeground");
                            }
                        }, 1000);
                    }
                    return false;
                }

                // Below O, the result is true unless the device config says to hide the
                // notification.
                if (!DeviceTypeConfig.shouldHideNotification())
                    return true;

                return false;
            }
        };

        NotificationsControl.showNotification(this, callback);

        // A second path to the same hiding: when the user has turned notifications off and the
        // device config allows hiding, stopForeground(true) is queued one second later.
        if (!CleanScheduler.getInstance().isNotificationEnabled()) {
            Logger.d(TAG, "showNotification close!");
            if (DeviceTypeConfig.shouldHideNotification()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopForeground(true);
                        Logger.d(TAG, "stopForeground");
                    }
                }, 1000);
            }
        }
    }

    /**
     * Returns false if this screen's show time has not come yet. Otherwise it saves now as the
     * screen's show time before returning true, so a second call for the same screen right away is
     * judged against that new time.
     */
    private boolean showScreen(String where) {
        if (!CleanScheduler.getInstance().isScreenShowTime(where, System.currentTimeMillis())) {
            Logger.d(TAG, "showScreen clean time is not now!");
            return false;
        }

        Logger.d(TAG, "showScreen:" + where);
        CleanScheduler.getInstance().setScreenShowTime(where, System.currentTimeMillis());
        return true;
    }


    /**
     * A dialog is allowed when this app's own package or the home launcher is in the foreground;
     * any other app in front blocks it.
     */
    private boolean canShowDialog() {
        boolean isAppForeground = AppUtil.isForeground(this, getPackageName());
        boolean isLauncherShown = AppUtil.isLauncherForeground(this);
        return isAppForeground || isLauncherShown;
    }

    /**
     * Static, and holding the service only through a WeakReference, so queued messages do not keep
     * a destroyed service alive.
     */
    protected static class ServiceHandler extends Handler {

        private final WeakReference<MindCleanService> serviceRef;

        public ServiceHandler(MindCleanService service) {
            this.serviceRef = new WeakReference<MindCleanService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            Logger.d(TAG, "MyHandler handleMessage");
            // Any message leads to handleUnlock; msg.what is not read. Once the service has been
            // collected, get() returns null and the message is dropped.
            if (serviceRef == null) return;
            MindCleanService service = serviceRef.get();
            if (service == null) return;
            service.handleUnlock();
        }
    }
}
