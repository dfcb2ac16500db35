/*
 * Static fixtures for calls between Lua and Java: a returned double array, a float array passed
 * in, a nested structure of maps, arrays and a set, two methods that show a Toast with the current
 * thread id, double addition, and a small class with a constructor and a getter.
 */
package com.misarel.android;

import android.widget.Toast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LuaJavaTest {

    public static double[] arrayTest1() 
    {
        return new double[] {1.1, 2.2, 3.3};
    }

    public static String arrayTest2(float[] flt) 
    {
        return Arrays.toString(flt);
    }
    
    /**
     * Builds {1: [33, false, {xx: [-1, 0, 1], 哈哈: 呵呵}], "k": {empty map, Integer.MAX_VALUE}},
     * which mixes Integer and String keys, boxed primitives, a primitive array, an Object array
     * and a set.
     */
    public static Object convertTest() {
        Map<Object, Object> ret = new HashMap<Object, Object>();
        Map<String, Object> inner = new HashMap<String, Object>();
        inner.put("xx", new int[]{-1, 0, 1});
        inner.put("哈哈", "呵呵");
        ret.put(1, new Object[] {
            33,
            false,
            inner
        });
        
        Set<Object> set = new HashSet<Object>();
        set.add(Collections.EMPTY_MAP);
        set.add(Integer.MAX_VALUE);
        
        ret.put("k", set);
        return ret;
    }
    
    /**
     * Needs MainActivityHolder.ACTIVITY to be set, and Toast.show needs a thread with a Looper;
     * the thread id in the text shows which thread ran the call.
     */
    public static void callOnUIThread() {
        Toast.makeText(MainActivityHolder.ACTIVITY, "invoke callOnUIThread:" + Thread.currentThread().getId(), Toast.LENGTH_LONG).show();
    }
    
    public static int callOnUIThreadReturnInt() {
        Toast.makeText(MainActivityHolder.ACTIVITY, "invoke callOnUIThreadReturnInt:" + Thread.currentThread().getId(), Toast.LENGTH_LONG).show();
        return 1;
    }

    public static double add(double a, double b) {
        return a+b;
    }

    /**
     * Holds one int fixed at construction and read back through showValue.
     */
    public static class A
    {
        private int value;
        public A(int val)
        {
            value = val;
        }
        public int showValue()
        {
            return value;
        }
    }
}
