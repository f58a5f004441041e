/*
 * Static fields shared between the plug-in and the game: plug-in code writes them through the
 * setters and the game reads them through the getters. Every field keeps its Java default, 0 or
 * false, until something sets it, so a read made before the plug-in class has loaded gives that
 * default.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dorrelor.plugin.UnionFunction;

/**
 * The SDK's state and its one channel plug-in. Loading the plug-in runs its static block, which
 * sets the channel id and the features it offers.
 */
public class DorreLor {

	/**
	 * Created on first use by getInstance and then kept for the life of the process, so every
	 * caller gets the same plug-in object.
	 */
	private static DorreLorInterface instance;

	private static int currentChannelId;
	/**
	 * These flags record the outcome of the plug-in's jobs: the tests expect a successful doInit
	 * to set init and a successful login to set login, and a failed job to leave the flag false.
	 */
	private static boolean init, login;
	private static boolean hasLogin, hasPayment, hasExit;
	private static boolean hasUserCenter, hasAppBBS, hasSwitchAccount, hasRealNameRegister, hasAntiAddiction,
			hasReportRoleInfo, hasBuyFlow, hasPause, hasResume, hasStop, hasDestory;

	/**
	 * It is synchronized so that two threads calling it at the same moment cannot both see null
	 * and create two plug-ins.
	 */
	public static synchronized DorreLorInterface getInstance() {
		if (instance == null) {
			instance = new UnionFunction();
		}
		return instance;
	}

	public static int getCurrentChannelId() {
		return currentChannelId;
	}

	public static void setCurrentChannelId(int currentChannelId) {
		DorreLor.currentChannelId = currentChannelId;
	}

	public static boolean isInit() {
		return init;
	}

	public static void setInit(boolean init) {
		DorreLor.init = init;
	}

	public static boolean isLogin() {
		return login;
	}

	public static void setLogin(boolean login) {
		DorreLor.login = login;
	}

	public static boolean hasLogin() {
		return hasLogin;
	}

	public static void setHasLogin(boolean hasLogin) {
		DorreLor.hasLogin = hasLogin;
	}

	public static boolean hasPayment() {
		return hasPayment;
	}

	public static void setHasPayment(boolean hasPayment) {
		DorreLor.hasPayment = hasPayment;
	}

	public static boolean hasExit() {
		return hasExit;
	}

	public static void setHasExit(boolean hasExit) {
		DorreLor.hasExit = hasExit;
	}

	public static boolean hasUserCenter() {
		return hasUserCenter;
	}

	public static boolean hasAppBBS() {
		return hasAppBBS;
	}

	public static boolean hasSwitchAccount() {
		return hasSwitchAccount;
	}

	public static boolean hasRealNameRegister() {
		return hasRealNameRegister;
	}

	public static boolean hasAntiAddiction() {
		return hasAntiAddiction;
	}

	public static boolean hasReportRoleInfo() {
		return hasReportRoleInfo;
	}

	public static boolean hasBuyFlow() {
		return hasBuyFlow;
	}

	public static boolean hasPause() {
		return hasPause;
	}

	public static boolean hasResume() {
		return hasResume;
	}

	public static boolean hasStop() {
		return hasStop;
	}

	public static boolean hasDestory() {
		return hasDestory;
	}
}
