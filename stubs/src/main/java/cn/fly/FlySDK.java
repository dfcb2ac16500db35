/*
 * Stand-in for the one-click login SDK's cn.fly.FlySDK (a sign-in service SDK, not served): keeps
 * only the member the project's code calls.
 */
package cn.fly;

public class FlySDK {

    private static boolean policyGranted;

    /** Records whether the user accepted the privacy policy; FlyVerify refuses to work until then. */
    public static synchronized void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static synchronized boolean isPolicyGranted() {
        return policyGranted;
    }
}
