package app.jsbridge.handler;

import app.metro.tracking.util.LogStrings;
import com.torderix.unicomsdk.jsbridge.O1.a_2;
import com.torderix.unicomsdk.jsbridge.e;
import com.torderix.unicomsdk.jsbridge.view.BwtYXHybirdActivity;

import java.util.HashMap;

/**
 * 向JS回传appVersion、bundleId与appId.
 */
public final class JsBridgeAppInfoConsumer implements com.torderix.go.go.Kd.b.c {
	public final e bridge;
	public final a_2 callback;

	public JsBridgeAppInfoConsumer(e bridge, a_2 callback) {
		this.bridge = bridge;
		this.callback = callback;
	}

	@Override
	public void accept(Object bwtYXHybirdActivity) {
		// appVersion is a fixed string literal and is not read from the installed package.
		final HashMap result = LogStrings.newMapOfPair("appVersion", "0200");
		result.put("bundleId", bridge.g().getPackageName());
		result.put("appId", BwtYXHybirdActivity.a().c());
		callback.a(result);
	}
}
