/*
 * Connects PreViewActivity to its layout: the constructor finds the photView field and the laySave
 * click target in the given root view, and unbind releases both. The one-argument constructor uses
 * the activity's window decor view as that root. Clicks on laySave are debounced and passed to the
 * activity's onClick. unbind may run only once; a second call throws IllegalStateException because
 * target has already been cleared.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

import uk.co.senab.photoview.PhotoView;

public class PreViewActivity_ViewBinding implements Unbinder {
    private PreViewActivity target;

    private View viewLaySave;

    @UiThread
    public PreViewActivity_ViewBinding(PreViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreViewActivity_ViewBinding(final PreViewActivity target, View source) {
        this.target = target;

        View view;
        target.photView = Utils.findRequiredViewAsType(source, R.id.photView, "field 'photView'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.laySave, "method 'onClick'");
        viewLaySave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photView = null;

        // Dropping the listener releases the anonymous class's reference to the activity.
        viewLaySave.setOnClickListener(null);
        viewLaySave = null;
    }
}
