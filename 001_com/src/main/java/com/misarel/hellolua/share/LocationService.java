/*
 * Keeps the last known longitude and latitude and forwards live fixes to a LocationInterface.
 * onCreate must run first: it takes the LocationManager from the activity and picks a provider,
 * preferring GPS. requestLocationUpdate stores the listener and posts message 1 to MainActivity's
 * handler. requestLocationUpdate_UI registers for updates with the chosen provider. Provider
 * enable, disable and status events re-run provider selection, which also refreshes the cached
 * coordinates from the latest last known fix.
 */
package com.misarel.hellolua.share;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.misarel.hellolua.MainActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LocationService {
    private static LocationService instance;
    private Location location;
    private LocationManager locationManager;
    private final LocationListener locationListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            // Each fix updates the cached coordinates before locationInterface is called, so
            // getLongtide and getLatitude match the last value delivered.
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                locationInterface.onLocationChanged(longitude, latitude);
            }
        }



        @Override
        public void onProviderDisabled(String provider)
        {
            Log.d("animal", "onProviderDisabled");
            updateProvider();
        }

        @Override
        public void onProviderEnabled(String provider)
        {
            Log.d("animal", "onProviderEnabled");
            updateProvider();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
            Log.d("animal", "onStatusChanged");
            updateProvider();
        }
    };

    private double longitude;
    private double latitude;
    private Activity activity;
    private String provider;
    private LocationInterface locationInterface;

    public static LocationService getInstance(){
        if(instance == null){
            synchronized (LocationService.class){
                instance = new LocationService();
            }
        }
        return instance;
    }

    /**
     * Nothing here registers for updates, so until requestLocationUpdate_UI runs the coordinates
     * come only from last known fixes. If no LocationManager is obtained, the other methods return
     * early or report false.
     */
    public void onCreate(final Cocos2dxActivity activity) {
        this.activity = activity;


        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager != null) {

            updateProvider();
        }
    }

    public void requestLocationUpdate(LocationInterface locationInterface) {
        this.locationInterface = locationInterface;
        // Requires onCreate to have been given a MainActivity, because the activity is cast here
        // to reach its handler.
        MainActivity mainAc = (MainActivity) activity;
        Message msg = new Message();
        // 交给主线程注册位置更新
        msg.what = 1;
        mainAc.handler.sendMessage(msg);
    }

    public void requestLocationUpdate_UI() {
        if(locationManager == null){
            return;
        }
        try {
            // Asks for updates at most every 2000 ms with no minimum distance, so even small moves
            // are reported. A null provider or a missing permission lands in the catches, which
            // only print the message.
            locationManager.requestLocationUpdates(
                    provider,
                    2000,
                    0,
                    locationListener);
        } catch (IllegalArgumentException e) {
            System.out.print(e.getMessage());
        } catch (RuntimeException e){
            System.out.print(e.getMessage());
        }
    }

    /**
     * 获取经度
     */
    public double getLongtide() {
        return longitude;
    }
    /**
     * 获取纬度
     */
    public double getLatitude() {
        return latitude;
    }

    public boolean isGPSEnabled(){
        if(locationManager == null){
            return false;
        }
        try {
            // A missing provider and any runtime error are both reported as disabled.
            return locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER);
        } catch(Exception ex)
        {
            System.out.print(ex.getMessage());
        }
        return false;
    }

    public boolean isNETEnabled(){
        if(locationManager == null){
            return false;
        }
        try {
            return locationManager.isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex)
        {
            System.out.print(ex.getMessage());
        }
        return false;
    }



    /**
     * Example: if GPS and network are both on but GPS has no last known fix, provider becomes
     * network and the coordinates come from network's last fix. If neither provider is enabled,
     * provider keeps its earlier value, or stays null on the first call, and then nothing is read.
     */
    public void updateProvider() {
        if(locationManager == null){
            return ;
        }
        boolean gpsEnabled =  isGPSEnabled();
        boolean netEnabled =  isNETEnabled();
        if(gpsEnabled){
            provider = LocationManager.GPS_PROVIDER;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                System.out.print(e.getMessage());
            }
            if(location == null && netEnabled){
                provider = LocationManager.NETWORK_PROVIDER;
            }
        }else{
            if(netEnabled){
                provider = LocationManager.NETWORK_PROVIDER;
            }
        }

        if(provider == null){
            return ;
        }
        try {
            location = locationManager.getLastKnownLocation(provider);

            // A null last known fix leaves the previously cached coordinates in place; both are
            // 0.0 until the first fix.
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
        } catch (SecurityException e) {
            System.out.print(e.getMessage());
        } catch (IllegalArgumentException e) {
            System.out.print(e.getMessage());
        }
    }
}
