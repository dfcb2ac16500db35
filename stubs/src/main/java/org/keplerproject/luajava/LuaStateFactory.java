/*
 * Stand-in for luajava's org.keplerproject.luajava.LuaStateFactory (a JNI Lua binding that is not
 * served): keeps only the members the project's code calls, over states backed by luaj.
 */
package org.keplerproject.luajava;

import java.util.ArrayList;
import java.util.List;

/**
 * Every state made by newLuaState is registered under the lowest free index; closing a state frees
 * its index for the next new state.
 */
public final class LuaStateFactory {

    private static final List<LuaState> states = new ArrayList<>();

    private LuaStateFactory() {
    }

    public static synchronized LuaState newLuaState() {
        int index = states.indexOf(null);
        if (index < 0) {
            index = states.size();
            states.add(null);
        }
        LuaState state = new LuaState(index);
        states.set(index, state);
        return state;
    }

    /** The state made with this index, or null if there is none or it has been closed. */
    public static synchronized LuaState getExistingState(int index) {
        if (index < 0 || index >= states.size()) {
            return null;
        }
        return states.get(index);
    }

    static synchronized void removeLuaState(int index) {
        if (index >= 0 && index < states.size()) {
            states.set(index, null);
        }
    }
}
