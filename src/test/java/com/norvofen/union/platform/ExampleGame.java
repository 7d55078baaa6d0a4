/*
 * Runs one scripted game session under Robolectric against the stub channel SDK: init, login, role
 * upload, purchase, account switch, logout and quit. Every listener event and every
 * android.util.Log line is printed to stdout so the flow can be read in order.
 */
package com.norvofen.union.platform;

import android.app.Activity;

import com.flamingo.sdk.access.GPApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The game's part, started by: mvn -q test -Dtest=ExampleGame */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	@Test
	public void play() {
		// Sends Log output, including Tools.showText, to stdout.
		ShadowLog.stream = System.out;
		NorvofenBase base = new NorvofenBase();
		base.Init(Robolectric.buildActivity(Activity.class).setup().get(), new BaseFunction.Listener() {
			@Override
			public void onEvent(String event, Map<String, String> params) {
				System.out.println("game: " + event + " " + params);
			}
		});
		base.PlatformLogin();
		// The same map is later reused for the payment, so common then holds both the role values
		// and MoneyAmount.
		Map<String, String> info = new HashMap<String, String>();
		info.put("RoleId", "10001");
		info.put("RoleName", "Hero");
		info.put("ServerId", "1");
		info.put("Balance", "100");
		base.UploadUserInfo(info);
		// Runs the queued main-looper work, which is where the upload result is shown.
		ShadowLooper.idleMainLooper();
		info.put("MoneyAmount", "6");
		base.PlatformPay("order-1", info);
		((GPApiStandIn) base.mIGPApi).switchAccount();
		// The switch test expects a second Platform_loginSuccess only after main-looper time is
		// advanced this far.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		base.LoginOut();
		base.Quit();
	}
}
