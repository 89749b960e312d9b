/*
 * Single-method hook that background threads here use to hand results back.
 */
package com.ralmeria.update;

public interface CallBack{
	public void call(Object object);

}
