/*
 * Static entry points that start an authorization flow (request code 1) or a signing flow (code 2)
 * for result. Each routes to the wallet app's auth activity when a supported version is installed,
 * and otherwise to UPAuthActivity. UPAuthActivityResult reads the answer map back from the
 * returned intent. Both launchers return false without launching when the context is not an
 * Activity or a required argument is empty, and return true once started.
 */
package com.veldevia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taldelia.util.TaldeLiaUtils;

import app.metro.tracking.util.LogStrings;

import java.util.HashMap;

public class UPAuthStart {

	public static boolean LaunchUPActivity(Context context, String appId,
			String scope) {

		// Without an Activity there is nowhere to deliver a result. Nothing is launched and false
		// is returned.
		if (!TaldeLiaUtils.isActivityContext(context)) {
			return false;
		}

		Activity activity = (Activity) context;
		Intent intent = new Intent();
		intent.putExtra("requestCode", 1);
		// Built before validation; with an empty appId or scope the bundle is discarded and false
		// returned.
		Bundle bundle = LogStrings.createTwoStringBundle("appId", appId, "scope", scope);

		if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) {
			return false;
		}
		intent.putExtras(bundle);

		// Use the wallet app when present, otherwise the built-in web flow
		if (TaldeLiaUtils.isPackageVersionSupported(context, "com.unionpay")) {
			intent.setClassName("com.unionpay", "com.unionpay.uppay.UPActivityAuthIn");
			// The request code 1 is both the intent extra and the result code, so the caller's
			// onActivityResult sees 1 on either route.
			activity.startActivityForResult(intent, 1);
		} else {
			intent.setClass(activity, UPAuthActivity.class);
			activity.startActivityForResult(intent, 1);
		}

		return true;

	}

	@SuppressWarnings("unchecked")
	public static HashMap<String, String> UPAuthActivityResult(Intent data) {
		if (data == null) {
			return null;
		}

		HashMap<String, String> map = null;
		Bundle bundle = data.getExtras();
		if (bundle != null) {
			try{
				map = (HashMap<String, String>) bundle.getSerializable("up_answerContent");
			}catch(ClassCastException e){
					// not a map result; null is returned
			}
		}

		return map;
	}
	
	/**
	 * Follows the same routing as LaunchUPActivity, but with request code 2 and an added required
	 * planId. The fallback activity answers code 2 at once with status_code 02.
	 */
	public static boolean nonSecertSigning(Context context, String appId, String scope, String planId){
		
		if (!TaldeLiaUtils.isActivityContext(context)) {
			return false;
		}

		Activity activity = (Activity) context;
		Intent intent = new Intent();
		if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope) || TextUtils.isEmpty(planId)) {
			return false;
		}
		
		intent.putExtra("requestCode", 2);
		Bundle bundle = new Bundle();
		bundle.putString("appId", appId);
		bundle.putString("scope", scope);
		bundle.putString("planId", planId);
		
		intent.putExtras(bundle);
		
		if (TaldeLiaUtils.isPackageVersionSupported(context, "com.unionpay")) {
			intent.setClassName("com.unionpay", "com.unionpay.uppay.UPActivityAuthIn");
			activity.startActivityForResult(intent, 2);
		} else {
			intent.setClass(activity, UPAuthActivity.class);
			activity.startActivityForResult(intent, 2);
		}
				
		return true;
	}
}
