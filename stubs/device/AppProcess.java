/*
 * Stands in for an Android 4.1 device: plays app_process and the "activity" and "power" system
 * services. Each service prints every call it gets and returns the default of its return type.
 */
package device;

import android.app.IActivityManager;
import android.os.IBinder;
import android.os.IPowerManager;
import android.os.ServiceManager;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AppProcess {

	static {
		Map<String, IBinder> services = new HashMap<String, IBinder>();
		services.put("activity", service("activity", IActivityManager.class));
		services.put("power", service("power", IPowerManager.class));
		ServiceManager.initServiceCache(services);
	}

	private static IBinder service(final String name, Class<?> type) {
		return (IBinder) Proxy.newProxyInstance(AppProcess.class.getClassLoader(), new Class<?>[]{IBinder.class, type}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				// A real remote binder returns null from queryLocalInterface, but this stub
				// returns the proxy itself, so callers get the printing proxy as the service
				// interface.
				if (m.getName().equals("queryLocalInterface")) {
					return proxy;
				}
				System.out.println(name + "." + m.getName() + Arrays.toString(args == null ? new Object[0] : args));
				Class<?> t = m.getReturnType();
				return t.isPrimitive() && t != void.class ? Array.get(Array.newInstance(t, 1), 0) : null;
			}
		});
	}

	/**
	 * Runs the main of the class named by the first argument with the remaining arguments.
	 */
	public static void main(String[] args) throws Exception {
		Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
	}

}
