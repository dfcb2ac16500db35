/*
 * Gets one coarse location fix from the Android LocationManager, turns it into an address with
 * Geocoder and hands the coordinates to a BDLocationInterface on the GL thread. A caller calls
 * requestLocation, which stores the listener and runs start on the UI thread. start asks for a
 * single update on the main looper, and onLocationChanged then geocodes the fix, rebuilds
 * locationData and calls the listener. latitude and longitude are written on the main looper and
 * read inside the GL-thread callback. The constructor reads MainActivityHolder.ACTIVITY, so that
 * must be set before the first getInstance call.
 */
package com.misarel.hellolua.baidu.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import androidx.core.app.ActivityCompat;
import androidx.core.app.AppOpsManagerCompat;

import com.misarel.android.BaseActivity;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BDLocationService implements LocationListener {

	private static BDLocationService instance = null;

	/**
	 * Stays 0.0 until the first fix arrives, and holds the raw fix rather than the geocoded
	 * address position.
	 */
	private double latitude = 0.0;

	private double longitude = 0.0;

	/**
	 * Null until the first successful reverse geocode. After that, each success replaces it with a
	 * new map.
	 */
	private Map<String, Object> locationData;

	private BaseActivity mActivity = null;

	private LocationManager locationManager = null;
	/**
	 * Holds the listener from the most recent requestLocation call; a later call replaces it.
	 */
	private BDLocationInterface bdLocationInterface;

	public static BDLocationService getInstance() {
		if (BDLocationService.instance == null) {
			synchronized (BDLocationService.class) {
				BDLocationService.instance = new BDLocationService();
			}
		}
		return BDLocationService.instance;
	}

	private BDLocationService() {
		mActivity = MainActivityHolder.ACTIVITY;
		locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public void onLocationChanged(Location location) {
        // Runs on the main looper because start passes Looper.getMainLooper(). The raw coordinates
        // are stored before geocoding, so getLatitude and getLongitude reflect the fix even when
        // geocoding fails.
        latitude = location.getLatitude();
        longitude = location.getLongitude();
		LogUtils.d("LocationService" , "onLocationChanged:"+location.toString());
	    Geocoder geoCoder = new Geocoder(mActivity, Locale.SIMPLIFIED_CHINESE);
		try {
			// Asks for at most one address. If the list is empty, the listener is not called and
			// locationData keeps its old value. If the lookup throws, the exception is caught,
			// locationData keeps its old value and the listener still gets the raw fix.
			List<Address> addressList = geoCoder.getFromLocation(latitude, longitude, 1);
			if(addressList.size()>0){
				final Address address = addressList.get(0);
				// The callback passes longitude first and then latitude, both taken from the raw
				// fix, while the map holds the address's own coordinates.
				mActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						updateLocationData(address);

						if(bdLocationInterface != null){
							bdLocationInterface.onReceiveLocation(longitude,latitude);
						}

					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
			mActivity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if(bdLocationInterface != null){
						bdLocationInterface.onReceiveLocation(longitude,latitude);
					}
				}
			});
		}
	}

	private void updateLocationData(Address address){
		// A fresh map is built instead of clearing the old one, so a map already returned by
		// getLocationData is left as it was.
		locationData = new HashMap<>();
		locationData.put("latitude",address.getLatitude());
		locationData.put("longitude",address.getLongitude());
		StringBuilder addr = new StringBuilder();
		// The address lines are joined with no separator. If the address has no lines the index is
		// -1, the loop never runs and addrStr is empty.
		for(int i = 0 ; i <=address.getMaxAddressLineIndex();i++){
			addr.append(address.getAddressLine(i));
		}
		locationData.put("addrStr",addr.toString());
		locationData.put("province",address.getAdminArea());
		locationData.put("city",address.getLocality());
		// cityCode is always 0.
		locationData.put("cityCode",0);
		locationData.put("district",address.getSubLocality());
		locationData.put("country",address.getCountryName());
		locationData.put("countryCode",address.getCountryCode());
		LogUtils.d("LocationService", "locationData: "+locationData.toString());
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		LogUtils.d("LocationService" , "onStatusChanged:"+status);
	}

	@Override
	public void onProviderEnabled(String provider) {
		LogUtils.d("LocationService" , "onProviderEnabled:"+provider);
	}

	@Override
	public void onProviderDisabled(String provider) {
		LogUtils.d("LocationService" , "onProviderDisabled:"+provider);
	}


	public void start() {
		// Without coarse permission this only logs and returns, so the listener is never called
		// for this request.
		if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			LogUtils.e("LocationService", "location permission not granted");
			return;
		}
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		criteria.setAltitudeRequired(false);
		criteria.setSpeedRequired(false);
		criteria.setCostAllowed(false);

		// Only enabled providers count. A null result means none matched, so nothing is requested
		// and no callback follows.
		String bestProvider = locationManager.getBestProvider(criteria, true);
		LogUtils.d("LocationService", "getBestProvider=" + bestProvider);
		if(bestProvider != null){
			// A single update delivers one fix; after it, this listener gets no more locations
			// unless start runs again.
			locationManager.requestSingleUpdate(bestProvider,this, Looper.getMainLooper());
		}
	}

	public void requestLocation(BDLocationInterface bdLocationInterface) {
		this.bdLocationInterface = bdLocationInterface;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BDLocationService.this.start();
			}
		});
	}

	public void stop() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Removes the singleton listener on the UI thread, the same thread where start
				// registered it.
				locationManager.removeUpdates(instance);
			}
		});
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public Map<String, Object> getLocationData() {
		return locationData;
	}

	/**
	 * Checks the runtime permission for this process's pid and uid, then the matching app op.
	 */
	public static boolean checkPermission(String permission) {
		final Activity context = MainActivityHolder.ACTIVITY;
		int pid = Process.myPid();
		int uid = Process.myUid();
		String packageName;
		try {
			packageName = context.getPackageManager().getPackageInfo(context.getPackageName(),
					0).packageName;
		} catch (Exception e) {
			// If the package lookup throws, the check reports the permission as granted.
			return true;
		}
		int res = context.checkPermission(permission, pid, uid);
		if (res == PackageManager.PERMISSION_DENIED) {
			return false;
		}
		// check with app ops
		final String op = AppOpsManagerCompat.permissionToOp(permission);
		// When the permission has no app op, the runtime check alone decides.
		if (op == null) {
			return true;
		}
		// Records the op for this package; any mode other than MODE_ALLOWED counts as denied.
		int mode = AppOpsManagerCompat.noteProxyOp(context, op, packageName);
		return mode == AppOpsManagerCompat.MODE_ALLOWED;
	}
}
