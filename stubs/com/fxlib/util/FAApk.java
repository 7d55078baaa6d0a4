// Replacement for the fxlib utility: a Handler on the main looper.
package com.fxlib.util;

import android.os.Handler;
import android.os.Looper;

public class FAApk {
	public static Handler getMainHandler() {
		return new Handler(Looper.getMainLooper());
	}
}
