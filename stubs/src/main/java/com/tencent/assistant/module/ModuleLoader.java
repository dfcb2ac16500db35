/*
 * Stand-in for the super-app SDK's ModuleLoader (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.module;

/** Reloads the SDK's server modules after a server switch (none are loaded here). */
public class ModuleLoader {
    public void load() {
    }
}
