/*
 * Answers a JS bridge request for host app information. When the page object arrives, it builds a
 * map with a fixed appVersion, the activity's package name as bundleId and the SDK's appId, then
 * hands the map to the stored callback.
 */
package app.jsbridge.handler;

import app.metro.tracking.util.LogStrings;
import com.torderix.unicomsdk.jsbridge.O1.JsResultCallback;
import com.torderix.unicomsdk.jsbridge.JsBridge;
import com.torderix.unicomsdk.jsbridge.view.BwtYXHybirdActivity;

import java.util.HashMap;

/**
 * 向JS回传appVersion、bundleId与appId.
 */
public final class JsBridgeAppInfoConsumer implements com.torderix.go.go.Kd.b.HostPageConsumer {
	public final JsBridge bridge;
	public final JsResultCallback callback;

	public JsBridgeAppInfoConsumer(JsBridge bridge, JsResultCallback callback) {
		this.bridge = bridge;
		this.callback = callback;
	}

	@Override
	public void accept(Object bwtYXHybirdActivity) {
		// appVersion is the literal "0200", not read from the installed package.
		final HashMap result = LogStrings.newMapOfPair("appVersion", "0200");
		result.put("bundleId", bridge.getActivity().getPackageName());
		result.put("appId", BwtYXHybirdActivity.getSdk().getAppId());
		callback.onResult(result);
	}
}
