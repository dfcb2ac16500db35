/*
 * Stand-in for the super-app SDK's PackageRemovedTask (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.localres;

/** Drops a removed package from the app list. */
public class PackageRemovedTask implements Runnable {
    private final LocalAppManager manager;
    private final String pkg;

    public PackageRemovedTask(LocalAppManager manager, String pkg) {
        this.manager = manager;
        this.pkg = pkg;
    }

    @Override
    public void run() {
        manager.removed(pkg);
    }
}
