/*
 * Fetches the activated day tickets and the invoice records through DataService and hands each
 * list to the view. It also holds the selection checks for the ticket list. The selection lives in
 * each model's isSelected flag, so setAllCheckStatus changes what both check methods return
 * afterwards for the same list.
 */
package com.app.shanghai.metro.ui.mine.wallet.ticketcard.periodicinvoice;

import com.app.shanghai.metro.base.BaseObserverNew;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.DayTicketActivesModel;
import com.app.shanghai.metro.output.DayTicketInvoiceFlows;

import java.util.List;

import javax.inject.Inject;

public class ApplyInvocingPresenter extends ApplyInvocingContract.Presenter {

    private final DataService mDataService;

    @Inject
    public ApplyInvocingPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getActiveDayTicketList() {
        // BaseObserverNew is given mView, and its next receives the decoded list, which goes to
        // the view unchanged.
        mDataService.dayticketinvoiceGetactivedayticketlistPost(new BaseObserverNew<List<DayTicketActivesModel>>(mView) {
            @Override
            public void next(List<DayTicketActivesModel> list) {
                mView.showActiveDayTickList(list);
            }
        });
    }

    @Override
    public void getInvoiceList() {
        mDataService.dayticketinvoiceGetinvoicelistPost(new BaseObserverNew<List<DayTicketInvoiceFlows>>(mView) {
            @Override
            public void next(List<DayTicketInvoiceFlows> list) {
                mView.showInvoiceList(list);
            }
        });
    }

    /** Whether at least one ticket is chosen. */
    public boolean checkIsSelected(List<DayTicketActivesModel> list) {
        // Stops at the first chosen ticket, so an empty list gives false.
        for (DayTicketActivesModel model : list) {
            if (model.isSelected) {
                return true;
            }
        }
        return false;
    }

    /** Whether every ticket is chosen (false for an empty list). */
    public boolean checkIsAllSeleceted(List<DayTicketActivesModel> list) {
        if (list.isEmpty()) {
            return false;
        }
        for (DayTicketActivesModel model : list) {
            if (!model.isSelected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the flag into every model of the list in place. After setAllCheckStatus(true, list)
     * on a non-empty list, both check methods return true.
     */
    public void setAllCheckStatus(boolean selected, List<DayTicketActivesModel> list) {
        for (DayTicketActivesModel model : list) {
            model.isSelected = selected;
        }
    }
}
