/*
 * Runnable that passes a location result to the BraroVex H5 page by evaluating a
 * naLocationCallback(...) call in its WebView, with the JSON object as the only argument.
 */
package app.brarovex.js;

import app.metro.tracking.util.LogStrings;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.metro.ui.brarovex.BraroVexActivity;

/**
 * BraroVex H5 定位回调 Runnable.
 */
public final class JsLocationCallbackRunnable implements Runnable {
	public final BraroVexActivity interaction;
	public final JSONObject json;

	public JsLocationCallbackRunnable(BraroVexActivity interaction, JSONObject json) {
		this.interaction = interaction;
		this.json = json;
	}

	@Override
	public void run() {
		// The JSON is serialized when run() executes, not at construction; the null callback
		// ignores the script's return value.
		interaction.h5Page.getWebView().evaluateJavascript(LogStrings.newBuilderFromString("javascript:naLocationCallback(")
				.append(json.toJSONString())
				.append(")").toString(), null);
	}
}
