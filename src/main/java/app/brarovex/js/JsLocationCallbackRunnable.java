package app.brarovex.js;

import app.metro.tracking.util.LogStrings;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.metro.ui.brarovex.BraroVexActivity$JsInteration$1;

/**
 * BraroVex H5 定位回调 Runnable.
 */
public final class JsLocationCallbackRunnable implements Runnable {
	public final BraroVexActivity$JsInteration$1 interaction;
	public final JSONObject json;

	public JsLocationCallbackRunnable(BraroVexActivity$JsInteration$1 interaction, JSONObject json) {
		this.interaction = interaction;
		this.json = json;
	}

	@Override
	public void run() {
		// The JSON text is inserted directly as the call argument, and the result callback is
		// null.
		interaction.this$1.this$0.h5Page.getWebView().evaluateJavascript(LogStrings.newBuilderFromString("javascript:naLocationCallback(")
				.append(json.toJSONString())
				.append(")").toString(), null);
	}
}
