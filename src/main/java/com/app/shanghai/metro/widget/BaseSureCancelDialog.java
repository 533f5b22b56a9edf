package com.app.shanghai.metro.widget;

/**
 * Callbacks of a sure/cancel dialog. A CallBackWithCancel can be handed to a MessageNoBlodDialog
 * as its sure listener: the sure button calls callBackYes.
 */
public class BaseSureCancelDialog {
    public interface CallBackWithCancel extends MessageNoBlodDialog.OnSelectListener {
        void callBackYes();

        void callBackCancel();

        @Override
        default void OnSureClick() {
            callBackYes();
        }
    }
}
