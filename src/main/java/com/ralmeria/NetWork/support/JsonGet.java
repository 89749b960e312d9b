package com.ralmeria.NetWork.support;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.tool.mDebugTool;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonGet {
	/**当 json = null 时的错误信息*/
	public static String jsonget_general_notlink;
	/**当 json 解析异常时的错误信息*/
	public static String jsonget_general_returnunusual;
	
	/**
	 * 检查json通用的部分 
	 * <br>无异常，返回NetWorkError对象
	 * <br>异常则抛出NetWorkError
	 * @param json 传入的json
	 * @return 解析出的通用信息
	 * @throws NetWorkError 异常
	 */
	public static NetWorkError general(String json) throws NetWorkError{
		// The same object is returned on success and thrown on failure.
		NetWorkError e = new NetWorkError();
		
		if(json == null){
			e.error = "1";
			e.message = jsonget_general_notlink;
			mDebugTool.write(JsonGet.class.toString(), e.message);
			throw e;
		}
		
		try {
			JSONObject j = new JSONObject(json);
			// All three keys are required. Any missing one counts as a parse failure and reports
			// jsonget_general_returnunusual.
			e.response = j.getString("response");
			e.error = j.getString("error");
			e.message = j.getString("message");
		} catch (JSONException e1) {
			e.error = "1";
			e.message = jsonget_general_returnunusual;
			mDebugTool.write(JsonGet.class.toString(), e.getMessage());
			throw e;
		}
		
		// Only the exact string "0" counts as success.
		if(!e.error.equals("0")){
			mDebugTool.write(JsonGet.class.toString(), e.message);
			throw e;
		}
		
		return e;
	}
}
