/*
 * Each text-change event maps to whether editId, once trimmed, is non-empty. The event's own text
 * is ignored, and the field is read directly.
 */
package app.rx;

import android.text.TextUtils;

import com.app.shanghai.metro.ui.mine.account.tieup.IdentityCardActivity;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.functions.Function;

/**
 * Whether the ID field of the screen holds something besides spaces.
 */
public final class InputValidMapper implements Function<TextViewTextChangeEvent, Boolean> {
	public final IdentityCardActivity activity;

	public InputValidMapper(IdentityCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public Boolean apply(TextViewTextChangeEvent event) {
		// Input made only of spaces, such as "   ", trims to "" and gives false.
		return !TextUtils.isEmpty(activity.editId.getText().toString().trim());
	}
}
