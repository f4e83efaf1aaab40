/*
 * Holds the shared keys, codes, intent action strings and URI strings that other classes compare
 * against or put into intents, so code on both sides of an exchange can use one spelling. Every
 * field of the interface is implicitly public static final, and each nested class is implicitly
 * public static, so members are read as Constants.name without an instance. The primitive and
 * String fields are compile-time constants that javac copies into callers, so changing a value
 * needs those callers rebuilt; the one list field is built at class load and shared by every
 * reader.
 */
package xxx.constant;

import java.util.ArrayList;
import java.util.List;

public interface Constants {

    //visible-event
    String titleKey = "title";
    String startKey = "start";
    String completeKey = "complete";
    String nameKey = "name";
    String pathKey = "path";
    String referKey = "refer";
    String pageNameKey = "pageName";
    String homeKey = "home";
    String doingKey = "doing";
    String eventKey = "event";
    String partCompleteKey = "part_complete";
    String sizeKey = "size";
    String pkgKey = "pkg";
    /**
     * Uses the Android vnd.android.cursor.item/ prefix, the form for a MIME type naming a single
     * row of a content provider rather than a directory of rows.
     */
    String eventItemMimeType = "vnd.android.cursor.item/com.union.clearmaster.cleaner.event";

    //visible-event key value
    String boosterKey = "Booster";
    String cpuCoolerKey = "CpuCooler";
    String virusKey = "Virus";
    String cleanerKey = "Cleaner";
    String clearMasterKey = "clear_master";
    String memoryCleanKey = "memory.clean";

    //default value
    int intDefValue = 0;
    /**
     * Counted in milliseconds, so 1500 gives a pause of 1.5 seconds.
     */
    int defaultDelayMillis = 1500;

    //msg
    int virusTitleMsg = 0x10;

    //scanType
    int scanDefType = 0;

    //appentrance scan
    int SCAN_MODE_LARGE_FILE = 1;
    int SCAN_MODE_PHOTO = 2;
    int SCAN_MODE_LARGE_PART = 3;
    int SCAN_MODE_SHORT_VIDEO = 4;
    int SCAN_MODE_APK = 5;
    int SCAN_MODE_APP = 6;
    int SCAN_MODE_WECHAT = 7;
    int SCAN_MODE_ALL = 8;
    int SCAN_MODE_BY_USER = 9;
    int SCAN_MODE_BY_ALARM = 10;
    int SCAN_MODE_BY_APK_CHANGE = 11;
    int SCAN_MODE_QUICK_CACHE = 12;
    int SCAN_MODE_QUICK_PHOTO_CACHE = 13;
    int SCAN_MODE_QUICK_CLEAN = 14;
    int SCAN_MODE_REDUNDANCY = 15;
    int SCAN_MODE_CLEAN_MEMORY = 17;
    /**
     * Holds 6, the same value as SCAN_MODE_APP, so comparing either one against a scan mode gives
     * the same answer.
     */
    int appScanType = 6;

    /**
     * Android matches intent actions as exact text, so a sender and the matching intent filter or
     * receiver must both use these constants unchanged.
     */
    String largeFileAction = "com.gouwu.fsqlw.intent.LARGE_FILE";
    String photoAction = "com.gouwu.fsqlw.intent.PHOTO";
    String largePartFileAction = "com.gouwu.fsqlw.intent.LARGE_PART_FILE";
    String shortVideoAction = "com.gouwu.fsqlw.intent.SHORT_VIDEO";
    String apkAction = "com.gouwu.fsqlw.intent.APK";
    String appAction = "com.gouwu.fsqlw.intent.APP";
    String scanWechatAction = "com.gouwu.fsqlw.intent.SCAN_WECHAT";
    /**
     * Each URI string here uses a custom scheme equal to appPackageName, the host home and a path
     * under /storage, and they differ only in the last path segment.
     */
    String wechatStorageUri = "com.union.clearmaster.cleaner://home/storage/wechat";
    String fileUri = "com.union.clearmaster.cleaner://home/storage/file";
    String appUri = "com.union.clearmaster.cleaner://home/storage/app";
    String apkPathAction = "com.gouwu.fsqlw.intent.APK_PATH";
    String apkStorageUri = "com.union.clearmaster.cleaner://home/storage/apk";
    String powerUri = "com.union.clearmaster.cleaner://home/storage/power";
    String safeScanAction = "com.gouwu.fsqlw.intent.REDUNDANCY";
    String cpuCoolerAction = "com.gouwu.fsqlw.intent.QUICK_CACHE";
    String scanAllAction = "com.gouwu.fsqlw.intent.SCAN_ALL";
    String quickCleanAction = "com.gouwu.fsqlw.intent.QUICK_CLEAN_CACHE";
    String shortVideoUri = "com.union.clearmaster.cleaner://home/storage/shortvideo";
    String quickCacheAction = "com.gouwu.fsqlw.intent.QUICK_PHOTO_CACHE";
    String accelerateUri = "com.union.clearmaster.cleaner://home/storage/accelerate";
    String cooldownUri = "com.union.clearmaster.cleaner://home/storage/cooldown";
    String scanAllByUserAction = "com.gouwu.fsqlw.intent.SCAN_ALL_BY_USER";
    String scanFinishAction = "com.gouwu.fsqlw.intent.SCAN_FINSISH";
    String updateItemAction = "com.gouwu.fsqlw.intent.UPDATE_ITEM";
    String cleanAction = "com.gouwu.fsqlw.intent.CLEAN";
    String cleanMemoryAction = "com.gouwu.fsqlw.intent.CLEAN_MEMORY";
    String cleanMemoryResultAction = "com.gouwu.fsqlw.intent.CLEAN_MEMORY_RESULT";
    String virusUpdateUri = "com.union.clearmaster.cleaner://home/storage/virusupdate";
    String virusDetectionUri = "com.union.clearmaster.cleaner://home/storage/virusdetection";
    String safeScanUri = "com.union.clearmaster.cleaner://home/storage/safescan";
    String quickCleanUri = "com.union.clearmaster.cleaner://home/storage/quickclean";
    String redundancyUri = "com.union.clearmaster.cleaner://home/storage/redundancy";
    String scanByAlarmAction = "com.gouwu.fsqlw.intent.SCAN_BY_ALARM";
    /**
     * The EXTRA_ keys name fields in an intent's extras; CLEAN_BY_NET (1) and CLEAN_BY_UNINSTALL
     * (2) are two distinct int values.
     */
    String EXTRA_CLEAN_TYPE = "clean_type";
    String EXTRA_CLEAN_PKG = "clean_pkg";
    String EXTRA_CLEAN_SIZE = "clean_size";
    int CLEAN_BY_NET = 1;
    int CLEAN_BY_UNINSTALL = 2;

    /**
     * Built by an anonymous ArrayList subclass whose instance initializer adds six package names
     * at class load; final fixes only the reference, so an add or remove by any caller changes the
     * list every other reader sees.
     */
    List<String> socialAppPackages = new ArrayList<String>() {
        {
            add("com.tencent.mm");
            add("com.tencent.mobileqq");
            add("jp.naver.line.android");
            add("com.twitter.android");
            add("com.whatsapp"); //whatsapp
            add("com.sina.weibo"); //weibo
        }
    };

    int notificationToSafe = 1;
    String intentExtraKey = "intent_extra";

    String appPackageName = "com.union.clearmaster.cleaner";
    String storagePath = "/storage";

    //cleanType
    int cleanFromList = 0x1;
    /**
     * cleanFromList (0x1) and cleanFromDetail (0x2) are different single bits, so the two never
     * compare equal and can be told apart by masking.
     */
    int cleanFromDetail = 0x2;
    String cleanFromDetailKey = "clean_from_detail";

    //cleanInDirect
    String cleanIsDirectIn = "clean_is_direct_in";

    //cleanInOpenMain
    String cleanIsOpenMainKey = "clean_is_open_main";

    //scanSize
    String scanSizeKey = "scan_size";

    String cleanExtraDataKey = "clean_extra_data";
    //homePageRef
    int clickHomePage = 1;

    //cleanResult
    int cleanCpl = 0x1;

    //intentTitle
    String intentTitleKey = "intent_title";
    int dialogHomePageInside = 3;

    //intentType
    String intentTypeKey = "intent_type";

    //long press on desktop
    String longPressOnLauncherKey = "long_press_on_launcher";

    /**
     * Success is 1, failure 0 and pending 2, while the timeout and not-found codes are negative
     * and differ from each other, so each outcome has its own int.
     */
    class ResultCodes {
        public static final int resultOk = 0x1;
        public static final int resultFail = 0x0;
        public static final int resultTimeout = -10000;
        public static final int resultNotFound = -10001;
        public static final int resultPending = 0x2;
    }

    class FeatureSwitchKeys {
        public static final String appLockNoUse = "applock_no_use";
        public static final String realTimeNoUse = "real_time_no_use";
        public static final String switchBugTypeKey = "swich_bug_type";

    }
}
