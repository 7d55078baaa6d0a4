package com.norvofen.union.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.IGPApi;
import com.norvofen.union.NorvofenKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NorvofenBaseTest {
	private final List<String> events = new ArrayList<String>();
	/**
	 * Overwritten by every event, so it holds only the newest event's params.
	 */
	private Map<String, String> params;
	private final BaseFunction.Listener listener = new BaseFunction.Listener() {
		@Override
		public void onEvent(String event, Map<String, String> p) {
			events.add(event);
			params = p;
		}
	};
	/**
	 * JUnit makes a new instance for each test, so every test starts with a fresh base.
	 */
	private final NorvofenBase base = new NorvofenBase();
	private final Map<String, String> info = new HashMap<String, String>();

	@Before
	public void setUp() {
		base.Init(Robolectric.buildActivity(Activity.class).setup().get(), listener);
	}

	@Test
	public void initAndLogoutOnCallbackPathAndOnFallbackBelowSdk23() {
		base.LoginOut();
		base.activity.getApplicationInfo().targetSdkVersion = 22;
		NorvofenBase fallback = new NorvofenBase();
		fallback.Init(base.activity, listener);
		fallback.LoginOut();
		assertEquals("[initSuccess, loginOutSuccess, initSuccess, loginOutSuccess]", events.toString());
	}

	@Test
	public void loginAndSwitchReportTheAccountsParams() {
		base.PlatformLogin();
		String firstUin = params.get("LoginUin");
		assertLoginParams();
		((GPApiStandIn) base.mIGPApi).switchAccount();
		// The switch fires platformSwitchAccount at once, but the re-login event appears only
		// after main-looper time is advanced.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals("[initSuccess, Platform_loginSuccess, platformSwitchAccount, Platform_loginSuccess]", events.toString());
		assertNotEquals(firstUin, params.get("LoginUin"));
		assertLoginParams();
	}

	private void assertLoginParams() {
		// Compares against the live getters, so after the switch the check covers the new account.
		// appid is expected to be "100001".
		IGPApi api = base.mIGPApi;
		assertEquals(Arrays.asList("100001", api.getLoginUin(), api.getLoginToken(), api.getVersion(), api.getChannelName(), api.getAccountName()),
				Arrays.asList(params.get("appid"), params.get("LoginUin"), params.get("LoginToken"), params.get("Version"), params.get("ChannelName"), params.get("AccountName")));
	}

	@Test
	public void loginOnUninitialisedSdkFails() {
		base.mIGPApi = GPApiFactory.getGPApi();
		base.PlatformLogin();
		assertEquals("[initSuccess, Platform_loginFail]", events.toString());
	}

	@Test
	public void payOutcomesAndPayment() {
		info.put("MoneyAmount", "6");
		base.PlatformPay("order-1", info);
		assertEquals("支付回调:无登陆", ShadowToast.getTextOfLatestToast());
		base.PlatformLogin();
		base.PlatformPay("order-1", info);
		((GPApiStandIn) base.mIGPApi).mPaid = true;
		base.PlatformPay("order-1", info);
		GPSDKGamePayment payment = base.getPayParams();
		// MoneyAmount "6" becomes the price 6f, and mReserved is expected to equal the appid.
		assertEquals(Arrays.asList("order-1", 6f, "100001"), Arrays.asList(payment.mSerialNumber, payment.mItemPrice, payment.mReserved));
		info.put("MoneyAmount", "0");
		base.PlatformPay("order-1", info);
		assertEquals("支付回调:参数错误", ShadowToast.getTextOfLatestToast());
		assertEquals("[initSuccess, payFail, Platform_loginSuccess, payCancel, paySuccess, payFail]", events.toString());
	}

	@Test
	public void quitReportsSuccessWhileResumeAndStopReportNothing() {
		base.OnResume();
		base.OnStop();
		base.Quit();
		assertEquals("[initSuccess, quitSuccess]", events.toString());
	}

	@Test
	public void uploadShowsItsResultOnTheMainThread() {
		info.put("RoleId", "7");
		info.put("ServerId", "1");
		base.UploadUserInfo(info);
		base.PlatformLogin();
		base.UploadUserInfo(info);
		ShadowLooper.idleMainLooper();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Norvofen");
		assertEquals("上报数据回调:失败", logs.get(logs.size() - 2).msg);
		assertEquals("上报数据回调:成功", logs.get(logs.size() - 1).msg);
	}

	@Test
	public void uploadExampleGivesRoleValues() {
		// RoleId is expected to read "", because UploadExample does not set it and SdkInfo gives
		// "" for a missing key.
		base.UploadExample();
		SdkInfo sdkInfo = new SdkInfo(base);
		assertEquals(Arrays.asList("角色名称", "1", ""), Arrays.asList(sdkInfo.RoleName, sdkInfo.RoleLevel, sdkInfo.RoleId));
	}

	@Test
	public void errorInfoSceneTypeAndBalanceRules() {
		// For code 42 the test expects that fallback text.
		assertEquals("未知错误", base.ToErrorInfo(42));
		assertEquals(102, base.ToSceneType(NorvofenKey.SCENETYPE_360.createRole));
		assertEquals(101, base.ToSceneType(NorvofenKey.SCENETYPE_360.levelUp));
		assertEquals(103, base.ToSceneType(NorvofenKey.SCENETYPE_360.exitServer));
		// A non-numeric Balance parses to 0 rather than throwing.
		assertEquals(0, Tools.ToInt("lots", "Balance"));
	}
}
