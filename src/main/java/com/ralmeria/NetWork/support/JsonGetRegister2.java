/*
 * Maps a short text reply from the verification-code step to a NetWorkError, which is returned
 * rather than thrown unless the reply is null. A reply containing 0#1 means a code was sent,
 * exactly "0" means the code was verified, and anything else sets error "1" with a message picked
 * from the numeric code. Callers check e.error to tell success from failure.
 */
package com.ralmeria.NetWork.support;

import android.util.Log;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;

public class JsonGetRegister2
{
	public static String jsonget_general_notlink;
	public static String jsonget_general_returnunusual;
	public static String jsongetregister2_alreadyregist;
	public static String jsongetregister2_phoneerror;
	public static String jsongetregister2_sendfaild;
	public static String jsongetregister2_sendsuccess;
	public static String jsongetregister2_yanzhengsuccess;
	public static String jsongetregister2_yanzhengerror;
	public static String jsongetregister2_unknow;
	public static String moreapplyvipactivity_apply_cannotnull;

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

			// The replace-and-compare test is true whenever 0#1 occurs anywhere, so "x0#1y" also
			// counts as sent.
			if (json.equalsIgnoreCase("0#1")
					|| json.replace("0#1", "").length() != json.length())
			{
				e.error = "0";
				e.message = jsongetregister2_sendsuccess;

			} else if (json.equalsIgnoreCase("0"))
			{
				e.error = "0";
				e.message = jsongetregister2_yanzhengsuccess;
			} else
			{
				e.error = "1";

				if (tool.isStrEmpty(json))
					e.message = moreapplyvipactivity_apply_cannotnull;

				try
				{
					int o = Integer.parseInt(json);
					// Codes 103 and 10102 both give the phone-error text. For example, "10109"
					// gives the already-registered text and "999" gives the unknown text.
					switch (o)
					{
					case 103:
						e.message = jsongetregister2_phoneerror;
						break;

					case 10101:
						e.message = jsongetregister2_yanzhengerror;
						break;

					case 10102:
						e.message = jsongetregister2_phoneerror;
						break;

					case 10103:
						e.message = jsongetregister2_sendfaild;
						break;

					case 10109:
						e.message = jsongetregister2_alreadyregist;
						break;

					default:
						e.message = jsongetregister2_unknow;
						break;
					}

				} catch (NumberFormatException err)
				{
					// Non-numeric text keeps error "1" but gets the unusual-return message.
					e.message = jsonget_general_returnunusual;
					mDebugTool.write(JsonGetRegister2.class.toString(),
							e.getMessage());
				}
			}
		}
		return e;
	}
}
