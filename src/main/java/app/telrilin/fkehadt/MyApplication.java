/*
 * Application subclass that holds a static ADStart value of 1 and adds nothing to startup.
 */
package app.telrilin.fkehadt;

import android.app.Application;

public class MyApplication extends Application{
	public static int ADStart = 1;
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
