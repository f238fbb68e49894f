// Stand-in for the AOE push SDK's callback, which no registry serves.
package com.cmcc.aoe.sdk;

public abstract class AoiCallback {
	public abstract void onInit(int code, String msg);

	public abstract void onRegister(int code, String msg);

	public abstract void onUnregister(int code);

	public abstract void onPostData(int code, byte[] data);

	public abstract void onNotifyData(int code, byte[] data);
}
