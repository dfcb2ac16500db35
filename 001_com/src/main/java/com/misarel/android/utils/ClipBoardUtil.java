/*
 * Copies text to the system clipboard and reads text back from it, always doing the clipboard work
 * in a task posted to the UI thread of MainActivityHolder.ACTIVITY. Reading is asynchronous:
 * getPasteString returns at once and later hands the text of the first clip item to the callback.
 * Before reading, it can check the clip description, depending on the shared static flag
 * needCheckClipDescription. When one of those checks rejects the clip, the callback is not called
 * at all.
 */
package com.misarel.android.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

public class ClipBoardUtil {
    /**
     * Read inside the posted task of getPasteString, so a change through setCheckClipDescription
     * affects later reads. It starts as true, so the checks run unless a caller turns them off.
     */
    static boolean needCheckClipDescription = true;

    public static void copyString(final String text) {
        MainActivityHolder.ACTIVITY.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.d("ClipBoardUtil","copystring:"+text);
                        ClipboardManager clpMgr = (ClipboardManager) MainActivityHolder.ACTIVITY
                                .getSystemService(Context.CLIPBOARD_SERVICE);
                        LogUtils.d("ClipBoardUtil","copystring start");
                        try {
                            // The clip has no label. Any failure is only logged, so the caller
                            // gets no sign that the copy did not happen.
                            clpMgr.setPrimaryClip(ClipData.newPlainText(null, text));
                        } catch (Exception e) {
                            LogUtils.e("ClipBoardUtil",e.getMessage());
                        }
                    }
                }
        );
    }

    public static void setCheckClipDescription(boolean needCheckClipDescription) {
        ClipBoardUtil.needCheckClipDescription = needCheckClipDescription;
    }

    public static void getPasteString(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Context mainActivity = MainActivityHolder.ACTIVITY;

                final ClipboardManager clpMgr = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clpMgr == null) {
                    LogUtils.d("ClipBoardUtil","clpMgr == null");
                }
                ClipDescription clpDesc = clpMgr.getPrimaryClipDescription();
                LogUtils.d("ClipBoardUtil","clipDesc == " + clpDesc);

                // When the flag is false, every check is skipped and whatever primary clip exists
                // is read.
                if(needCheckClipDescription) {
                    //校验剪贴板内容,考虑到API版本限制和exception，加了try/catch
                    try {
                        if (clpDesc == null) {
                            LogUtils.d("ClipBoardUtil","clipDesc is null");
                            return;
                        } else if (clpDesc.getMimeTypeCount() < 1) {
                            LogUtils.d("ClipBoardUtil","ClipBoard is empty");
                            return;
                        }

                        //仅支持text/plain 和 text/html 2种复制粘贴类型
                        String dataType = clpDesc.getMimeType(0);
                        // Only the first MIME type of the description is checked. For example, a
                        // clip whose first type is an image type returns here without calling the
                        // callback.
                        if (!ClipDescription.MIMETYPE_TEXT_PLAIN.equals(dataType)
                                && !ClipDescription.MIMETYPE_TEXT_HTML.equals(dataType)
                                ) {
                            LogUtils.d("ClipBoardUtil","ClipBoard content not text/plain or test/html: " + dataType);
                            return;
                        }

                        //校验复制时间是否在5分钟内, API >= 26
                        if (Build.VERSION.SDK_INT >= 26) {
                            // getTimestamp needs API 26. The limit is 5*60*1000 = 300000 ms, so a
                            // clip copied 6 minutes ago (360000 ms) is dropped. On older devices
                            // there is no age check.
                            if ((System.currentTimeMillis() - clpDesc.getTimestamp()) > (5 * 60 * 1000)) {
                                LogUtils.d("ClipBoardUtil","ClipBoard out of time");
                                return;
                            }
                        }
                    }catch(Exception e) {
                        // An exception while checking is only logged, and control falls through to
                        // reading the clip, so a failing check does not block the paste.
                        LogUtils.e("ClipBoardUtil",e.getLocalizedMessage());
                    }
                }

                //粘贴板内容合规性校验完成
                ClipData data = clpMgr.getPrimaryClip();
                String content = null;
                if (data != null && data.getItemCount() > 0) {
                    // Only item 0 is read. coerceToText turns non-text items into text instead of
                    // skipping them.
                    CharSequence sequence = data.getItemAt(0).coerceToText(mainActivity);
                    if (sequence != null) {
                        content = sequence.toString();
                    }
                }
                // 回调处理
                if (callback != null) {
                    // content is null when there is no clip, no items, or no text could be made
                    // from item 0.
                    callback.onSuccess(content);
                }
            }
        });
    }
}
