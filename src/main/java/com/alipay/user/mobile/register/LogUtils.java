/*
 * Static helpers that report registration-flow behavior (page opens, clicks, custom events) to
 * LogAgent. Most of them first read the shared RegContext singleton's ActionCenter state to attach
 * the current account string and token. When the action center or its state is missing, they still
 * log, passing null for both values.
 */
package com.alipay.user.mobile.register;

import app.metro.tracking.util.LogStrings;

import com.alipay.user.mobile.log.LogAgent;
import com.alipay.user.mobile.register.model.State;
import com.alipay.user.mobile.register.store.ActionCenter;

public class LogUtils {

	/**
	 * The account and token stay null unless an action center with a non-null state exists. The
	 * account is also null when that state has no account, so logging never depends on
	 * registration progress.
	 */
	public static void clickLog(String paramPV, String paramSPM) {
		String apdid = null;
		String phone = null;
		if (RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
			State s = RegContext.getInstance().actionCenter.getState();
			apdid = s.token;
			phone = s.getAccount() != null ? s.getAccount().asAccount() : null;
		}
		LogAgent.logBehavorClick(paramPV, paramSPM, null, phone, apdid);
	}

	/**
	 * This method never reads RegContext, so it sends no account or token and can be called before
	 * any ActionCenter is set up.
	 */
	public static void eventLog(String paramPV, String paramEventId, String paramLabel, String paramArg1) {
		LogAgent.logBehaviorEvent(paramPV, paramEventId, paramLabel, paramArg1, null, null);
	}

	public static void openLog(String paramPV, String paramEventId) {
		String apdid = null;
		String phone = null;
		if (RegContext.getInstance().actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
			State s = RegContext.getInstance().actionCenter.getState();
			apdid = s.token;
			phone = s.getAccount() != null ? s.getAccount().asAccount() : null;
		}
		LogAgent.logBehavorOpen(paramPV, paramEventId, null, phone, apdid);
	}
	
	/**
	 * The account and token go into a two-entry map under the keys "account" and "token", possibly
	 * with null values. The call is labelled "openPage" rather than passed as separate arguments.
	 */
	public static void openViaRpc(String paramPV, String paramEventId, String paramValue1, String paramUtdid) {
		ActionCenter actionCenter = RegContext.getInstance().actionCenter;
		String apdid = null;
		String phone = null;
		if (actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
			State s = RegContext.getInstance().actionCenter.getState();
			apdid = s.token;
			phone = s.getAccount() != null ? s.getAccount().asAccount() : null;
		}
		LogAgent.logViaRpc(paramPV, paramEventId, paramValue1, paramUtdid, null, LogStrings.newMapOfTwoPairs("account", phone, "token", apdid), "openPage");
	}

	/**
	 * Uses the same account and token lookup as the two-argument clickLog, then forwards the two
	 * extra values to the parameterized click logger.
	 */
	public static void clickLog(String paramPV, String paramSPM, String arg2, String arg3) {
		ActionCenter actionCenter = RegContext.getInstance().actionCenter;
		String apdid = null;
		String phone = null;
		if (actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
			State s = RegContext.getInstance().actionCenter.getState();
			apdid = s.token;
			phone = s.getAccount() != null ? s.getAccount().asAccount() : null;
		}
		LogAgent.logBehavorClickParams(paramPV, paramSPM, null, phone, apdid, arg2, arg3, null);
	}

	/**
	 * Uses the same account and token lookup, then passes the two extra values to the longer
	 * logBehavorOpen overload.
	 */
	public static void openLog(String paramPV, String paramSPM, String arg2, String arg3) {
		ActionCenter actionCenter = RegContext.getInstance().actionCenter;
		String apdid = null;
		String phone = null;
		if (actionCenter != null && RegContext.getInstance().actionCenter.getState() != null) {
			State s = RegContext.getInstance().actionCenter.getState();
			apdid = s.token;
			phone = s.getAccount() != null ? s.getAccount().asAccount() : null;
		}
		LogAgent.logBehavorOpen(paramPV, paramSPM, null, phone, apdid, arg2, arg3, null);
	}
}
