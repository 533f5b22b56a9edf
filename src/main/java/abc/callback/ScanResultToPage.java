package abc.callback;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.app.shanghai.metro.ui.scan.ScanHelper;

/** The shopping page asked to scan: the code read goes back to the page's call as {"url": code}. */
public final class ScanResultToPage implements ScanHelper.ScanCallback {
    private final H5BridgeContext bridgeContext;

    public ScanResultToPage(H5BridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onScanResult(boolean isProcessed, Intent result) {
        if (isProcessed && result != null && result.getData() != null) {
            JSONObject params = new JSONObject();
            params.put("url", result.getData().toString());
            bridgeContext.sendBridgeResult(params);
        }
    }
}
