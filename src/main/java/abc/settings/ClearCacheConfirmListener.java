package abc.settings;

import android.app.Activity;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.MessageDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * On confirm, deletes the app's cache folders (internal and external) and announces it with a
 * CleanCacheEvent, on which the settings screen shows the new size.
 */
public final class ClearCacheConfirmListener implements MessageDialog.OnSelectListener {
    private final Activity activity;

    public ClearCacheConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSureClick() {
        deleteContents(activity.getCacheDir());
        deleteContents(activity.getExternalCacheDir());
        EventBus.getDefault().post(new EventManager.CleanCacheEvent(
                String.format(activity.getString(R.string.success), activity.getString(R.string.clean_cache))));
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
