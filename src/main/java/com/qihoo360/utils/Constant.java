/*
 * Holds one compile-time boolean switch, set to false.
 */
package com.qihoo360.utils;

public class Constant {
	public static final boolean LOGD_ENABLED = false;
}
