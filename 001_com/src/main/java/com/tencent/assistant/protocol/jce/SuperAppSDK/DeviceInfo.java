/*
 * Packs device identity and screen data into a JCE struct under tags 0 to 11: mid, two imei and
 * imsi values, macAddr, the two resolutions, brand, mode, manufacture and product. The fields are
 * declared alphabetically. The constructor, equals, writeTo, readFrom and both display methods all
 * walk them in tag order instead, and tag order is what reaches the wire. Every field is a String
 * except the two resolution ints, and readFrom treats all twelve tags as required.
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

public final class DeviceInfo extends JceStruct implements Cloneable {
    /**
     * Only writeTo and readFrom assign the tags; this alphabetical declaration order has no effect
     * on encoding.
     */
    public String brand = "";
    public String imei1 = "";
    public String imei2 = "";
    public String imsi1 = "";
    public String imsi2 = "";
    public String macAddr = "";
    public String manufacture = "";
    public String mid = "";
    public String mode = "";
    public String product = "";
    /**
     * Both resolutions default to 0 and are encoded as ints at tags 6 and 7.
     */
    public int xResolution = 0;
    public int yResolution = 0;

    public DeviceInfo() {
        // Dalvik class-verification workaround
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.hackEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * The twelve parameters are in tag order: mid 0, imei1 1, imsi1 2, imei2 3, imsi2 4, macAddr
     * 5, xResolution 6, yResolution 7, brand 8, mode 9, manufacture 10, product 11. Swapping two
     * String arguments still compiles but sends each value under the other's tag.
     */
    public DeviceInfo(String mid, String imei1, String imsi1, String imei2, String imsi2, String macAddr, int xResolution, int yResolution, String brand, String mode, String manufacture, String product) {
        this.mid = mid;
        this.imei1 = imei1;
        this.imsi1 = imsi1;
        this.imei2 = imei2;
        this.imsi2 = imsi2;
        this.macAddr = macAddr;
        this.xResolution = xResolution;
        this.yResolution = yResolution;
        this.brand = brand;
        this.mode = mode;
        this.manufacture = manufacture;
        this.product = product;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        // Checks the fields in tag order and stops at the first mismatch. All twelve must match
        // for true.
        if (JceUtil.equals(this.mid, other.mid) && JceUtil.equals(this.imei1, other.imei1) && JceUtil.equals(this.imsi1, other.imsi1) && JceUtil.equals(this.imei2, other.imei2) && JceUtil.equals(this.imsi2, other.imsi2) && JceUtil.equals(this.macAddr, other.macAddr) && JceUtil.equals(this.xResolution, other.xResolution) && JceUtil.equals(this.yResolution, other.yResolution) && JceUtil.equals(this.brand, other.brand) && JceUtil.equals(this.mode, other.mode) && JceUtil.equals(this.manufacture, other.manufacture) && JceUtil.equals(this.product, other.product)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Always returns 0 after printing a stack trace. A HashMap or HashSet keyed on DeviceInfo
        // therefore puts every entry in the same bucket.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        // Object.clone gives a shallow copy. The strings are immutable and the resolutions are
        // primitives, so the copy shares no mutable state.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final String getMid() {
        return this.mid;
    }

    public final void setMid(String mid) {
        this.mid = mid;
    }

    public final String getImei1() {
        return this.imei1;
    }

    public final void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public final String getImsi1() {
        return this.imsi1;
    }

    public final void setImsi1(String imsi1) {
        this.imsi1 = imsi1;
    }

    public final String getImei2() {
        return this.imei2;
    }

    public final void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public final String getImsi2() {
        return this.imsi2;
    }

    public final void setImsi2(String imsi2) {
        this.imsi2 = imsi2;
    }

    public final String getMacAddr() {
        return this.macAddr;
    }

    public final void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public final int getXResolution() {
        return this.xResolution;
    }

    public final void setXResolution(int xResolution) {
        this.xResolution = xResolution;
    }

    public final int getYResolution() {
        return this.yResolution;
    }

    public final void setYResolution(int yResolution) {
        this.yResolution = yResolution;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final String getMode() {
        return this.mode;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final String getManufacture() {
        return this.manufacture;
    }

    public final void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public final String getProduct() {
        return this.product;
    }

    public final void setProduct(String product) {
        this.product = product;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // These tag numbers must stay identical to readFrom's. A new field would need an unused
        // tag, 12 or above, on both sides.
        _os.write(this.mid, 0);
        _os.write(this.imei1, 1);
        _os.write(this.imsi1, 2);
        _os.write(this.imei2, 3);
        _os.write(this.imsi2, 4);
        _os.write(this.macAddr, 5);
        _os.write(this.xResolution, 6);
        _os.write(this.yResolution, 7);
        _os.write(this.brand, 8);
        _os.write(this.mode, 9);
        _os.write(this.manufacture, 10);
        _os.write(this.product, 11);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Every read passes required as true, and each field is replaced by the decoded value.
        this.mid = _is.readString(0, true);
        this.imei1 = _is.readString(1, true);
        this.imsi1 = _is.readString(2, true);
        this.imei2 = _is.readString(3, true);
        this.imsi2 = _is.readString(4, true);
        this.macAddr = _is.readString(5, true);
        // Passing the current value selects the int overload of read. The same applies to
        // yResolution below.
        this.xResolution = _is.read(this.xResolution, 6, true);
        this.yResolution = _is.read(this.yResolution, 7, true);
        this.brand = _is.readString(8, true);
        this.mode = _is.readString(9, true);
        this.manufacture = _is.readString(10, true);
        this.product = _is.readString(11, true);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.mid, "mid");
        _ds.display(this.imei1, "imei1");
        _ds.display(this.imsi1, "imsi1");
        _ds.display(this.imei2, "imei2");
        _ds.display(this.imsi2, "imsi2");
        _ds.display(this.macAddr, "macAddr");
        _ds.display(this.xResolution, "xResolution");
        _ds.display(this.yResolution, "yResolution");
        _ds.display(this.brand, "brand");
        _ds.display(this.mode, "mode");
        _ds.display(this.manufacture, "manufacture");
        _ds.display(this.product, "product");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but product passes true so a separator follows it. product, the last field,
        // passes false.
        _ds.displaySimple(this.mid, true);
        _ds.displaySimple(this.imei1, true);
        _ds.displaySimple(this.imsi1, true);
        _ds.displaySimple(this.imei2, true);
        _ds.displaySimple(this.imsi2, true);
        _ds.displaySimple(this.macAddr, true);
        _ds.displaySimple(this.xResolution, true);
        _ds.displaySimple(this.yResolution, true);
        _ds.displaySimple(this.brand, true);
        _ds.displaySimple(this.mode, true);
        _ds.displaySimple(this.manufacture, true);
        _ds.displaySimple(this.product, false);
    }
}
