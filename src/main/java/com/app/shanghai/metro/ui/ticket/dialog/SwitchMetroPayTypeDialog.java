/*
 * Fills a full-window sheet with pay types passed in through update, marks the one that matches
 * the user's stored pay type, and routes row taps and the order button to the listener. The list
 * may arrive before or after the dialog's views exist.
 */
package com.app.shanghai.metro.ui.ticket.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.output.MetropayType;
import com.app.shanghai.metro.utils.AppUserInfoUitl;
import com.app.shanghai.metro.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Bottom-sheet list of the metro pay types. Picking a row hands it to the listener, which binds it
 * and dismisses the dialog on success; the order button asks for the payment order page.
 */
public class SwitchMetroPayTypeDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private final onChangePayTypeListener listener;
    private BaseQuickAdapter<MetropayType, BaseViewHolder> adapter;
    private List<MetropayType> metropayTypes;

    public SwitchMetroPayTypeDialog(Context context, onChangePayTypeListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_switch_metro_paytype, null));
        // A transparent window background and full-window size let the layout draw the sheet and
        // its surroundings itself.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // The close icon and viewClose both just dismiss, through the else branch of onClick.
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.viewClose).setOnClickListener(this);
        findViewById(R.id.tvOrder).setOnClickListener(this);
        RecyclerView recyView = findViewById(R.id.recyView);
        adapter = new BaseQuickAdapter<MetropayType, BaseViewHolder>(R.layout.item_switch_metro_paytype) {
            @Override
            public void convert(BaseViewHolder helper, MetropayType item) {
                // The mark is set when a row binds, by comparing against the stored pay type. The
                // selected row shows the selected text in place of its tips, and other rows show
                // their tips or nothing. A pick does not rebind rows here, so the mark moves only
                // when update refreshes the list.
                boolean current = StringUtils.equals(item.code, AppUserInfoUitl.getInstance().getMetroPayType());
                helper.setText(R.id.tvName, item.configName)
                        .setText(R.id.tvTips, current ? context.getString(R.string.ticket_pay_selected) : (TextUtils.isEmpty(item.tips) ? "" : item.tips));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (listener != null) {
                    // The dialog stays open; the listener decides whether to dismiss it, and with
                    // a null listener taps do nothing.
                    listener.onSelectMetroPayType((MetropayType) a.getData().get(position));
                }
            }
        });
        recyView.setLayoutManager(new LinearLayoutManager(context));
        recyView.setAdapter(adapter);
        // Applies a list that update stored before the adapter existed.
        adapter.setNewData(metropayTypes);
    }

    /** Shows the pay types; before onCreate the list is kept for it. */
    public void update(List<MetropayType> metropayTypes) {
        // Kept so that onCreate can show it if onCreate runs later.
        this.metropayTypes = metropayTypes;
        // The adapter is null until onCreate, so before then only the field is set.
        if (adapter != null) {
            adapter.setNewData(metropayTypes);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvOrder) {
            // Dismisses before calling the listener, so the listener runs with the sheet already
            // closed.
            dismiss();
            if (listener != null) {
                listener.onSelectUnionMetroPayShunXu();
            }
        } else {
            dismiss();
        }
    }

    /**
     * Callbacks for a picked pay type and for the order button.
     */
    public interface onChangePayTypeListener {
        void onSelectMetroPayType(MetropayType metropayType);

        void onSelectUnionMetroPayShunXu();
    }
}
