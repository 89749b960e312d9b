/*
 * Single-method callback that receives a string; CallBackLocalNumber uses it to deliver a phone
 * number.
 */
package com.ralmeria.tool;

public interface StringCallback {
public void call_back(String str);
}
