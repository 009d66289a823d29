package com.vellalia.cjfx.a360;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
