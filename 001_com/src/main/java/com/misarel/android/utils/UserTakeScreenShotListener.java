/*
 * Watches the external images table of the media store and reports new screenshots to an
 * OnScreenShotListener. startWatching registers a MediaContentObserver whose changes arrive on the
 * main looper and reach handleContentChange, which queries the newest image row. checkScreenShot
 * accepts that row only if it was taken after watching began, within the last 10 seconds, and has
 * a screenshot keyword in its path. handleMediaRowData then waits on a background thread until the
 * file decodes before calling the listener. The flags isWatching and isEnable and the time mark
 * latestTimestamp guard each step.
 */
package com.misarel.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.misarel.android.permissions.PermissionProxy;

public class UserTakeScreenShotListener {
    private static final String TAG = "ScreenShotListener";

    /*检测关键字*/
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot",
            "screen shot", "screencapture", "screen_capture",
            "screen-capture", "screen capture", "screencap",
            "screen_cap", "screen-cap", "screen cap"
    };

    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
    };

    private Context mContext;
    /**
     * Bound to the main looper, so observer callbacks run on the UI thread, which
     * handleContentChange requires.
     */
    private Handler mHadler;
    private MediaContentObserver externalContentObserver;
    // 检测到截屏后的接口回调
    private OnScreenShotListener mListener;
    private boolean isWatching;
    /**
     * Lower bound, in epoch milliseconds, for an image's date taken; set when watching starts and
     * moved forward after each detection.
     */
    private long latestTimestamp = 0;
    /**
     * While false, startWatching does nothing.
     */
    private boolean isEnable = true;

    public interface OnScreenShotListener {
        void onScreenShot(String path);
    }



    public UserTakeScreenShotListener(Context context) {
        mHadler = new Handler(Looper.getMainLooper());
        mContext = context;

        OnMediaContentChangeListener contentListener = new OnMediaContentChangeListener() {
            @Override
            public void onChange(Uri uri) {
                handleContentChange(uri);
            }
        };

        externalContentObserver =
                new MediaContentObserver(mHadler, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentListener);
    }


//    检测到截屏后的回调接口设置
    public void setListener(OnScreenShotListener listener) {
        // The listener is read later from the polling thread, not from the main thread.
        mListener = listener;
    }

    public void startWatching() {
        // Repeated calls are ignored, so the observer is registered only once.
        if(isWatching || !isEnable) {
            return;
        }

        isWatching = true;
        // Set before registering, so only images taken from now on can pass checkScreenShot.
        latestTimestamp = System.currentTimeMillis();
        // The true argument also delivers changes to item URIs under the table, which
        // MediaContentObserver folds back into the table URI.
        mContext.getContentResolver().registerContentObserver(
                externalContentObserver.mUri, true, externalContentObserver
        );
    }

    public void stopWatching() {
        if(isWatching) {
            isWatching = false;
            mContext.getContentResolver().unregisterContentObserver(externalContentObserver);
        }
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
        if(!isEnable) {
            // Disabling also unregisters the observer; re-enabling does not restart watching, so
            // startWatching must be called again.
            stopWatching();
        }
    }


    // 一个Media ContentObserver
    public class MediaContentObserver extends ContentObserver {
        private Uri mUri;
        private OnMediaContentChangeListener mListener;

        public MediaContentObserver(Handler handler, Uri uri, OnMediaContentChangeListener listener) {
            super(handler);
            mUri = uri;
            mListener = listener;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // A change to the table or to one of its items (the platform reports the new item's
            // own URI) is forwarded as a change to the table.
            if(mListener != null && uri != null && uri.toString().startsWith(mUri.toString()) ) {
                mListener.onChange(mUri);
            }
        }
    }

    public interface OnMediaContentChangeListener {
        public void onChange(Uri uri);
    }




    /**
     * 处理媒体数据库变化的事件
     * @param uri 变化处媒体的URI
     */
    private void handleContentChange(Uri uri) {
        // A change queued before stopWatching can still arrive, so it is dropped here.
        if(!isWatching) {
            return;
        }

        if(Looper.getMainLooper() != Looper.myLooper()) {
            Log.e(TAG, "must in the ui thread");
            return;
        }

        // Unless PermissionProxy reports the "read_external_storage" permission, the change is
        // ignored without any query.
        if(!PermissionProxy.getInstance().hasPermission("read_external_storage")) {
            return;
        }

        Cursor cursor = null;
        try {
            // From API 30 the media provider rejects a "limit" in the sort order; the limit is
            // passed as a query argument from API 26, where those arguments exist.
            if(Build.VERSION.SDK_INT >= 26) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.MediaColumns.DATE_ADDED + " desc");
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = mContext.getContentResolver().query(uri, MEDIA_PROJECTIONS, queryArgs, null);
            } else {
                cursor =
                        mContext.getContentResolver().query(uri, MEDIA_PROJECTIONS, null, null, MediaStore.MediaColumns.DATE_ADDED + " desc limit 1");
            }
            // A null cursor or an empty table ends the handling with nothing reported.
            if(cursor == null) {

                return;
            }
            if(!cursor.moveToFirst()) {
               return;
            }
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int widthIndex = -1;
            int heightIndex = -1;
            // WIDTH and HEIGHT are looked up only from API 16. Before that, or when either column
            // is absent, the size is read from the file header through getImageSize.
            if(Build.VERSION.SDK_INT >= 16) {
                widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
            }

            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateIndex);

            int width = 0;
            int height = 0;
            if(widthIndex >= 0 && heightIndex >= 0) {
                width = cursor.getInt(widthIndex);
                height = cursor.getInt(heightIndex);
            } else {
                Point size = getImageSize(data);
                width = size.x;
                height = size.y;
            }

            // Width and height are passed along, but checkScreenShot decides on time and path
            // alone.
            handleMediaRowData(data, dateTaken, width, height);
        } catch (Exception e) {
            // Any failure while reading the row is logged and the change is dropped; the finally
            // block still closes the cursor.
            Log.e(TAG, String.valueOf(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 处理获取到的第一行数据
     */
    private void handleMediaRowData(final String data, long dateTaken, int width, int height) {
        if(checkScreenShot(data, dateTaken, width, height)) {
            // Moving the lower bound to now means rows taken before this moment no longer qualify.
            latestTimestamp = System.currentTimeMillis();
            Log.d(TAG, "ScreenShot: path= " + data);

            // The file may still be being written: a background thread polls every 500 ms, up to 7
            // tries (about 3.5 s), and gives up silently if it never decodes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int times = 0;
                    while (true) {
                        try {
                            Thread.sleep(500);
                        } catch (Exception e) {


                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                            }
                        }

                        try {
                            // A full decode is used only to test that the file is complete and
                            // readable; the bitmap is then dropped.
                            Bitmap longScreenBitmap = BitmapFactory.decodeFile(data);

                            if(longScreenBitmap != null){
                                break;
                            }
                        } catch (Exception e) {
                        }

                        times += 1;
                        if (times >= 7) {
                            return;
                        }
                    }

                    // The callback runs on this worker thread, not on the main thread.
                    if(mListener != null) {
                        mListener.onScreenShot(data);
                    }
                }
            }).start();
        }
    }


    /**
     * 判断是否是截屏的图片
     */
    private boolean checkScreenShot(String data, long dateTaken, int width, int height) {
        long now = System.currentTimeMillis();
        // 三个条件：
        // 1.一定要在监听的一段时间里
        // 2.拍摄时间在10s以内
        // 3.关键字匹配
        if(dateTaken < latestTimestamp || dateTaken > now || now - dateTaken > 10000) {
            return false;
        }

        if(data == null || data.length() <= 0) {
            return false;
        }

        String lowerData = data.toLowerCase();
        for(String keyword : KEYWORDS) {
            // Matching is done on the lowercased full path, so a folder name such as "Screenshots"
            // matches as well as a file name.
            if (lowerData.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 使用BitmapFactory.decodeFile获取图片的大小
     */
    private Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只是为了获取图片的大小
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the header is parsed and no bitmap is allocated; the
        // size comes back in outWidth and outHeight.
        BitmapFactory.decodeFile(path, options);
        return new Point(options.outWidth, options.outHeight);
    }


}
