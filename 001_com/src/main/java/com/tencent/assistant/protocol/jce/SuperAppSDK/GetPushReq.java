/*
 * Builds a request holding a list of integers and an optional map from integer keys to integer
 * lists, encoded in JCE tagged form. showCaseList goes under tag 0 and is required on read;
 * existsIdMap goes under tag 1, is written only when non-null and is read as optional, so a null
 * map just leaves the tag out of the stream. The static block fills both cache fields with one
 * zero entry each, giving readFrom typed templates for the list elements and for the map's key and
 * value types.
 */
package com.tencent.assistant.protocol.jce.SuperAppSDK;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetPushReq extends JceStruct implements Cloneable {
    /**
     * Templates shared by all instances; readFrom passes them to the stream only to fix the
     * decoded types.
     */
    static ArrayList<Integer> cache_showCaseList = new ArrayList<>();
    static Map<Integer, ArrayList<Integer>> cache_existsIdMap;
    public Map<Integer, ArrayList<Integer>> existsIdMap = null;
    public ArrayList<Integer> showCaseList = null;

    static {
        cache_showCaseList.add(0);
        // The template map holds one entry, key 0 mapped to a list containing 0, which fixes both
        // the Integer key type and the ArrayList of Integer value type.
        cache_existsIdMap = new HashMap<>();
        Integer key = 0;
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(0);
        cache_existsIdMap.put(key, arrayList);
    }

    public GetPushReq() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            java.lang.System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Parameter order follows the tags, showCaseList (tag 0) before existsIdMap (tag 1); the
     * references are kept as given.
     */
    public GetPushReq(ArrayList<Integer> showCaseList, Map<Integer, ArrayList<Integer>> existsIdMap) {
        this.showCaseList = showCaseList;
        this.existsIdMap = existsIdMap;
    }

    public final ArrayList<Integer> getShowCaseList() {
        return this.showCaseList;
    }

    public final void setShowCaseList(ArrayList<Integer> showCaseList) {
        this.showCaseList = showCaseList;
    }

    public final Map<Integer, ArrayList<Integer>> getExistsIdMap() {
        return this.existsIdMap;
    }

    public final void setExistsIdMap(Map<Integer, ArrayList<Integer>> existsIdMap) {
        this.existsIdMap = existsIdMap;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GetPushReq)) {
            return false;
        }
        GetPushReq t = (GetPushReq) o;
        if (JceUtil.equals(this.showCaseList, t.showCaseList) && JceUtil.equals(this.existsIdMap, t.existsIdMap)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        _os.write(this.showCaseList, 0);
        // A null map writes no tag 1; a non-null empty map is still written.
        if (this.existsIdMap != null) {
            _os.write(this.existsIdMap, 1);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        this.showCaseList = (ArrayList) _is.read(cache_showCaseList, 0, true);
        // Passing false lets decoding succeed when tag 1 is absent, which pairs with the null
        // check in writeTo.
        this.existsIdMap = (Map) _is.read(cache_existsIdMap, 1, false);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.showCaseList, "showCaseList");
        displayer.display(this.existsIdMap, "existsIdMap");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.displaySimple(this.showCaseList, true);
        displayer.displaySimple(this.existsIdMap, false);
    }
}
