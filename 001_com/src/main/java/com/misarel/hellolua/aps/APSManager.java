/*
 * Keeps one registry per process of authorization, payment and sharing delegates, plus social
 * platform helpers, each held in its own DelegateKeeper. Authorization and share delegates come
 * from the AuthorizeType and ShareType enums by numeric code. Payment delegates and platform
 * helpers are created by reflection from a class name the caller passes in. The register methods
 * must run before the matching getters, which return null, or an empty list, for anything not
 * registered.
 */
package com.misarel.hellolua.aps;

import android.util.Log;

import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.platform.AuthorizeDelegate;
import com.misarel.android.platform.PaymentDelegate;
import com.misarel.android.platform.ShareDelegate;
import com.misarel.android.utils.LogUtils;
import com.misarel.gsp.android.utils.RuntimeHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class APSManager {

    private static String TAG = APSManager.class.getSimpleName();

    /**
     * Authorization, payment and share delegates are keyed by numeric type code, while platform
     * helpers are keyed by their fully qualified class name.
     */
    private DelegateKeeper<Integer, AuthorizeDelegate> authorKeeper = new DelegateKeeper<Integer, AuthorizeDelegate>();
    private DelegateKeeper<Integer, PaymentDelegate> paymentKeeper = new DelegateKeeper<Integer, PaymentDelegate>();
    private DelegateKeeper<Integer, ShareDelegate> shareKeeper = new DelegateKeeper<Integer, ShareDelegate>();
    private DelegateKeeper<String, SocialPlatformHelper> pfHeKeeper = new DelegateKeeper<String, SocialPlatformHelper>();

    private APSManager() {
    }

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile APSManager instance = null;

    public static APSManager getInstance() {
        if (instance == null) {
            synchronized (APSManager.class) {
                if (instance == null) {
                    instance = new APSManager();
                }
            }
        }
        return instance;
    }

    /**
     * The delegate comes from AuthorizeType, which creates one per enum constant, so registering
     * the same code again stores the same instance; an unknown code such as 6, or a class that
     * cannot be created, returns false.
     */
    public boolean registerAuthor(int at) {
        AuthorizeType authorizeType = AuthorizeType.typeOf(at);
        Log.d(TAG, "register authorizeType=" + authorizeType);
        if (authorizeType == null || authorizeType.getDelegate() == null) {
            LogUtils.e(TAG, "authorize delegate register failed! type=" + at);
            return false;
        } else {
            authorKeeper.registerDelegate(at, authorizeType.getDelegate());
        }
        return true;
    }

    public boolean registerPayment(int paytype, String clazz) {
        // An existing entry for the type returns true at once, even if clazz names a different
        // class.
        if (getPaymentDelegate(paytype) != null) {
            LogUtils.i(TAG, "register payment [" + clazz + "] again!");
            return true;
        } else if (paytype == 1
                && isX86Arch()) {
            return false; // payment type 1 is not registered on x86 devices
        }

        PaymentDelegate paymentDelegate = null;
        synchronized (this) {
            try {
                // The class needs a public no-argument constructor and must implement
                // PaymentDelegate; a missing class or a failed cast is caught here and leaves
                // paymentDelegate null.
                paymentDelegate = (PaymentDelegate) Class.forName(clazz).newInstance();
            } catch (Exception e) {
                LogUtils.e(TAG, "create " + clazz + " payment delegate exception: " + e.toString());
            }
        }
        if (paymentDelegate == null) {
            LogUtils.e(TAG, "payment delegate register failed! type = " + paytype + "class name : " + clazz);
            return false;
        }

        paymentKeeper.registerDelegate(paytype, paymentDelegate);
        return true;
    }

    /**
     * Returns true only when the java.vm.version system property starts with "2", and false when
     * the property is absent.
     */
    public static boolean isArtInUse() {
        String isArt = null;
        isArt = System.getProperty("java.vm.version");
        if (isArt == null) {
            return false;
        } else {
            return isArt.startsWith("2");
        }
    }

    /**
     * Runs getprop for the primary CPU ABI and returns true if any output line starts with "x86",
     * so "x86_64" also counts; any exception while running the command or reading its output
     * yields false.
     */
    public static boolean isX86Arch() {

        boolean isX86 = false;

        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = RuntimeHelper.doExec("getprop ro.product.cpu.abi").getInputStream();
            bufferedReader =  new BufferedReader(new InputStreamReader(inputStream));
            String abiName = null;
            while((abiName = bufferedReader.readLine()) != null) {
                if(abiName.length() >= "x86".length() &&
                    abiName.startsWith("x86")){
                    isX86 = true;
                }
            }

        } catch (Exception ex) {
            LogUtils.e(TAG, "pas manager getprop ro.product.cpu.abi fail!");
        } finally {
                // Close failures are ignored so that the result already read is still returned.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception exx) {
                }
        }

        return isX86;
    }

    public boolean registerShare(int shareType) {
        ShareType share = ShareType.typeOf(shareType);
        if (share == null || share.getDelegate() == null) {
            LogUtils.e(TAG, "share delegate register failed! type=" + shareType);
            return false;
        } else {
            shareKeeper.registerDelegate(shareType, share.getDelegate());
            return true;
        }
    }

    /**
     * A blank or whitespace-only name fails, and an already registered name succeeds without
     * creating a second instance. Otherwise the class is created by reflection, and a missing
     * class or one that is not a SocialPlatformHelper returns false.
     */
    public boolean registerPlatformHelper(String helperClazz) {
        if (helperClazz == null || helperClazz.trim().length() == 0) {
            return false;
        } else if (pfHeKeeper.getDelegate(helperClazz) != null) {
            return true;
        } else {
            try {
                SocialPlatformHelper delegate = (SocialPlatformHelper) Class.forName(helperClazz).newInstance();
                pfHeKeeper.registerDelegate(helperClazz, delegate);
                return true;
            } catch (Exception e) {
                LogUtils.e(TAG, "registerPlatformHelper failed! helper=" + helperClazz);
                return false;
            }
        }
    }

    /**
     * Returns a new ArrayList copy so callers cannot change the registry; with no helpers
     * registered it returns the immutable empty list.
     */
    public List<SocialPlatformHelper> getPlatformHelpers() {
        if (pfHeKeeper.getMapper().isEmpty()) {
            return Collections.emptyList();
        } else {
            Collection<SocialPlatformHelper> list = pfHeKeeper.getMapper().values();
            return new ArrayList<SocialPlatformHelper>(list);
        }
    }

    public AuthorizeDelegate getAuthorizeDelegate(int type) {
        return authorKeeper.getDelegate(type);
    }

    public PaymentDelegate getPaymentDelegate(int type) {
        return paymentKeeper.getDelegate(type);
    }

    public ShareDelegate getShareDelegate(int type) {

        return shareKeeper.getDelegate(type);
    }

    /**
     * Picks the first value in the HashMap's iteration order, which is not tied to registration
     * order, or returns null when no authorization delegate is registered.
     */
    public AuthorizeDelegate getDefaultAuthorizeDelegate() {

        Collection<AuthorizeDelegate> authorList = authorKeeper.getMapper().values();
        if (authorList == null || authorList.size() <= 0) {
            return null;
        } else {
            AuthorizeDelegate[] arrayList = new AuthorizeDelegate[authorList.size()];
            authorList.toArray(arrayList);
            return arrayList[0];

        }
    }

}
