/*
 * Loads a named native library once and records, in a private preferences file, per-library flags
 * keyed as "<key>_<soName>" that decide when loading is attempted. loadOnStage is the main path.
 * It loads at most once across all stages, and it clears a flag before the load and sets it after,
 * so a run that dies mid-load leaves that stage marked as not loadable on the next start.
 * setSDKInitResult later overwrites that flag for whichever stage did the load.
 */
package com.misarel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.misarel.android.MainActivityHolder;

public class SoLoader {
    private static final String LOG_TAG = "SoLoader";
    public static final int LOAD_STAGE_NONE = 0;
    public static final int LOAD_STAGE_APP_CREATE = 1;
    public static final int LOAD_STAGE_SDK_INIT = 2;

    private String soName;
    private SharedPreferences settings;

    public SoLoader(Context context, String soName) {
        this.soName = soName;
        // Mode 0 is MODE_PRIVATE. One "so_load" file is shared by every SoLoader, and the soName
        // suffix on each key keeps the libraries apart.
        this.settings = context.getSharedPreferences("so_load", 0);
    }

    private void setPreload(boolean flag) {
        android.content.SharedPreferences.Editor editor = settings
                .edit();
        editor.putBoolean("preload_" + soName, flag);
        editor.commit();
    }

    private boolean isPreload() {
        return this.settings.getBoolean("preload_" + soName, false);
    }

    @Deprecated
    public void preload() {
        boolean needPreload = isPreload();
        if (needPreload) {
            setPreload(false);
            // The flag is inverted while the load runs and restored after it, so an interrupted
            // load leaves it in the opposite state; load uses the mirror pattern.
            innerLoad();
            setPreload(true);
        }
    }

    @Deprecated
    public void load() {
        boolean needPreload = isPreload();
        if (!needPreload) {
            setPreload(true);
            innerLoad();
            setPreload(false);
        }
    }

    private void innerLoad(){
        try {
            System.loadLibrary(soName);
            // Reached only when loadLibrary returns normally. A LinkageError (library missing or
            // unlinkable) is logged and swallowed, so callers carry on as if the call completed.
            MainActivityHolder.setCmgame(true);
        } catch (LinkageError e) {
            Log.w(LOG_TAG, "==========megjb not found.===========");
        }
    }

    public boolean getBooleanValue(String key, boolean value) {
        return settings.getBoolean(key + "_" + soName, value);
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key + "_" + soName, value);
        editor.commit();
    }

    public int getIntValue(String key, int value) {
        return settings.getInt(key + "_" + soName, value);
    }

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key + "_" + soName, value);
        editor.commit();
    }


    public boolean canLoadOnStage(int stage) {
        // Defaults to true, so a stage never recorded is allowed; e.g. stage 1 for soName "game"
        // reads the key "can_load_on_stage1_game".
        return getBooleanValue("can_load_on_stage" + stage, true);
    }

    public void setCanLoadOnStage(int stage, boolean value) {
        setBooleanValue("can_load_on_stage" + stage, value);
    }

    public int getLoadStage() {
        return getIntValue("load_stage", LOAD_STAGE_NONE);
    }

    public void setLoadStage(int stage) {
        setIntValue("load_stage", stage);
    }

    public void setSDKInitResult(boolean result) {
        int stage = getLoadStage();
        if(stage != LOAD_STAGE_NONE) {
            // Nothing is written while no stage has loaded yet.
            setCanLoadOnStage(stage, result);
        }
    }

    public void loadOnStage(int stage) {
        int lastStage = getLoadStage();
        // 如果已经在某个阶段加载过了，就不会在其他阶段加载了
        if(lastStage != LOAD_STAGE_NONE) {
            return;
        }

        // 这个阶段可以加载吗
        if(!canLoadOnStage(stage)) {
            return;
        }

        // commit writes synchronously, so the false value is on disk before loadLibrary runs.
        setCanLoadOnStage(stage, false);
        innerLoad();
        setCanLoadOnStage(stage, true);
        // Recorded even when innerLoad caught a LinkageError, which makes every later loadOnStage
        // call return early.
        setLoadStage(stage);
    }

}
