/*
 * Each time it is started, this service reruns the push SDK's init with a OneCallback holding this
 * service. START_NOT_STICKY means the system does not recreate it after the process is killed.
 */
package app.telrilin.fkcaify.aoe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cmcc.aoe.sdk.AoiSDK;

/**
 * Binds the app to push again, as WelcomeActivity does at launch.
 */
public class BindAoeService extends Service {
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		OneCallback cb = new OneCallback();
		cb.setContext(this);
		new AoiSDK().init(getApplicationContext(), "YOUR_AOE_APP_ID", cb);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
