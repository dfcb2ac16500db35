/*
 * Wraps the GSP SDK as a singleton for the game. The onCreate overloads move SDK setup onto the UI
 * thread. initGSPSDK picks the platform constants, records them as the current platform and
 * configures the environment before init. The setter methods feed user, platform, host and
 * customer-service settings into the SDK's shared singletons, and they ignore null values.
 * getFaqRepayCount builds a signed FAQ query, and sendUrl posts it and passes the count of replies
 * to the Lua layer.
 */
package com.misarel.android.gsp;

import android.util.Log;

import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.client.methods.HttpPost;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.util.EntityUtils;

import com.misarel.android.AppConfig;
import com.misarel.android.LuaHelper;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.platform.PlatformType;
import com.misarel.gsp.android.CallbackModuleInit;
import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.base.GspErrorCode;
import com.misarel.gsp.android.base.crypto.SecretUtils;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.exception.GspException;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class GspProxy{
	final static String TAG = GspProxy.class.getName();
	
    private static final GspProxy instance = new GspProxy();
    
    public static GspProxy getInstance() {
		Log.i(TAG, "Get Instance-----");
    	return instance;
	}
    
    /**
     * This overload reaches initGSPSDK(String), so the SDK is set up with the dev-environment flag
     * false.
     */
    public void onCreate(final String gspUserId){
    	 MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run(){
					initGSPSDK(gspUserId);					
				}
			});
    }

    public void showCustomerDiaLog(){
    	
    }
    
	/**
	 * isCNServer is passed through to GspEnvironment.setDevEnv. It does not choose the server
	 * node, which comes from the platform constant.
	 */
	public void onCreate(final String gspUserId, final boolean isCNServer){
    	 MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run(){
					initGSPSDK(gspUserId, isCNServer);
				}
			});
    }
    
    public void initGSPSDK(String gspUserId){
    	initGSPSDK(gspUserId, false);
    }

    /**
     * Exceptions are caught and only printed, so the caller cannot tell whether setup failed.
     * Per-module results arrive later through the callback.
     */
    public void initGSPSDK(String gspUserId, boolean isCNServer){
        try {
        	String taskReportUrl = AppConfig.getServerHost()+"action/notification1";
        	// CUCM is the default, and QQ_ZONE replaces it only when PlatformType reports a QQ
        	// platform.
        	AppPlatformInfo platform = AppPlatformInfo.CUCM;
        	if(PlatformType.isQQPlatform()) platform = AppPlatformInfo.QQ_ZONE;
			Log.i(TAG, "init gsp Begin." + "platform:" + platform.name());
			// The platform is recorded before init, so getCurrentPlatform is set even if init
			// throws.
			AppPlatformInfo.setCurrentPlatform(platform);
        	// The dev flag and push URL are set before init so the SDK sees them during setup.
        	GspEnvironment.getInstance().setDevEnv(isCNServer);
        	GspEnvironment.getInstance().setPushUrl(taskReportUrl);//推送地址
			GspEnvironment.getInstance().init(MainActivityHolder.ACTIVITY, 
            		platform.getAppId(), 
            		platform.getSecretKey(),
            		platform.getServerNode(),
                    new CallbackModuleInit() {
                        @Override
                        public void onAllMoudleComplete(GspErrorCode errCode, String moduleName) {
                            if (GspErrorCode.SUCCESS == errCode) {
								Log.i(TAG, "init gsp module all success");
                            } else {
								Log.e(TAG, "init gsp module fail " + errCode + " " + moduleName);
                            }
                        }

                        @Override
                        public void onMoudleComplete(GspEnvironment.GspModuleId gspModuleId, GspErrorCode errCode, String moduleName) {
                            if (GspErrorCode.SUCCESS == errCode) {
								Log.i(TAG, "init gsp module " + gspModuleId + " success");
                            } else {
								Log.e(TAG, "init gsp module " + gspModuleId + " fail " + errCode + " " + moduleName);
                            }
                            switch(gspModuleId){
                            	case PAYMENT: 
                            		break;
                            	case NOTIFICATION: break;
                            	case DC: break;
                            	case CUSTOMERSUPPORT: break;
                            }
                        }
                    });
        } catch (GspException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    public void setGameUserIdForGSP(String userId){
    	// The null check inside the log text keeps the message readable when null is passed,
    	// because null is then skipped below.
    	Log.i(TAG, "set game user id=[" + (userId == null ? "null" : userId) + "]");
    	if(userId != null){
    		try {
				Log.i(TAG, "set game user id=" + userId);
                GspEnvironment.getInstance().setGameUserId(userId);
			} catch (GspException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    }

    public void setGamePlatfromForGSP(String platform){
    	Log.i(TAG, "set game platform=[" + (platform == null ? "null" : platform) + "]");
    	if(platform != null){
    		try {
				Log.i(TAG, "set game platform=" + platform);
				// This goes to GspMetaHive rather than GspEnvironment. Any exception is printed
				// and not rethrown.
				GspMetaHive.getInstance().setGamePlatform(platform);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    }
    
    public void setHostForGSP(String dyHost){
    	Log.i(TAG, "set game host=[" + (dyHost == null ? "null" : dyHost) + "]");
    	if(dyHost != null){
			try {
				GspMetaHive.getInstance().setDynamicHost(dyHost);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    
    public void setHelpUrlForGsp(String helpUrl){
    	if(helpUrl != null){
    		// A missing config is replaced with a new map, so help_url is always stored when
    		// helpUrl is non-null.
    		Map<String, Object> customerConfig = GspConfigManager.getInstance().getCustomerServiceConfig();
    		if(customerConfig == null){
    			customerConfig = new HashMap<String,Object>();
    		}    		
    		customerConfig.put("help_url",helpUrl);    		    		 
    		GspConfigManager.getInstance().setCustomerServiceConfig(customerConfig);
    	}
    }

    public void setExtraParams(Map<String,Object> extraParams){
    	if (extraParams != null) {
    		// Unlike setHelpUrlForGsp, this does nothing when no customer-service config exists
    		// yet. Call setHelpUrlForGsp first if extra_params must be stored.
    		Map<String,Object> customerConfig = GspConfigManager.getInstance().getCustomerServiceConfig();
    		if (customerConfig != null) {    			    			
    			customerConfig.put("extra_params",extraParams);    			
     		    GspConfigManager.getInstance().setCustomerServiceConfig(customerConfig);
     		}
    	}	
    }

    public void getFaqRepayCount(final String userId, final String lastReplyTime, final String url) {
    	String udid = MetaInfo.getUdid();
    	//md5("1002"+appKey+udid+userId+lastReplyTime);
    	String signCount = SecretUtils.getMD5Str("1002" + "YOUR_FAQ_APP_KEY" + udid + userId + lastReplyTime);
    	StringBuilder sb = new StringBuilder();
    	sb.append(url).append("?app=").append(1002);
    	sb.append("&udid=").append(udid);
    	sb.append("&uid=").append(userId);
    	sb.append("&updateAfter=").append(lastReplyTime);
    	sb.append("&sign=").append(signCount);
    	sb.append("&unread=").append(1);

    	final String urlStr = sb.toString();
    	// The request runs synchronously on the calling thread, so callers must not be on the UI
    	// thread.
    	sendUrl(urlStr);
    }

    /**
     * Posts to the full URL, with parameters in the query string and no body. Only a 200 response
     * is examined. Other status codes are dropped without a log.
     */
    public void sendUrl(String urlStr){
        // 创建httpClient实例
        DefaultHttpClient httpClient = new DefaultHttpClient();
        // 创建httpPost远程连接实例
        HttpPost httpPost = new HttpPost(urlStr);
        try {
            // 传入httpPost请求对象
            HttpResponse response = httpClient.execute(httpPost);
            // The decoded form is used only in the log messages below.
            urlStr = URLDecoder.decode(urlStr, "UTF-8");
            //执行成功，对返回数据response解析。
            if (response.getStatusLine().getStatusCode() == 200) {
                try{
                    String jsonResult = EntityUtils.toString(response.getEntity());
                    if(jsonResult.indexOf("reporter") == -1){
                        return;
                    }
                    // Each "reporter" in the body counts as one reply. For example,
                    // "{reporter}{reporter}x" splits into 3 pieces, giving 2. A body ending in
                    // "reporter" has its trailing empty piece dropped by split, so that last
                    // occurrence is not counted.
                    int count = jsonResult.split("reporter").length - 1;
                    if(count == 0){
                        return;
                    }
                    int devReplyCount = count;
                    //通知底层显示
                    LuaHelper.refreshFaqMessageCount(devReplyCount);
                }catch(Exception e){
            		Log.i(TAG, "post请求提交失败:" + urlStr, e);
                }
            }
        }catch (IOException e){
    		Log.i(TAG, "post请求提交失败:" + urlStr, e);
        }finally {
            // A new client is created per call, so its connection manager is shut down whether the
            // request succeeds or fails.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
