/*
 * Reads single settings from a properties file among the app's assets.
 */
package com.norvofen.union.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyUtil {
	/** The key's value in the union's config among the app's assets, else defaultValue. */
	public static String getConfig(Context context, String key, String defaultValue) {
		// The asset is opened and parsed again on every call; nothing is cached.
		Properties config = new Properties();
		try (InputStream in = context.getAssets().open("norvofen.properties")) {
			config.load(in);
		} catch (IOException e) {
			// A missing or unreadable file gives the default. A key absent from the file also
			// gives the default, through getProperty.
			return defaultValue;
		}
		return config.getProperty(key, defaultValue);
	}
}
