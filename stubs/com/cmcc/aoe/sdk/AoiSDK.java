// Stand-in for the AOE push SDK, whose push server can't be reached here: init only hands its result to the callback.
package com.cmcc.aoe.sdk;

import android.content.Context;

public class AoiSDK {
	public void init(Context context, String appId, AoiCallback callback) {
		callback.onInit(0, appId);
	}
}
