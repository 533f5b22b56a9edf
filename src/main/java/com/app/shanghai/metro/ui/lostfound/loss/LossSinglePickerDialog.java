/*
 * Shows a list of items as a full-width list at the bottom of the window and reports which one was
 * tapped. onCreate turns the items into labels once through label. A tap first dismisses the
 * dialog, then calls the listener with the item and its position. The same position indexes both
 * the labels and the items.
 */
package com.app.shanghai.metro.ui.lostfound.loss;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.shanghai.metro.bean.CodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom list of choices for the loss form; tapping one hands it (and its position) to the
 * listener and closes the list. A CodeBean shows its value, anything else its toString().
 */
public class LossSinglePickerDialog<T> extends Dialog {

    public interface OnPickListener<T> {
        void onPick(T item, int position);
    }

    /**
     * Kept as passed in; the positions the list view reports index straight into it.
     */
    private final List<T> items;
    private final OnPickListener<T> listener;

    public LossSinglePickerDialog(Context context, ArrayList<T> items, OnPickListener<T> listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    /**
     * A CodeBean shows getValue(), a String shows itself, and a null item shows "null".
     */
    static String label(Object item) {
        return item instanceof CodeBean ? ((CodeBean) item).getValue() : String.valueOf(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(label(item));
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // The listener may be null; a tap then only closes the dialog.
            if (listener != null) {
                listener.onPick(items.get(position), position);
            }
        });
        setContentView(list);
        // getWindow can return null, so bottom gravity and full width are applied only when a
        // window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
