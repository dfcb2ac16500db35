/*
 * Loads a native library when the class is initialized, starts an authenticated communication
 * layer with the app id and key, then exposes native methods that encrypt request packages,
 * decrypt response packages, check files and check properties. If System.loadLibrary fails, the
 * static block sets the fallback flag, loads the library from a fixed path under the app's data
 * directory, and calls startAuthComm again. If that also fails, the error is only logged, and
 * later native calls then throw a link error. getInstance hands out one shared instance, and
 * copyFilesFassets copies an asset tree into the filesystem.
 */
package com.tencent.assistant.protocol.scu.cscomm;

import android.content.Context;
import android.util.Log;

import com.oem.superapp.mid.util.CollectionUtils;
import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.protocol.jce.SuperAppSDK.PkgReq;
import com.tencent.assistant.protocol.jce.SuperAppSDK.PkgRsp;
import com.tencent.assistant.protocol.jce.SuperAppSDK.Request;
import com.tencent.assistant.protocol.jce.SuperAppSDK.Response;
import com.tencent.assistant.utils.LibraryUtils;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CsCommManager {
    private static final String TAG = "superapp_cscomm";

	private boolean isIniting = false;
    private static CsCommManager instance = null;

    static{
        Log.i(TAG, "load superapp_base lib");
        try {
            System.loadLibrary("superapp_base");
            // Runs during class initialization, so startAuthComm happens before getInstance can
            // return anything; its return code is only logged, not checked.
            int iRet = startAuthComm(GlobalManager.self().getContext(), DebugFlags.getAppId(), DebugFlags.getAppKey());
            Log.i(TAG, "startAuthComm ret = " + iRet);

        } catch (Throwable e) {
            try{
                // The flag is set before the path load is tried, so it stays true even if that
                // load also fails.
                LibraryUtils.setFallbackLoad(true);
                Log.i(TAG, "load superapp_base.so failed, load form appself's path");
                System.load(GlobalManager.self().getContext().getApplicationInfo().dataDir+"/superApp_lib/libsuperapp_base.so");
                startAuthComm(GlobalManager.self().getContext(), DebugFlags.getAppId(), DebugFlags.getAppKey());

            }catch (Throwable t) {
                Log.e(TAG, "load superapp_base.so failed : ", t);
            }
        }
    }

    public static synchronized CsCommManager getInstance() {
        // Lazy creation under the class lock; the constructor is public, so other instances can
        // still be made directly.
        if (instance == null) {
            instance = new CsCommManager();

        }
        return instance;
    }

    public CsCommManager() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHack) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    // 加解包功能
    public native int encryptRequest( Request request, PkgReq pkgReq );
    public native int decryptResponse( PkgRsp pkgRsp, Response response );

    //上报函数
    public static void buglyLog(String msg){
        Log.i(TAG, "buglyLog native log msg = " + msg);
        CollectionUtils.log(TAG, msg);
    }

    // 启动鉴权通信
    public static native int startAuthComm( Context context, String appId, String appKey );

    // 清Ticket
    public static native void clearAuthTicket( );

    // 文件检查
    public native int fileCheck( String[] filePlist );
    // 属性检查
    public native int propertyCheck(String[] legalFingerList);

    private void initAssetsFile() {
        Context context = GlobalManager.self().getContext();
        File filedir = context.getApplicationContext().getFilesDir();
        String appLibDir = filedir.toString() + "/armeabi/";
        try{
            String[] files = context.getApplicationContext().getAssets().list("armeabi");

        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Copies an asset path to appPath recursively. A non-empty listing is treated as a directory,
     * which is created with mkdirs and walked entry by entry; anything else is opened as a file
     * and copied in 1024-byte chunks. For example, "armeabi" holding "a.so" copies to appPath +
     * "/a.so". An empty asset directory takes the file branch and fails at open. Each recursive
     * call catches its own exceptions, so one failed entry does not stop its siblings.
     */
    public static void copyFilesFassets(Context context,String assetsFilePath,String appPath){
        try {
            String temp[]=context.getAssets().list(assetsFilePath);
            if(temp.length>0){//如果是目录
                File file=new File(appPath);
                file.mkdirs();
                for(String path:temp){
                    copyFilesFassets(context,assetsFilePath+"/"+path,appPath+"/"+path);
                }
            }else{//如果是文件
                InputStream is=context.getAssets().open(assetsFilePath);
                // FileOutputStream replaces any file already at appPath.
                FileOutputStream fos=new FileOutputStream(new File(appPath));
                byte[] buffer=new byte[1024];
                int byteCount=0;
                // read returns -1 at the end of the stream; each write covers only the byteCount
                // bytes just read, so a short final read writes no leftover buffer bytes.
                while((byteCount=is.read(buffer))!=-1) {//循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }
                fos.flush();//刷新缓冲区
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAPI(){
        Context context = GlobalManager.self().getContext();
        File filedir = context.getApplicationContext().getFilesDir();
        String appLibDir = filedir.toString() + "/armeabi/";
    }
}
