/*
 * Stand-in for the super-app task-wall SDK's NotDoVerifyClasses (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.radio.dalvikhack;

/** Whether the pre-verification hack runs: not on a JVM. */
public class NotDoVerifyClasses {
    public static final boolean DO_VERIFY_CLASSES = false;
}
