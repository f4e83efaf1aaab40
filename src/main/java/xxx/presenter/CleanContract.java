/*
 * Declares both sides of the clean service: a presenter that runs scans and cleans, and a view
 * that receives their progress as event strings. In CleanerPresenter each job reports "start" and
 * then "complete" through its matching view method, and attachView must come before any job.
 */
package xxx.presenter;

import android.content.Context;

import java.util.List;

import xxx.data.AllCacheBean;

public interface CleanContract {

    interface ServiceView {
        void broadcastPhoto(String event);

        void onSizeCalculated(long size);

        /**
         * Replaces broadcastLargeFile for the completion when the large-file scan is asked for
         * objects. It carries the bean with the paths and their total size.
         */
        void broadcastLargeFileObjects(String event, AllCacheBean bean);

        void broadcastShortVideo(String event);

        void broadcastCustom(String event, String customAction);

        void broadcastLargeFile(String event);

        void broadcastApp(String event);

        void broadcastCleanMemoryResult(String event, String res);

        void broadcastApk(String event);

        void broadcastQuickCleanResult(String event, long cleansize, List<Object> list);

        void broadcastRedundancy(String event);

        void broadcastScanFinished();

        /**
         * Receives each APK path found, one at a time, between broadcastApk's "start" and
         * "complete".
         */
        void broadcastApkPath(String filePath);

        void broadcastClean(String event, long cleansize, List<Object> list);

        void broadcastQuickCache(String event, long size, List<Object> list);

        void broadcastQuickPhotoCache(String event);
    }

    interface CleanPresenter {
        void attachView(ServiceView view);

        void start();

        void scanApk();

        void scanPhoto();

        void scanWechat();

        void scanQuickCache();

        void scanQuickPhotoCache();

        /**
         * Threshold in megabytes for the large-file scan.
         */
        void setDataSize(int sizeMb);

        void scanLargeFiles(Context context, boolean withObjects);

        void scanShortVideo();

        void scanRedundancy();

        void cleanMemory(int type);

        /**
         * The paths are deleted; selectedItems are only handed back with both reports.
         */
        void quickClean(int type, List<String> paths, List<Object> selectedItems);

        void clean(int type, List<AllCacheBean> data);
    }
}
