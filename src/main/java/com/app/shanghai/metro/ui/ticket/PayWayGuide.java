/*
 * Guide step that inflates the pay-way hint layout and returns fixed placement values: anchor 5,
 * fit position 32, and zero x and y offsets. None of these methods read the stored fragment.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.LayoutInflater;
import android.view.View;

import com.app.shanghai.library.guide.Component;
import com.app.shanghai.metro.R;

public class PayWayGuide implements Component {

    public final TicketFragmentNew fragment;

    public PayWayGuide(TicketFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A null root means the layout's own root layout attributes are not applied by the
        // inflater.
        return inflater.inflate(R.layout.view_pay_way_guide, null);
    }

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
