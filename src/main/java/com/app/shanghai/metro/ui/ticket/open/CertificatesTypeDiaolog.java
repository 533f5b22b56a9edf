/*
 * Builds a bottom action sheet by hand: a vertical LinearLayout with one centred, padded TextView
 * per verification document type. Each item is labelled with the Chinese name when the app
 * language is "zh" and the English name otherwise. A tap passes the shown label and the type's
 * code to the listener, then dismisses the dialog.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.VerifiedType;
import com.app.shanghai.metro.utils.AppLanguageUtils;
import com.app.shanghai.metro.utils.StringUtils;

import java.util.List;

/**
 * Lists the document types of the real-name verification, each by its name in the current
 * language; a tap hands the chosen name and code to the listener and closes the dialog.
 */
public class CertificatesTypeDiaolog extends Dialog {

    public interface OnChoiceListener {
        void onSelectListener(String typeName, String typeCode);
    }

    public CertificatesTypeDiaolog(Context context, List<VerifiedType> types, OnChoiceListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.color.ticketmain_dialog_bg);
        // This is 16 dp in pixels, truncated: at density 2.0 it gives 32 px on every side of each
        // item.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        boolean zh = StringUtils.equals(AppLanguageUtils.getCurrentLanguage(), "zh");
        // A null list gives a dialog with no items.
        if (types != null) {
            for (VerifiedType type : types) {
                String name = zh ? type.verifiedName : type.verifiedNameEn;
                TextView item = new TextView(context);
                item.setText(name);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(v -> {
                    // The name passed on is the label in the current language, so it is
                    // verifiedNameEn outside "zh".
                    listener.onSelectListener(name, type.verifiedCode);
                    dismiss();
                });
                list.addView(item);
            }
        }
        setContentView(list);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
