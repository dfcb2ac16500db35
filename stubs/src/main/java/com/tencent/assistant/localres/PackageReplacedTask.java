/*
 * Stand-in for the super-app SDK's PackageReplacedTask (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.localres;

/** Reads a replaced package's new version into the app list. */
public class PackageReplacedTask implements Runnable {
    private final LocalAppManager manager;
    private final String pkg;

    public PackageReplacedTask(LocalAppManager manager, String pkg) {
        this.manager = manager;
        this.pkg = pkg;
    }

    @Override
    public void run() {
        manager.load(pkg);
    }
}
