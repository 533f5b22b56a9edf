package abc.settings;

import android.widget.CompoundButton;

import com.app.shanghai.metro.utils.SharePreferenceUtils;

/**
 * Keeps the arrival reminder switch ("tgIsArrive") as the user sets it.
 */
public final class ArriveToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ArriveToggleListener INSTANCE = new ArriveToggleListener();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharePreferenceUtils.putBoolean("tgIsArrive", isChecked);
    }
}
