/*
 * Error carrying the server's error, message and response fields. It extends Error, so the
 * parsers' catch of JSONException never catches it and it reaches their callers.
 */
package com.ralmeria.NetWork;

/**
 * 网络异常的类<br>
 * json解析时，若error不为0，里面包含了错误信息
 *
 */
public class NetWorkError extends Error {
	private static final long serialVersionUID = -1959754559284990991L;
	
	/**
	 * error为0无异常，否则message为异常信息
	 */
	public String error;
	
	/**
	 * 若error不为0，里面包含了错误信息
	 */
	public String message;
	public String response;
	
	public NetWorkError(){
		
	}
	/**
	 * Marks the error as "1", the same nonzero code JsonGet.general uses for its own failures.
	 */
	public NetWorkError(String msg){
		this.error = "1";
		this.message = msg;
	}
}
