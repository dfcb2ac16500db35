/*
 * Stand-in for the super-app SDK's PackageAddedTask (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.localres;

/** Reads a newly installed package into the app list (and announces it). */
public class PackageAddedTask implements Runnable {
    private final LocalAppManager manager;
    private final String pkg;

    public PackageAddedTask(LocalAppManager manager, String pkg) {
        this.manager = manager;
        this.pkg = pkg;
    }

    @Override
    public void run() {
        manager.added(pkg);
    }
}
