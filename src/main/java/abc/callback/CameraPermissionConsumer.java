package abc.callback;

import android.widget.Toast;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.ui.scan.ScanHelper;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment;

import io.reactivex.functions.Consumer;

/**
 * The shopping page's startScan: with the camera permission granted the scanner opens and the code
 * read goes back to the page's call, else the user is told that scanning needs the camera.
 */
public final class CameraPermissionConsumer implements Consumer<Boolean> {

    private final ShoppingFragment.MPaaSH5ActivitiesPlugin plugin;

    private final H5BridgeContext bridgeContext;

    public CameraPermissionConsumer(ShoppingFragment.MPaaSH5ActivitiesPlugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void accept(Boolean granted) {
        MyApp app = MyApp.getInstance();
        if (Boolean.TRUE.equals(granted)) {
            ScanHelper.getInstance().scan(app, new ScanResultToPage(bridgeContext));
        } else {
            Toast.makeText(app, "Scanning needs the camera permission", Toast.LENGTH_SHORT).show();
        }
    }
}
