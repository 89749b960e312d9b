package com.ralmeria;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
