/*
 * Connects the game's common platform layer (BaseFunction) to the IGPApi channel SDK. _Init reads
 * APP_ID and APP_KEY from config, gets an IGPApi from one of two factory paths, registers the
 * inner event observer and starts initSdk. Results come back through the observer fields, which
 * call base-class hooks such as initSuccess, Platform_loginSuccess, paySuccess and quitSuccess.
 * Login, pay, quit and player-info upload each forward to mIGPApi with their matching observer, so
 * _Init must run first or those calls dereference a null mIGPApi.
 */
package com.norvofen.union.platform;

import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.fxlib.util.FAApk;
import com.norvofen.union.NorvofenKey;
import com.norvofen.union.util.PropertyUtil;

import java.util.HashMap;
import java.util.Map;

public class NorvofenBase extends BaseFunction {
	/**
	 * Stays empty until _Init reads it from config; it is later sent as the "appid" login
	 * parameter and as the payment's mReserved.
	 */
	private String APP_ID = "";
	private String APP_KEY = "";
	/**
	 * Code 0 leads to initSuccess and codes 1, 2 and 3 lead to initFail; any other code reaches
	 * neither hook. The log line reads mIGPApi, so mIGPApi must already be assigned when this
	 * callback fires.
	 */
	private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {
		@Override
		public void onInitFinish(GPSDKInitResult initResult) {
			Log.i("NorvofenAdapter", "GPSDKInitResult mInitErrCode: "
					+ initResult.mInitErrCode);
			Log.i("NorvofenAdapter", "loginToken" + mIGPApi.getLoginToken());
			switch (initResult.mInitErrCode) {
			case 0:
				Tools.showText("初始化回调:初始化成功");
				initSuccess();
				break;
			case 1:
				Tools.showText("初始化回调:初始化网络错误");
				initFail();
				break;
			case 2:
				Tools.showText("初始化回调:初始化配置错误");
				initFail();
				break;
			case 3:
				Tools.showText("初始化回调:游戏需要更新");
				initFail();
				break;
			}

		}
	};

	/**
	 * Assigned in _Init and used by every platform method in this class.
	 */
	IGPApi mIGPApi;
	/**
	 * Only mErrCode 0 and 1 are handled; any other code calls no base-class hook.
	 */
	private IGPUserObsv mUserObsv = new IGPUserObsv() {
		@Override
		public void onFinish(GPUserResult result) {
			switch (result.mErrCode) {
			case 0:
				GuoPanLoginSuccess();
				break;
			case 1:
				Platform_loginFail();
				Tools.showText("渠道登录失败， mErrCode:" + result.mErrCode
						+ " mExt:" + result.mExt);
				break;
			}

		}
	};
	/**
	 * Codes 0 and 7 both report paySuccess and 4 reports payCancel. Code 6 only shows text, so the
	 * base class gets no result for that order, and a null payResult also reports nothing. Every
	 * other code reports payFail and shows the ToErrorInfo message.
	 */
	private IGPPayObsv mPayObsv = new IGPPayObsv() {

		@Override
		public void onPayFinish(GPPayResult payResult) {
			if (payResult == null) {
				Tools.showText("支付回调: payResult==null");

			} else {
				switch (payResult.mErrCode) {
				case 0:
					paySuccess();
					break;
				case 4:
					payCancel();
					break;
				case 6:

					Tools.showText("支付回调:后台正在轮循购买");

					break;
				case 7:
					paySuccess();
					break;
				default:
					payFail();
					Tools.showToast(activity, ToErrorInfo(payResult.mErrCode));
					break;
				}
			}

		}
	};
	/**
	 * Only result code 1 reports quitSuccess; codes 6 and 7 just show text and leave the game
	 * running.
	 */
	private IGPExitObsv mExitObsv = new IGPExitObsv() {
		@Override
		public void onExitFinish(GPExitResult exitResult) {
			switch (exitResult.mResultCode) {
			case 1:
				quitSuccess();
				break;
			case 6:
				Tools.showText("退出回调:调用退出弹框失败");
				break;
			case 7:
				Tools.showText("退出回调:调用关闭退出弹框");
				break;
			}

		}

	};

	private IGPUploadPlayerInfoObsv mGPUploadPlayerInfoObsv = new IGPUploadPlayerInfoObsv() {

		@Override
		public void onUploadFinish(final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {

			// Posting to the main handler makes showText run on the main looper, whatever thread
			// onUploadFinish is called on.
			FAApk.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					if (gpUploadPlayerInfoResult.mResultCode == 0) {
						Tools.showText("上报数据回调:成功");
					} else {
						Tools.showText("上报数据回调:失败");
					}
				}
			});
		}
	};

	@Override
	public void _Init() {
		APP_ID = PropertyUtil.getConfig(activity, "APP_ID", "");
		APP_KEY = PropertyUtil.getConfig(activity, "APP_KEY", "");
		// The app's target SDK chooses the factory path below; Build.VERSION_CODES.M is API level
		// 23.
		int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
		Tools.showText("sdkVersion:" + targetSdkVersion);
		final IGPSDKInnerEventObserver eventObserver = new IGPSDKInnerEventObserver() {
			@Override
			public void onSdkLogout() {
				Tools.showText("sdk登出回调:登录成功");
				loginOutSuccess();
			}

			@Override
			public void onSdkSwitchAccount() {
				Tools.showText("onSdkSwitchAccount");
				platformSwitchAccount();
				// 延迟后以新账号重新上报登录
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						GuoPanLoginSuccess();
					}
				}, 4000);
			}
		};

		if (targetSdkVersion >= Build.VERSION_CODES.M) {
			// If this callback runs before the call returns, mIGPApi is already set and the null
			// check below skips the plain factory.
			GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {

				@Override
				public void onCallBack(IGPApi igpApi) {
					mIGPApi = igpApi;
					mIGPApi.setLogOpen(false);
					mIGPApi.onCreate(activity);
					mIGPApi.setSDKInnerEventObserver(eventObserver);

				}
			});

		}
		// Only the fallback path skips setLogOpen and onCreate; both paths register the same
		// eventObserver.
		if(mIGPApi == null)
		{
			mIGPApi = GPApiFactory.getGPApi();
			mIGPApi.setSDKInnerEventObserver(eventObserver);
		}

		// Must come after mIGPApi is assigned on either path; the result arrives in mInitObsv.
		mIGPApi.initSdk(activity, APP_ID, APP_KEY, mInitObsv);
	}

	/**
	 * Reads the SDK's current account fields into the login parameters before
	 * Platform_loginSuccess, so the base class has them when it handles success. It runs after a
	 * code-0 login and again after an account switch.
	 */
	private void GuoPanLoginSuccess() {
		AddLoginParams("appid", APP_ID);
		AddLoginParams("LoginUin", mIGPApi.getLoginUin());
		AddLoginParams("LoginToken", mIGPApi.getLoginToken());
		AddLoginParams("Version", mIGPApi.getVersion());
		AddLoginParams("ChannelName", mIGPApi.getChannelName());
		AddLoginParams("AccountName", mIGPApi.getAccountName());
		Platform_loginSuccess();

	}

	@Override
	public void _PlatformLogin() {
		mIGPApi.login(activity, mUserObsv);

	}

	@Override
	public void _LoginOut() {
		mIGPApi.logout();
	}

	/**
	 * Each listed code maps to a fixed message. For example, errCode 10 fails every test and
	 * returns the initial default text.
	 */
	String ToErrorInfo(int errCode) {
		String info = "未知错误";

		if (errCode == 6)
			info = "支付回调:后台正在轮循购买";
		else if (errCode == 8)
			info = "支付回调:后台购买超时";
		else if (errCode == 2)
			info = "支付回调:余额不足";
		else if (errCode == 1000)
			info = "支付回调:其他错误";
		else if (errCode == 1)
			info = "支付回调:用户被限制";
		else if (errCode == 3)
			info = "支付回调:该订单已经完成";
		else if (errCode == 5)
			info = "支付回调:服务器错误";
		else if (errCode == -1)
			info = "支付回调:无登陆";
		else if (errCode == -2)
			info = "支付回调:参数错误";
		else if (errCode == 9)
			info = "支付回调:登录态失效";

		return info;
	}

	/**
	 * Builds a single-item order from the current SdkInfo. The price comes from MoneyAmount_Float
	 * and the role and server fields identify the buyer.
	 */
	GPSDKGamePayment getPayParams() {
		SdkInfo info = new SdkInfo(this);

		GPSDKGamePayment payParam = new GPSDKGamePayment();
		payParam.mItemName = info.ProductName;
		// 商品描述
		payParam.mPaymentDes = info.ProductDescript;
		payParam.mItemPrice = info.MoneyAmount_Float;
		// 购买数量
		payParam.mItemCount = 1;
		payParam.mCurrentActivity = activity;
		// CP订单号/平台方订单号
		payParam.mSerialNumber = LtOrderId;
		// 计费点
		payParam.mItemId = info.ProductId;
		payParam.mReserved = APP_ID;
		payParam.mPlayerId = info.RoleId;
		payParam.mPlayerNickName = info.RoleName;
		payParam.mServerId = info.ServerId;
		payParam.mServerName = info.ServerName;
		payParam.mRate = 10;
		Tools.showText(payParam.mReserved);
		return payParam;
	}

	@Override
	public void _PlatformPay() {
		mIGPApi.buy(getPayParams(), mPayObsv);
	}

	@Override
	public void _Quit() {
		mIGPApi.exit(mExitObsv);
	}

	@Override
	public void _ShowToolbar() {

	}

	@Override
	public void _HideToolbar() {

	}

	@Override
	public void _OnResume() {
		// The toolbar methods are empty here, so resume and stop currently have no effect.
		_ShowToolbar();
	}

	@Override
	public void _OnStop() {

		_HideToolbar();
	}

	/**
	 * sceneType must be non-null, since equals is called on it. Unmatched values map to 100, the
	 * same as enterServer.
	 */
	int ToSceneType(String sceneType) {
		// For example, a levelUp scene yields 101 and exitServer yields 103.
		int type = 100;

		if (sceneType.equals(NorvofenKey.SCENETYPE_360.enterServer))
			type = 100;
		else if (sceneType.equals(NorvofenKey.SCENETYPE_360.createRole))
			type = 102;
		else if (sceneType.equals(NorvofenKey.SCENETYPE_360.levelUp))
			type = 101;
		else if (sceneType.equals(NorvofenKey.SCENETYPE_360.exitServer))
			type = 103;

		return type;

	}

	@Override
	public void _UploadUserInfo() {
		SdkInfo info = new SdkInfo(this);
		GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
		// SceneType must be non-null, because ToSceneType calls equals on it.
		gpsdkPlayerInfo.mType = ToSceneType(info.SceneType);
		gpsdkPlayerInfo.mGameLevel = info.RoleLevel;
		gpsdkPlayerInfo.mPlayerId = info.RoleId;
		gpsdkPlayerInfo.mPlayerNickName = info.RoleName;
		gpsdkPlayerInfo.mServerId = info.ServerId;
		gpsdkPlayerInfo.mServerName = info.ServerName;
		// Balance arrives as a string and is converted through Tools.ToInt before it is sent.
		gpsdkPlayerInfo.mBalance = Tools.ToInt(info.Balance, "Balance");
		gpsdkPlayerInfo.mGameVipLevel = info.RoleVipLevel;
		gpsdkPlayerInfo.mPartyName = info.RolePartyName;
		Tools.showText("上报的信息为:" + gpsdkPlayerInfo.mGameLevel + ";"
				+ gpsdkPlayerInfo.mPlayerId + ";"
				+ gpsdkPlayerInfo.mPlayerNickName + ";" + gpsdkPlayerInfo.mServerId + ";"
				+ gpsdkPlayerInfo.mServerName );
		// The upload result is reported through mGPUploadPlayerInfoObsv.
		mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, mGPUploadPlayerInfoObsv);
	}

	@Override
	public void _UploadExample() {
		// Fixed sample values passed to setCommon, with the level given as the string "1".
		Map<String, String> map = new HashMap<String, String>();

		map.put("LtInstantId", "8001");
		map.put("RoleName", "角色名称");
		map.put("RoleLevel", "1");
		setCommon(map);
	}
}
