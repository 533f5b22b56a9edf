/*
 * Dismisses a whole set of onboarding guides together when one of them is dismissed. The five
 * guides are captured at construction, and onDismiss closes each one that is non-null. Guides
 * passed as null are skipped, so a caller may build this with only some guides present. onShown
 * does nothing.
 */
package com.app.shanghai.metro.ui.ticket;

import com.app.shanghai.library.guide.Guide;
import com.app.shanghai.library.guide.GuideBuilder;

public class TicketGuideDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    public final TicketFragmentNew fragment;
    public final Guide switchTicketTypeGuide;
    public final Guide payWayGuide;
    public final Guide qrCodeGuide;
    public final Guide buyTicketGuide;
    public final Guide ticketTitleGuide;

    public TicketGuideDismissListener(
            TicketFragmentNew fragment,
            Guide switchTicketTypeGuide,
            Guide payWayGuide,
            Guide qrCodeGuide,
            Guide buyTicketGuide,
            Guide ticketTitleGuide) {
        this.fragment = fragment;
        this.switchTicketTypeGuide = switchTicketTypeGuide;
        this.payWayGuide = payWayGuide;
        this.qrCodeGuide = qrCodeGuide;
        this.buyTicketGuide = buyTicketGuide;
        this.ticketTitleGuide = ticketTitleGuide;
    }

    /**
     * Intentionally empty; only dismissal needs handling.
     */
    @Override
    public void onShown() {

    }

    @Override
    public void onDismiss() {
        // Null checks let any guide be absent. Guides are closed in field order: switch type, pay
        // way, QR code, buy ticket, then title.
        if (switchTicketTypeGuide != null) {
            switchTicketTypeGuide.dismiss();
        }
        if (payWayGuide != null) {
            payWayGuide.dismiss();
        }
        if (qrCodeGuide != null) {
            qrCodeGuide.dismiss();
        }
        if (buyTicketGuide != null) {
            buyTicketGuide.dismiss();
        }
        if (ticketTitleGuide != null) {
            ticketTitleGuide.dismiss();
        }
    }
}
