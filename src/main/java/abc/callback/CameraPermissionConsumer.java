package abc.callback;

import android.content.Intent;
import android.widget.Toast;

import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.ui.scan.ScanCodeActivity;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment;

import io.reactivex.functions.Consumer;

/**
 * The shopping page's startScan: with the camera permission granted the scanner opens, else the
 * user is told that scanning needs the camera.
 */
public final class CameraPermissionConsumer implements Consumer<Boolean> {

    private final ShoppingFragment.MPaaSH5ActivitiesPlugin plugin;

    public CameraPermissionConsumer(ShoppingFragment.MPaaSH5ActivitiesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void accept(Boolean granted) {
        MyApp app = MyApp.getInstance();
        if (Boolean.TRUE.equals(granted)) {
            Intent intent = new Intent(app, ScanCodeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        } else {
            Toast.makeText(app, "Scanning needs the camera permission", Toast.LENGTH_SHORT).show();
        }
    }
}
