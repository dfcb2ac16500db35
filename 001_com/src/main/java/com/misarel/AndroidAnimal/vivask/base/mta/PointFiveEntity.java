/*
 * Supplies latitude and longitude as strings for a point record, taking the location from the
 * entity's DeviceContext when present and otherwise from the shared ClientMetadata instance.
 */
package com.misarel.AndroidAnimal.vivask.base.mta;

import android.location.Location;

import com.misarel.AndroidAnimal.vivacn.sdk.common.ClientMetadata;
import com.misarel.AndroidAnimal.vivacn.sdk.common.mta.DeviceContext;
import com.misarel.AndroidAnimal.vivask.base.o;

/**
 * 五级点数据实体
 * 提供字段lat lng，表示经纬度
 */
public class PointFiveEntity extends PointEntityHecz {

    public String getLat() {
        try {
            // A true o.a().P() makes the getter return null; a Throwable from that call is ignored
            // and the lookup continues.
            if (o.a().P()) {
                return null;
            }
        } catch (Throwable e) {
        }
        DeviceContext deviceContext = getDeviceContext();
        Location location;
        if (deviceContext == null) {
            location = ClientMetadata.getInstance().getLocation();
        } else {
            location = deviceContext.getLocation();
        }
        if (location == null) {
            // With no location the result is the string "0", so null only ever comes from the
            // o.a().P() check.
            return "0";
        }
        return String.valueOf(location.getLatitude());
    }

    public String getLng() {
        try {
            if (o.a().P()) {
                return null;
            }
        } catch (Throwable e) {
        }
        DeviceContext deviceContext = getDeviceContext();
        Location location;
        if (deviceContext == null) {
            location = ClientMetadata.getInstance().getLocation();
        } else {
            location = deviceContext.getLocation();
        }
        if (location == null) {
            return "0";
        }
        // Same steps as getLat; only the coordinate read here differs.
        return String.valueOf(location.getLongitude());
    }
}
