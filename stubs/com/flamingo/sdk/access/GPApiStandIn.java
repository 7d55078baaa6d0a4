// Stand-in of the channel SDK's sign-in and billing service: answers at once, on the caller's thread.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.text.TextUtils;

import java.util.UUID;

public class GPApiStandIn implements IGPApi {
	private static int sLastUin;
	/** Only tests set it: orders are otherwise answered unpaid. */
	public boolean mPaid;
	private boolean mInited;
	private String mUin, mToken;
	private IGPSDKInnerEventObserver mEventObserver;

	public void setLogOpen(boolean open) {
	}

	public void onCreate(Activity activity) {
	}

	public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
		mEventObserver = observer;
	}

	public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
		mInited = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
		GPSDKInitResult result = new GPSDKInitResult();
		result.mInitErrCode = mInited ? 0 : 2;
		obsv.onInitFinish(result);
	}

	public void login(Activity activity, IGPUserObsv obsv) {
		GPUserResult result = new GPUserResult();
		if (mInited) {
			newAccount();
		} else {
			result.mErrCode = 1;
			result.mExt = "sdk not initialised";
		}
		obsv.onFinish(result);
	}

	private void newAccount() {
		mUin = String.valueOf(++sLastUin);
		mToken = UUID.randomUUID().toString();
	}

	/** The player's switch in the SDK's own screens. */
	public void switchAccount() {
		newAccount();
		mEventObserver.onSdkSwitchAccount();
	}

	public void logout() {
		mUin = mToken = null;
		mEventObserver.onSdkLogout();
	}

	public String getLoginUin() {
		return mUin;
	}

	public String getLoginToken() {
		return mToken;
	}

	public String getAccountName() {
		return "player" + mUin;
	}

	public String getVersion() {
		return "1.0-standin";
	}

	public String getChannelName() {
		return "standin";
	}

	public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
		GPPayResult result = new GPPayResult();
		if (mUin == null)
			result.mErrCode = -1;
		else if (!(payment.mItemPrice > 0) || TextUtils.isEmpty(payment.mSerialNumber))
			result.mErrCode = -2;
		else
			result.mErrCode = mPaid ? 0 : 4;
		obsv.onPayFinish(result);
	}

	public void exit(IGPExitObsv obsv) {
		GPExitResult result = new GPExitResult();
		result.mResultCode = 1;
		obsv.onExitFinish(result);
	}

	public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
		GPUploadPlayerInfoResult result = new GPUploadPlayerInfoResult();
		result.mResultCode = mUin != null && !TextUtils.isEmpty(info.mPlayerId) && !TextUtils.isEmpty(info.mServerId) ? 0 : 1;
		obsv.onUploadFinish(result);
	}
}
