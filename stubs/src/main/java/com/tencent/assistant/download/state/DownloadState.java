/*
 * Stand-in for the super-app SDK's DownloadState (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.download.state;

/** Where a download stands. */
public enum DownloadState {
    IDLE, COMPLETE, INSTALLED
}
