/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.ralmeria;

public interface VoidCallback {
	public abstract void comment_success();
}
