// Stand-in of the channel SDK: each call starts a fresh stand-in session.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {
	public static IGPApi getGPApi() {
		return new GPApiStandIn();
	}

	public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
		callback.onCallBack(getGPApi());
	}
}
