/*
 * Gets the power manager binder and asks it to reboot, passing the first argument as the reason,
 * or null when none.
 */
package com.qihoo360.utils;

import android.os.IBinder;
import android.os.IPowerManager;
import android.os.ServiceManager;

public class Reboot {

	public static void main(String[] args) {
		try {
			IBinder b = ServiceManager.getService("power");
			IPowerManager pm = IPowerManager.Stub.asInterface(b);
			String reason = null;
			if (args != null && args.length > 0) {
				reason = args[0];
			}
			pm.reboot(reason);
		} catch (Throwable e) {
		}
	}

}
