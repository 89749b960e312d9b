/*
 * Copies the "data" object of a version-check reply into an App_version after JsonGet.general
 * validates the reply. The number is read as an int; the other fields are read as strings.
 */
package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.vo.App_version;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新json解析类
 *
 */
public class JsonGetApp_version {

	public static App_version getData(String JSONString) throws NetWorkError{
		try {
			JsonGet.general(JSONString);
			App_version app_version = new App_version();
			JSONObject j = new JSONObject(JSONString);
			
			j = j.optJSONObject("data");
			app_version.app_version_type = j.optString("app_version_type");
			// A missing number reads as 0.
			app_version.app_version_number = j.optInt("app_version_number");
			app_version.app_version_name = j.optString("app_version_name");
			app_version.app_version_content = j.optString("app_version_content");
			app_version.app_version_file = j.optString("app_version_file");
			
			// Only "Y" or "y" sets the flag; any other value, including a missing key, leaves it
			// unassigned.
			if(j.optString("app_version_is_important").equalsIgnoreCase("Y"))
				app_version.app_version_is_important = true;
			
			app_version.app_version_addtime = j.optString("app_version_addtime");
			
			return app_version;
		} catch (JSONException e) {
			e.printStackTrace();
			mDebugTool.write(JsonGetApp_version.class.toString(), e.getMessage());
			// The failure is logged through mDebugTool before null is returned.
			return null;
		}
	}
}
