/*
 * Small helpers for logging, toasts and tolerant integer parsing.
 */
package com.norvofen.union.platform;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Tools {
	public static void showText(String text) {
		// The tests read this output by the tag "Norvofen".
		Log.i("Norvofen", text);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Integer.parseInt throws a NumberFormatException for null too, so ToInt(null, n) also logs
	 * and returns 0. For example, ToInt("lots", "Balance") gives 0.
	 */
	public static int ToInt(String value, String name) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			showText(name + " is not a number: " + value);
			return 0;
		}
	}
}
