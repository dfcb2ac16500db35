/*
 * Stand-in for the super-app task-wall SDK's AntiLazyLoad (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.radio.dalvikhack;

/** A class referenced only to keep Dalvik from pre-verifying its referrers. */
public class AntiLazyLoad {
}
