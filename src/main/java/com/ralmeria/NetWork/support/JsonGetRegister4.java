/*
 * Reads a JSON reply with response, error and message into a NetWorkError, throwing it when error
 * is anything other than "0" and returning it otherwise. A JSONException, from unparsable text or
 * any missing key, ends with error "0" and the register-success text; fields read before the
 * failure keep their values.
 */
package com.ralmeria.NetWork.support;

import android.util.Log;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGetRegister4
{
	public static String jsonget_general_notlink;
	public static String jsongetregister4_registsuccess;

	public static NetWorkError getData(String json) throws NetWorkError
	{
		NetWorkError e = new NetWorkError();

		if (json == null)
		{
			e.error = "1";
			e.message = jsonget_general_notlink;
			Log.d("NetWorkError",e.message);
			throw e;
		} else
		{
			try
			{
				JSONObject jObject = new JSONObject(json);

				{
					// getString, unlike optString, throws when a key is absent, which sends
					// control to the catch block.
					e.response = jObject.getString("response");
					e.error = jObject.getString("error");
					e.message = jObject.getString("message");
					if (!e.error.equalsIgnoreCase("0"))
						throw e;

				}

			} catch (JSONException e1)
			{
				e1.printStackTrace();
				e.error = "0";
				e.message = jsongetregister4_registsuccess;

				mDebugTool.write(JsonGetRegister4.class.toString(), e.getMessage());
			}

		}
		return e;
	}

}
