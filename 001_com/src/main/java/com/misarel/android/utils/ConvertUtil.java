/*
 * Converts org.json trees into plain Java collections: objects become HashMaps and arrays become
 * ArrayLists. The two methods call each other, so nesting at any depth is converted. Values such
 * as JSONObject.NULL are stored as they are. On a JSONException the error is logged and the partly
 * filled collection is returned instead of throwing.
 */
package com.misarel.android.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConvertUtil {
    public static Map<String, Object> JSONObject2Map(JSONObject jo){
        Map<String, Object> map = new HashMap<>();
        try {
            // The result is a HashMap, so the key order of the JSON object is not kept.
            Iterator<String> iterator = jo.keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                Object v = jo.get(key);
                if (v instanceof JSONObject){
                    v = JSONObject2Map((JSONObject)v);
                }
                // This is a separate check, not an else. It is still correct because a value
                // already turned into a Map cannot match JSONArray.
                if (v instanceof JSONArray){
                    v = JSONArray2List((JSONArray)v);
                }
                map.put(key, v);
            }
        }
        catch (JSONException e){
            Log.e(ConvertUtil.class.getName(),"parsing json error", e);
        }
        return map;
    }

    public static List<Object> JSONArray2List(JSONArray ja){
        List<Object> list = new ArrayList<>();
        try {
            for(int i = 0;i < ja.length();i++) {
                // Elements keep their array order; nested objects and arrays recurse the same way
                // as in JSONObject2Map.
                Object o = ja.get(i);
                if (o instanceof JSONObject)
                    o = JSONObject2Map((JSONObject)o);
                if (o instanceof JSONArray)
                    o = JSONArray2List((JSONArray)o);
                list.add(o);
            }
        }
        catch (JSONException e){
            Log.e(ConvertUtil.class.getName(),"parsing json error", e);
        }
        return list;
    }
}
