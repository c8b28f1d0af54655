/*
 * Asks the activity manager to start a reboot or shutdown activity, chosen by the first
 * command-line argument. main builds the Intent, then tries two startActivity call shapes in turn:
 * a reflective 13-argument form and a direct 10-argument form. Each attempt catches and prints its
 * own failure, so the second still runs if the first throws.
 */
package com.qihoo360.utils;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.app.IApplicationThread;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import java.lang.reflect.Method;

public class Power {

	public static void main(String[] args) {
		try {
			IActivityManager am = ActivityManagerNative.getDefault();
			final String action;
			if (args != null && args.length > 0) {
				action = args[0];
			} else {
				// With no argument the action is empty, which matches neither keyword, so main
				// returns without a call.
				action = "";
			}
			Intent intent = null;
			if ("reboot".equals(action)) {
				intent = new Intent("android.intent.action.REBOOT");
			} else if ("shutdown".equals(action)) {
				intent = new Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN");
			} else {
				return;
			}
			startActivityLegacy(am, intent);
			startActivity(am, intent);

		} catch (Throwable e) {
		}
	}

	// Calls the older 13-argument startActivity through reflection
	private static final void startActivityLegacy(IActivityManager am, Intent intent) {
		try {
			Class<?> clazz = am.getClass();
			// getMethod throws when this exact parameter list is absent, and the catch below
			// prints that failure.
			Method m = clazz.getMethod("startActivity", new Class<?>[]{IApplicationThread.class, Intent.class, String.class, Uri[].class, int.class, IBinder.class, String.class, int.class, boolean.class, boolean.class, String.class, ParcelFileDescriptor.class, boolean.class});
			final String resolvedType = null;

			final IBinder resultTo = null;
			final String resultWho = null;
			final int requestCode = 0;

			final int flags = 0;
			final boolean oneway = false;
			final Uri[] grantedUriPermissions = null;
			final boolean debug = false;

			final String profileFile = null;
			final ParcelFileDescriptor profileFd = null;
			final boolean autoStopProfiler = false;

			// Argument order must match the parameter types looked up above; the caller thread is
			// passed as null.
			m.invoke(am, new Object[]{null, intent, resolvedType, grantedUriPermissions, flags, resultTo, resultWho, requestCode, oneway, debug, profileFile, profileFd, autoStopProfiler});

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static final void startActivity(IActivityManager am, Intent intent) {
		try {
			String resolvedType = null;
			IBinder resultTo = null;
			String resultWho = null;
			int requestCode = 0;
			String profileFile = null;
			ParcelFileDescriptor fd = null;
			// Bound to a 10-argument signature at compile time; if it is absent at runtime, the
			// error is caught below.
			am.startActivity(null, intent, resolvedType, resultTo, resultWho, requestCode, 0,
					profileFile, fd, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
