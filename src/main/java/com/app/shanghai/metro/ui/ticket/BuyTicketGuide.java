/*
 * Guide step that inflates the buy-ticket hint layout and returns fixed placement values: anchor
 * 5, fit position 16, x offset 40 and y offset 0. The fragment reference is stored, but none of
 * these methods read it.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.LayoutInflater;
import android.view.View;

import com.app.shanghai.library.guide.Component;
import com.app.shanghai.metro.R;

public class BuyTicketGuide implements Component {

    public final TicketFragmentNew fragment;

    public BuyTicketGuide(TicketFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A null root means the layout's own root layout attributes are not applied by the
        // inflater.
        return inflater.inflate(R.layout.view_buy_ticket_guide, null);
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 40;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
