package com.misarel.hellolua.baidu.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BDLocationServiceTest.OneAddressGeocoder.class)
public class BDLocationServiceTest {

    /** The device's geocoding service: it names one address, at the fix rounded to 0.01. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.SIMPLIFIED_CHINESE);
            address.setLatitude(Math.round(latitude * 100) / 100.0);
            address.setLongitude(Math.round(longitude * 100) / 100.0);
            address.setAddressLine(0, "Shanghai");
            return Collections.singletonList(address);
        }
    }

    private final List<String> received = new ArrayList<>();
    private final List<Boolean> onGlThread = new ArrayList<>();
    private MainActivity main;

    @Before
    public void startGame() throws Exception {
        // the service is a process-wide singleton bound to the activity it first saw
        Field instance = BDLocationService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void requestAndFix() {
        LocationManager manager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        BDLocationService.getInstance().requestLocation((lon, lat) -> {
            received.add(lon + "," + lat);
            onGlThread.add(Looper.myLooper() == Looper.getMainLooper());
        });
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(121.4737);
        fix.setLatitude(31.2304);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCoarseFixReachesTheGameAsLongitudeThenLatitude() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        requestAndFix();
        assertEquals(List.of("121.4737,31.2304"), received);
        assertEquals(List.of(true), onGlThread);
        assertEquals(31.23, (double) BDLocationService.getInstance().getLocationData().get("latitude"), 0);
        assertEquals("Shanghai", BDLocationService.getInstance().getLocationData().get("addrStr"));
    }

    @Test
    public void withoutThePermissionNothingComesBack() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        requestAndFix();
        assertTrue(received.isEmpty());
    }
}
