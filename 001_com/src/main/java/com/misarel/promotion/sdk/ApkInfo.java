package com.misarel.promotion.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The promoted app, read from the promotion server's JSON object (keys as the getters name them,
 * lists as arrays of strings). Without data (no answer) it is an error.
 */
public class ApkInfo {
	private final JSONObject json;

	public ApkInfo() {
		json = null;
	}

	public ApkInfo(String data) throws JSONException {
		json = new JSONObject(data);
	}

	public boolean isError() {
		return json == null;
	}

	public String getPackageName() {
		return json.optString("packageName");
	}

	public int getVersionCode() {
		return json.optInt("versionCode");
	}

	public List<String> getValidPackageNames() {
		return list("validPackageNames");
	}

	public String getIcon() {
		return json.optString("icon");
	}

	public String getName() {
		return json.optString("name");
	}

	public String getBrief() {
		return json.optString("brief");
	}

	public String getDesc() {
		return json.optString("desc");
	}

	public String getDownloadNum() {
		return json.optString("downloadNum");
	}

	public int getRatingValue() {
		return json.optInt("ratingValue");
	}

	public List<String> getImages() {
		return list("images");
	}

	public String getDownloadUrl() {
		return json.optString("downloadUrl");
	}

	private List<String> list(String key) {
		List<String> list = new ArrayList<String>();
		JSONArray array = json.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}
}
