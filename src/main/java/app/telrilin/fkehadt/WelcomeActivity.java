/*
 * Splash screen. It hashes the app's signing certificate, compares the result with a fixed value
 * and exits the process on mismatch. It then starts the AoiSDK client with a OneCallback bound to
 * this activity. After a two-second CountDownTimer it opens ListActivity with a fade and finishes,
 * and onDestroy cancels the timer so it cannot fire later.
 */
package app.telrilin.fkehadt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.Window;
import android.widget.ImageView;

import app.telrilin.fkcaify.aoe.OneCallback;

import com.cmcc.aoe.sdk.AoiSDK;
import com.gonglu.fkehadt.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WelcomeActivity extends Activity {

	private AoiSDK aoi;
	public OneCallback cb;
	ImageView welcomeContent = null;
	CountDownTimer downTimer = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android throws unless requestWindowFeature runs before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		if(!getKeyId().equals("AYJ1d+RPLOhMr6tAzZnDOj3Wa5c="))
		{
			System.exit(0);
		}	
		aoi = new AoiSDK();
		cb= new OneCallback();
		cb.setContext(WelcomeActivity.this);
		aoi.init(getApplicationContext(), "YOUR_AOE_APP_ID", cb);
	
		welcomeContent = findViewById(R.id.welcome_content);
		// 2000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
		downTimer = new CountDownTimer(2000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				Intent intent = new Intent();
				intent.setClass(WelcomeActivity.this, ListActivity.class);
				WelcomeActivity.this.startActivity(intent);
				if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.ECLAIR) {
					WelcomeActivity.this.overridePendingTransition(
							R.anim.alpha_in, R.anim.alpha_out);
				}
				WelcomeActivity.this.finish();
			}
		}.start();
		 
	}
	@Override
	protected void onDestroy() {
		downTimer.cancel();
		super.onDestroy();
	}
	private String getKeyId() {
		PackageInfo packageInfo = null;
		Signature[] signs = null;
		// Stays empty if the package or algorithm lookup fails, so the comparison in onCreate
		// fails and the app exits.
		String sha1_code = "";
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			signs = packageInfo.signatures;
			if (signs.length != 0) {
				//加密方式是SHA1
				Signature sign = signs[0];
				MessageDigest md = null;
				 md = MessageDigest.getInstance("SHA");
				md.update(sign.toByteArray());
				byte[] keyId = md.digest();
				// Flag 0 is Base64.DEFAULT, which ends the output with a newline; the replaceAll
				// below removes it before the comparison.
				sha1_code = Base64.encodeToString(keyId, 0);
				//去掉换行
				sha1_code = sha1_code.replaceAll("", "");
				sha1_code = sha1_code.replaceAll("\n", "");
			}
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NoSuchAlgorithmException e) {
		}
		return sha1_code;
	}
}
