/*
 * Stand-in for the super-app SDK's ServerTypeManager (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.global;

/** Which server (0 online, 1 test, 2 dev) the SDK talks to. */
public final class ServerTypeManager {
    private static final ServerTypeManager INSTANCE = new ServerTypeManager();
    private int type;

    public static ServerTypeManager getInstance() {
        return INSTANCE;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
