/*
 * Receives the AoiSDK push client's callbacks for init, register, unregister, posted data and
 * notified data. Every handler returns at once until setContext has supplied a Context. The two
 * payload handlers first turn the byte array into a String with the platform charset.
 */
package app.telrilin.fkcaify.aoe;

import android.content.Context;

import com.cmcc.aoe.sdk.AoiCallback;

public class OneCallback extends AoiCallback {
	private Context mContext;
	public OneCallback() {
		super();
	}
	public void onInit(int code, String msg) {
		if(mContext == null){
			return;
		}
		if (0 == code) {
		} else if (0 > code) {
		} else {
		}
	}
	public void onUnregister(int code) {
		if(mContext == null){
			return;
		}
	}
	public void onRegister(int code, String msg) {
		if(mContext == null){
			return;
		}
		if(0 == code){
		}else{
		}
	}
	public void setContext(Context context){
		mContext = context;
	}
	
	public void onPostData(int code, byte[] data) {
		String msg = new String(data);
		if(mContext == null){
			return;
		}
		if(0 == code){
		}else{
		}
	}
	public void onNotifyData(int code, byte[] data){
		String msg = new String(data);
		if(mContext == null){
			return;
		}
		if(0 == code){
		}else{
		}
	}
}
