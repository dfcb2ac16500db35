/*
 * Stand-in for luajava's org.keplerproject.luajava.LuaState (a JNI Lua binding that is not
 * served): keeps only the members the project's code calls, and hands them on to real Lua
 * through luaj.
 */
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.util.ArrayList;
import java.util.List;

/**
 * A Lua state with a Java-side value stack that follows the Lua C API: index 1 is the bottom,
 * -1 the top, and an index outside the stack reads as "none". Lua errors surface as luaj's
 * LuaError (unchecked) where the C API would raise them. Not thread-safe, like a C Lua state.
 */
public class LuaState {

    // Status codes of Lua 5.1, which luajava reports.
    private static final int LUA_ERRRUN = 2;
    private static final int LUA_ERRSYNTAX = 3;

    private final int stateId;
    private Globals globals;
    private final List<LuaValue> stack = new ArrayList<>();

    LuaState(int stateId) {
        this.stateId = stateId;
        // A fresh state has an empty global table but can still compile and run chunks.
        globals = new Globals();
        LoadState.install(globals);
        LuaC.install(globals);
    }

    /** Opens the standard libraries (luaj's JSE set) in this state's global table. */
    public void openLibs() {
        Globals g = globals();
        g.load(new JseBaseLib());
        g.load(new PackageLib());
        g.load(new Bit32Lib());
        g.load(new TableLib());
        g.load(new StringLib());
        g.load(new CoroutineLib());
        g.load(new JseMathLib());
        g.load(new JseIoLib());
        g.load(new JseOsLib());
        g.load(new LuajavaLib());
    }

    public boolean isClosed() {
        return globals == null;
    }

    public void close() {
        if (globals == null) {
            return;
        }
        globals = null;
        stack.clear();
        LuaStateFactory.removeLuaState(stateId);
    }

    /** Pushes the value of the global name (nil when unset). */
    public void getGlobal(String name) {
        push(globals().get(name));
    }

    public boolean isFunction(int idx) {
        LuaValue v = valueAt(idx);
        return v != null && v.isfunction();
    }

    public boolean isBoolean(int idx) {
        LuaValue v = valueAt(idx);
        return v != null && v.isboolean();
    }

    /** Lua truth: false for nil, false and an index outside the stack; true for anything else. */
    public boolean toBoolean(int idx) {
        LuaValue v = valueAt(idx);
        return v != null && v.toboolean();
    }

    public void pushString(String str) {
        push(str == null ? LuaValue.NIL : LuaValue.valueOf(str));
    }

    public void pushBoolean(boolean b) {
        push(LuaValue.valueOf(b));
    }

    public void pushInteger(int i) {
        push(LuaValue.valueOf(i));
    }

    /** Pops n values. */
    public void pop(int n) {
        if (n < 0 || n > stack.size()) {
            throw new IllegalArgumentException("cannot pop " + n + " of " + stack.size() + " values");
        }
        for (int i = 0; i < n; i++) {
            stack.remove(stack.size() - 1);
        }
    }

    /**
     * Calls the function lying below the nargs topmost values with them as arguments; function and
     * arguments are popped and nresults results pushed (missing ones as nil, extra ones dropped, all
     * of them when nresults is negative). Errors raised by Lua propagate as LuaError.
     */
    public void call(int nargs, int nresults) {
        globals();
        if (nargs < 0 || nargs + 1 > stack.size()) {
            throw new IllegalArgumentException("call needs a function and " + nargs + " arguments, stack has "
                    + stack.size() + " values");
        }
        int base = stack.size() - nargs - 1;
        LuaValue function = stack.get(base);
        LuaValue[] args = stack.subList(base + 1, stack.size()).toArray(new LuaValue[0]);
        stack.subList(base, stack.size()).clear();
        Varargs results = function.invoke(LuaValue.varargsOf(args));
        pushResults(results, nresults);
    }

    /**
     * Runs the Lua source str as a chunk (luaL_dostring). Returns 0 and pushes the chunk's results
     * on success; otherwise returns the Lua status code (3 syntax error, 2 runtime error) and
     * pushes the error message.
     */
    public int LdoString(String str) {
        LuaValue chunk;
        try {
            chunk = globals().load(str, str);
        } catch (LuaError e) {
            push(errorValue(e));
            return LUA_ERRSYNTAX;
        }
        try {
            pushResults(chunk.invoke(), -1);
        } catch (LuaError e) {
            push(errorValue(e));
            return LUA_ERRRUN;
        }
        return 0;
    }

    private static LuaValue errorValue(LuaError e) {
        LuaValue value = e.getMessageObject();
        return value != null ? value : LuaValue.valueOf(String.valueOf(e.getMessage()));
    }

    private void pushResults(Varargs results, int nresults) {
        int count = nresults < 0 ? results.narg() : nresults;
        for (int i = 1; i <= count; i++) {
            push(results.arg(i));
        }
    }

    private Globals globals() {
        Globals g = globals;
        if (g == null) {
            throw new IllegalStateException("Lua state " + stateId + " is closed");
        }
        return g;
    }

    private void push(LuaValue value) {
        globals();
        stack.add(value);
    }

    /** The value at a Lua stack index, or null when the index is outside the stack. */
    private LuaValue valueAt(int idx) {
        int pos = idx > 0 ? idx - 1 : stack.size() + idx;
        if (idx == 0 || pos < 0 || pos >= stack.size()) {
            return null;
        }
        return stack.get(pos);
    }
}
