/*
 * Each test reads a job's outcome as the next message sent to Unity and checks its type, code and
 * data. Jobs depend on each other: payment needs init and then login, which the helpers at the end
 * run and consume. Some tests call the response parser and the payment callback directly with
 * fixed inputs.
 */
package com.dorrelor.plugin;

import static com.dorrelor.u3d.bridge.UnityHost.expectMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.iapppay.backInterface.PayCallback;
import com.dorrelor.plugin.iapppay.info.PaymentInfo;
import com.dorrelor.plugin.iapppay.info.PlatformInfo;
import com.dorrelor.u3d.bridge.DorreLorBridge;
import com.dorrelor.u3d.bridge.UnityHost;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The init, login, payment and exit jobs, run through DorreLorBridge against the SDK server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionFunctionTest {

	private Activity activity;

	/**
	 * DorreLor's flags, SDKApi's results and the Unity message list are static and outlive a
	 * single test, so each is reset here: not logged in, a cancelled sign-in (code 2), unpaid and
	 * no pending messages.
	 */
	@Before
	public void setUp() throws Exception {
		UnityHost.startServer();
		DorreLor.setInit(false);
		DorreLor.setLogin(false);
		SDKApi.setLoginResult(2, null, 0);
		SDKApi.setPaid(false);
		UnityPlayer.messages.clear();
		activity = Robolectric.buildActivity(DorreLorBridge.class).setup().get();
		DorreLorBridge.setCurrentActivity(activity);
		DorreLorBridge.setDorreLorListener();
	}

	@Test
	public void initTakesTheChannelConfig() throws Exception {
		DorreLorBridge.dorreLor.doInit(activity);
		assertEquals("", expectMessage(CALL_BACK_TYPE.INIT, COMMON_CODE_MSG.SUCCESS));
		assertTrue(DorreLor.isInit());
		// SDKApi.init must receive the appid from the channel config that SdkServer registers.
		assertEquals("3002117", SDKApi.appId);
		assertEquals(1, SDKApi.sdkType);
	}

	@Test
	public void initOfAnUnknownAppGivesParamsError() throws Exception {
		// Changes the manifest app key to one that SdkServer does not register, so the init report
		// is refused; init must then end in PARAMS_ERROR and leave the init flag false.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putString("USAppKey", "not-registered");
		DorreLorBridge.dorreLor.doInit(activity);
		expectMessage(CALL_BACK_TYPE.INIT, COMMON_CODE_MSG.PARAMS_ERROR);
		assertFalse(DorreLor.isInit());
	}

	@Test
	public void loginReturnsTheServersUidAndToken() throws Exception {
		// The uid is the user id 10086 that initAndLogin's sign-in gives, and plAppId is the app
		// id that SdkServer registers.
		JSONObject data = new JSONObject(initAndLogin());
		assertEquals(1039, data.getInt("channelId"));
		assertEquals("10086", data.getString("uid"));
		assertTrue(data.getString("token").matches("[0-9a-f]{32}"));
		assertEquals("1000025", data.getString("plAppId"));
		assertTrue(DorreLor.isLogin());
	}

	@Test
	public void loginErrors() throws Exception {
		// Three failures after init: the default cancelled sign-in gives CANCEL, sign-in code 1
		// gives FAIL, and a good sign-in whose auth report is refused gives FAIL.
		init();
		DorreLorBridge.dorreLor.doLogin(activity);
		expectMessage(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.CANCEL);
		SDKApi.setLoginResult(1, null, 0);
		DorreLorBridge.dorreLor.doLogin(activity);
		expectMessage(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.FAIL);
		// The account signs in, but the plug-in's own app key is changed so that SdkServer refuses
		// the auth report.
		SDKApi.setLoginResult(0, "player", 10086);
		((UnionFunction) DorreLorBridge.dorreLor).plPlatformInfo.setAppKey("not-registered");
		DorreLorBridge.dorreLor.doLogin(activity);
		expectMessage(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.FAIL);
		assertFalse(DorreLor.isLogin());
	}

	@Test
	public void paymentPaysTheOrder() throws Exception {
		initAndLogin();
		SDKApi.setPaid(true);
		// 600 per item times 2 items gives the amount "1200" checked below.
		pay(600, 2);
		JSONObject data = new JSONObject(expectMessage(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.SUCCESS));
		assertEquals("1200", data.getString("amount"));
		assertEquals(1039, data.getInt("channelId"));
		assertFalse(data.getString("dorreLorOrderId").isEmpty());
	}

	@Test
	public void paymentErrors() throws Exception {
		// Before any login the payment is refused with NO_LOGIN, because setUp cleared the login
		// flag.
		pay(600, 1);
		expectMessage(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.NO_LOGIN);
		initAndLogin();
		// Logged in but with payment not enabled, startPay answers 1003, which gives CANCEL.
		pay(600, 1);
		expectMessage(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.CANCEL);
		SDKApi.setPaid(true);
		// With payment enabled, a count of 0 must still give FAIL; SdkServer would also refuse an
		// itemCount below 1.
		pay(600, 0);
		expectMessage(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.FAIL);
	}

	@Test
	public void payResultNeedsALegalSign() {
		PlatformInfo platformInfo = new PlatformInfo();
		platformInfo.setAppkey("app-key");
		PayRequest request = new PayRequest();
		request.addParam("exorderno", "order-1");
		final List<Integer> codes = new ArrayList<Integer>();
		// The callback is built directly with the app key "app-key" and records only each result's
		// code.
		PayCallback callback = new PayCallback((type, code, message, data) -> codes.add(code), platformInfo, new PaymentInfo());
		// Six results go in and five codes come out: 1001 signed with the matching key gives
		// SUCCESS, 1001 signed with another key or with no sign gives FAIL, 1003 gives CANCEL,
		// 1004 gives FAIL, and 1002 reports nothing.
		callback.onPayResult(1001, request.genSignedOrdingParams("app-key"), null);
		callback.onPayResult(1001, request.genSignedOrdingParams("other-key"), null);
		callback.onPayResult(1001, null, null);
		callback.onPayResult(1003, null, null);
		callback.onPayResult(1004, null, null);
		callback.onPayResult(1002, null, null);
		assertEquals(Arrays.asList(COMMON_CODE_MSG.SUCCESS.getCode(), COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getCode(),
				COMMON_CODE_MSG.CANCEL.getCode(), COMMON_CODE_MSG.FAIL.getCode()), codes);
	}

	@Test
	public void exitReportsSuccess() throws Exception {
		init();
		// Exit succeeds after init alone, without a login.
		DorreLorBridge.dorreLor.doExit(activity);
		expectMessage(CALL_BACK_TYPE.EXIT, COMMON_CODE_MSG.SUCCESS);
	}

	@Test
	public void repliesNeedCodeZeroAndData() {
		ChannelUserInfo user = new ChannelUserInfo();
		// A reply counts only when it has state code "0" and a data object: code "1" with data
		// fails, and code "0" without data fails.
		assertFalse(SdkResponseParser.parseLoginResult("{\"state\":{\"code\":\"1\"},\"data\":{\"uid\":\"7\",\"token\":\"t\"}}", user));
		assertFalse(SdkResponseParser.parseLoginResult("{\"state\":{\"code\":\"0\"}}", user));
		assertNull(user.getUserId());
		assertNull(SdkResponseParser.parseOrderId("{\"state\":{\"code\":\"1\"},\"data\":{\"orderid\":\"9\"}}"));
		assertNull(SdkResponseParser.parseOrderId("{\"state\":{\"code\":\"0\"}}"));
		assertFalse(SdkResponseParser.parseInitResult("{\"state\":{\"code\":\"0\"}}", new ChannelPlatformInfo(), new PlatformInfo(),
				new PLPlatformInfo(), new PaymentInfo()));
	}

	@Test
	public void getPointMatchesThePriceOrFallsBackToPointZero() throws Exception {
		String reply = "{state:{code:'0'},data:{channelData:{mainChannel:{appid:'a',appkey:'k',appType:1,notifyurl:'n',"
				+ "price:{point_0:{pid:1},point_60:{serviceid:2}}}}}}";
		assertTrue(SdkResponseParser.parseInitResult(reply, new ChannelPlatformInfo(), new PlatformInfo(), new PLPlatformInfo(), new PaymentInfo()));
		PaymentInfo paymentInfo = new PaymentInfo();
		// Price "60" finds point_60, and its serviceid 2 becomes the wares id.
		assertEquals(2, SdkResponseParser.getPoint(paymentInfo, "60").getInt("serviceid"));
		assertEquals(2, paymentInfo.getWaresId());
		// There is no point_7, so price "7" falls back to point_0, and its pid 1 becomes the wares
		// id.
		assertEquals(1, SdkResponseParser.getPoint(paymentInfo, "7").getInt("pid"));
		assertEquals(1, paymentInfo.getWaresId());
	}

	private void init() throws Exception {
		DorreLorBridge.dorreLor.doInit(activity);
		// Consumes the INIT success message so that the next expectMessage sees the job that
		// follows.
		expectMessage(CALL_BACK_TYPE.INIT, COMMON_CODE_MSG.SUCCESS);
	}

	/** Returns the login's data. */
	private String initAndLogin() throws Exception {
		init();
		// Sign-in code 0 with user "player" and id 10086.
		SDKApi.setLoginResult(0, "player", 10086);
		DorreLorBridge.dorreLor.doLogin(activity);
		return expectMessage(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.SUCCESS);
	}

	/** Fills the bridge's pay info as a Unity script does, and pays. */
	private void pay(int price, int count) {
		DorreLorBridge.payInfo.setItemPrice(price);
		DorreLorBridge.payInfo.setItemCount(count);
		// These are the bridge's static objects, so values set by an earlier call remain unless
		// they are set again; the role goes into the user and the user into the pay info.
		DorreLorBridge.userInfo.setGameRoleInfo(DorreLorBridge.roleInfo);
		DorreLorBridge.payInfo.setChannelUserInfo(DorreLorBridge.userInfo);
		DorreLorBridge.dorreLor.doPayment(activity, DorreLorBridge.payInfo);
	}
}
