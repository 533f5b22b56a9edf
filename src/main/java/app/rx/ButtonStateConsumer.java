package app.rx;

import com.app.shanghai.metro.ui.mine.account.tieup.TieUpNewPhoneActivity;

import io.reactivex.functions.Consumer;

/**
 * Enables the new-phone screen's Next button while the form is valid.
 */
public final class ButtonStateConsumer implements Consumer<Boolean> {
	public final TieUpNewPhoneActivity activity;

	public ButtonStateConsumer(TieUpNewPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(Boolean valid) {
		activity.btnNext.setEnabled(valid);
	}
}
