/*
 * Interprets a plain-number reply as how many verification messages were sent today and reports it
 * through a NetWorkError. A count below 5 is returned with error "0". A count of 5 or more, a null
 * reply or non-numeric text is thrown with error "1". The static texts must be assigned before
 * getData runs.
 */
package com.ralmeria.NetWork.support;

import android.util.Log;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;

public class JsonGetRegister1
{
	public static String jsonget_general_notlink;
	public static String jsonget_general_returnunusual;
	public static String jsongetregister1_today_sent;
	public static String jsongetregister1_ci;
	public static String jsongetregister1_nosurplus;
	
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
				// Example: "3" returns error "0" with today_sent + 3 + ci, while "5" appends
				// nosurplus and throws.
				int x = Integer.parseInt(json);
				e.message = jsongetregister1_today_sent + x + jsongetregister1_ci;
				e.error = "0";
				if (x >= 5)
				{
					e.error = "1";
					
					e.message += jsongetregister1_nosurplus;

					throw e;
				}
			} catch (NumberFormatException err)
			{
				e.error = "1";
				e.message = jsonget_general_returnunusual;

				mDebugTool.write(JsonGetRegister1.class.toString(), e.getMessage());
				throw e;
			}

		}
		return e;
	}
}
