/*
 * Checks under Robolectric that a boot-completed broadcast leads to BindAoeService being started.
 * It then runs that service's create and start command with the captured intent, so its push init
 * runs against the stub SDK.
 */
package app.telrilin.fkcaify.aoe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RebindReceiverTest {
	@Test
	public void bootBroadcastStartsBindService() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered on the main looper, so the looper must idle before the
		// started service can be read.
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BindAoeService.class.getName(), started.getComponent().getClassName());
		// No assertion follows: this passes as long as onStartCommand throws nothing.
		Robolectric.buildService(BindAoeService.class, started).create().startCommand(0, 1);
	}
}
