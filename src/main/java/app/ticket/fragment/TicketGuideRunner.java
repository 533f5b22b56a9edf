/*
 * Runs the ticket page's first-use tutorial. It records that the tips were shown, then builds and
 * shows six guides over the fragment's views in a fixed order, each with its own component. Only
 * the first builder uses alpha 200; the others use 0. The last guide gets a visibility listener
 * that is handed the five earlier guides.
 */
package app.ticket.fragment;

import com.app.shanghai.library.guide.Guide;
import com.app.shanghai.library.guide.GuideBuilder;
import com.app.shanghai.metro.ui.ticket.BuyTicketGuide;
import com.app.shanghai.metro.ui.ticket.PayWayGuide;
import com.app.shanghai.metro.ui.ticket.QrCodeGuide;
import com.app.shanghai.metro.ui.ticket.TicketFragmentNew;
import com.app.shanghai.metro.ui.ticket.TicketGuideDismissListener;
import com.app.shanghai.metro.ui.ticket.TicketSureGuide;
import com.app.shanghai.metro.ui.ticket.TicketTitleGuide;
import com.app.shanghai.metro.ui.ticket.TicketTypeGuide;
import com.app.shanghai.metro.utils.AppUserInfoUitl;

public final class TicketGuideRunner implements Runnable {
    public final TicketFragmentNew fragment;

    @Override
    public final void run() {
        TicketFragmentNew fragment = this.fragment;

        // The tips flag is saved before any guide is built, so it is stored even if a later step
        // throws.
        AppUserInfoUitl.getInstance().saveTicketTips();

        // 创建引导层
        GuideBuilder qrCodeBuilder = new GuideBuilder();
        // The first guide targets tvQrCodeTitle with alpha 200 and padding 10.
        qrCodeBuilder.setTargetView(fragment.tvQrCodeTitle)
                .setAlpha(200)
                .setHighTargetPadding(10)
                .setHighTargetGraphStyle(0);
        qrCodeBuilder.setOverlayTarget(true);
        qrCodeBuilder.addComponent(new TicketTitleGuide(fragment));
        // All setters run before createGuide, so the guide is built with this full configuration.
        Guide guide = qrCodeBuilder.createGuide();
        //如果要显示的话必须调用show方法
        guide.show(fragment.mActivity);

        // The second guide is created and shown right after the first, without waiting for the
        // first to close.
        GuideBuilder buyTicketBuilder = new GuideBuilder();
        buyTicketBuilder.setTargetView(fragment.tvBuyTick)
                .setAlpha(0)
                .setHighTargetPadding(10)
                .setHighTargetGraphStyle(0);
        buyTicketBuilder.setOverlayTarget(true);
        buyTicketBuilder.addComponent(new BuyTicketGuide(fragment));
        Guide guide1 = buyTicketBuilder.createGuide();
        //如果要显示的话必须调用show方法
        guide1.show(fragment.mActivity);

        // The scan-code guide targets imgScanCode and keeps padding 10, like the first two guides.
        GuideBuilder scanCodeBuilder = new GuideBuilder();
        scanCodeBuilder.setTargetView(fragment.imgScanCode)
                .setAlpha(0)
                .setHighTargetPadding(10)
                .setHighTargetGraphStyle(0);
        scanCodeBuilder.setOverlayTarget(true);
        scanCodeBuilder.addComponent(new QrCodeGuide(fragment));
        Guide guide2 = scanCodeBuilder.createGuide();
        //如果要显示的话必须调用show方法
        guide2.show(fragment.mActivity);

        GuideBuilder payTypeBuilder = new GuideBuilder();
        // From the pay-type guide on, the highlight padding drops from 10 to 0.
        payTypeBuilder.setTargetView(fragment.layChangePayType)
                .setAlpha(0)
                .setHighTargetPadding(0)
                .setHighTargetGraphStyle(0);
        payTypeBuilder.setOverlayTarget(true);
        payTypeBuilder.addComponent(new PayWayGuide(fragment));
        Guide guide3 = payTypeBuilder.createGuide();
        //如果要显示的话必须调用show方法
        guide3.show(fragment.mActivity);

        GuideBuilder switchBuilder = new GuideBuilder();
        // The ticket-type switch guide targets flSwitch with padding 0.
        switchBuilder.setTargetView(fragment.flSwitch)
                .setAlpha(0)
                .setHighTargetPadding(0)
                .setHighTargetGraphStyle(0);
        switchBuilder.setOverlayTarget(true);
        switchBuilder.addComponent(new TicketTypeGuide(fragment));
        Guide guide4 = switchBuilder.createGuide();
        //如果要显示的话必须调用show方法
        guide4.show(fragment.mActivity);

        GuideBuilder scanBuilder = new GuideBuilder();
        // The last guide targets layScan and is the only one given a visibility listener.
        scanBuilder.setTargetView(fragment.layScan)
                .setAlpha(0)
                .setHighTargetPadding(0)
                .setHighTargetGraphStyle(0);
        scanBuilder.setOverlayTarget(true);
        scanBuilder.addComponent(new TicketSureGuide(fragment));
        // The listener receives the earlier guides in reverse order, from guide4 down to guide.
        // The constructor parameters of TicketGuideDismissListener must keep that order.
        scanBuilder.setOnVisibilityChangedListener(new TicketGuideDismissListener(fragment, guide4, guide3, guide2, guide1, guide));
        // The listener is set before createGuide, so the guide is built with it.
        Guide guide5 = scanBuilder.createGuide();
        //如果要显示的话必须调用show方法
        guide5.show(fragment.mActivity);
    }

    public TicketGuideRunner(TicketFragmentNew fragment) {
        super();

        this.fragment = fragment;
    }
}
