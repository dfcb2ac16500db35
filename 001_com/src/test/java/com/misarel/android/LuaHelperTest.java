package com.misarel.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.misarel.hellolua.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.keplerproject.luajava.LuaStateFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuaHelperTest {

    @Test
    public void crashHandlerAsksLuaOnceItsStateIsUp() {
        // MainActivity starts the Lua state; the game's script then defines the handler
        Robolectric.buildActivity(MainActivity.class).setup();
        LuaStateFactory.getExistingState(0).LdoString(
                "function onAnimalCrashOccurred(descriptor, fatal) return descriptor == 'handled' end");

        assertTrue(LuaHelper.callOnCrashOccurredHandler("handled"));
        assertFalse(LuaHelper.callOnCrashOccurredHandler("java.lang.NullPointerException"));

        // before initLuaEnv the crash counts as handled and Lua is not asked
        LuaHelper.hasInitLuaEnv = false;
        assertTrue(LuaHelper.callOnCrashOccurredHandler("java.lang.NullPointerException"));
    }
}
