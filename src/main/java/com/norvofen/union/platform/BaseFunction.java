/*
 * Defines the game-facing side of a platform adapter. Each public method stores its arguments in
 * shared state and then calls the matching abstract hook, which a subclass implements against its
 * channel SDK. The subclass reports each outcome through the protected helpers, which pass it to
 * the Listener under the helper's own name. Init must run first, because it sets the activity and
 * the listener that every other path relies on. Pay and role values build up in common, which
 * SdkInfo reads. Login values build up in loginParams and go out as a copy with
 * Platform_loginSuccess.
 */
package com.norvofen.union.platform;

import android.app.Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseFunction {
	/** Tells the game each outcome, named after the method that reports it. */
	public interface Listener {
		void onEvent(String event, Map<String, String> params);
	}

	protected Activity activity;
	protected String LtOrderId;
	/**
	 * Package-private so SdkInfo can read it. setCommon only adds to this map and nothing here
	 * clears it, so role values from UploadUserInfo are still present at a later PlatformPay, and
	 * a key given again keeps its newest value.
	 */
	final Map<String, String> common = new HashMap<String, String>();
	private final Map<String, String> loginParams = new HashMap<String, String>();
	private Listener listener;

	public abstract void _Init();

	public abstract void _PlatformLogin();

	public abstract void _LoginOut();

	public abstract void _PlatformPay();

	public abstract void _Quit();

	public abstract void _ShowToolbar();

	public abstract void _HideToolbar();

	public abstract void _OnResume();

	public abstract void _OnStop();

	public abstract void _UploadUserInfo();

	public abstract void _UploadExample();

	public void Init(Activity activity, Listener listener) {
		this.activity = activity;
		this.listener = listener;
		_Init();
	}

	public void PlatformLogin() {
		_PlatformLogin();
	}

	public void LoginOut() {
		_LoginOut();
	}

	public void PlatformPay(String LtOrderId, Map<String, String> payInfo) {
		// Stored before the hook runs so that _PlatformPay can read the order id from the field.
		this.LtOrderId = LtOrderId;
		setCommon(payInfo);
		_PlatformPay();
	}

	public void Quit() {
		_Quit();
	}

	public void OnResume() {
		_OnResume();
	}

	public void OnStop() {
		_OnStop();
	}

	public void UploadUserInfo(Map<String, String> roleInfo) {
		setCommon(roleInfo);
		_UploadUserInfo();
	}

	public void UploadExample() {
		_UploadExample();
	}

	/**
	 * HashMap.putAll throws a NullPointerException on a null map, so a null roleInfo or payInfo
	 * fails here before its hook is reached.
	 */
	protected void setCommon(Map<String, String> map) {
		common.putAll(map);
	}

	protected void AddLoginParams(String key, String value) {
		loginParams.put(key, value);
	}

	/**
	 * Collections.emptyMap is immutable, so a listener cannot change these params. Any report made
	 * before Init throws a NullPointerException, because listener is still null.
	 */
	private void tell(String event) {
		listener.onEvent(event, Collections.<String, String>emptyMap());
	}

	protected void initSuccess() {
		tell("initSuccess");
	}

	protected void initFail() {
		tell("initFail");
	}

	protected void Platform_loginSuccess() {
		// Sends a copy, so a listener that keeps or changes the map does not touch loginParams,
		// which also keeps entries from earlier logins until they are overwritten.
		listener.onEvent("Platform_loginSuccess", new HashMap<String, String>(loginParams));
	}

	protected void Platform_loginFail() {
		tell("Platform_loginFail");
	}

	protected void loginOutSuccess() {
		tell("loginOutSuccess");
	}

	protected void platformSwitchAccount() {
		tell("platformSwitchAccount");
	}

	protected void paySuccess() {
		tell("paySuccess");
	}

	protected void payCancel() {
		tell("payCancel");
	}

	protected void payFail() {
		tell("payFail");
	}

	protected void quitSuccess() {
		tell("quitSuccess");
	}
}
