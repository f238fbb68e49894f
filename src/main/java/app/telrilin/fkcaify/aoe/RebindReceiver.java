/*
 * Starts BindAoeService with an explicit Intent on every broadcast it receives, ignoring that
 * broadcast's action and extras.
 */
package app.telrilin.fkcaify.aoe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RebindReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent i = new Intent(context, BindAoeService.class);
		context.startService(i);
	}
}
