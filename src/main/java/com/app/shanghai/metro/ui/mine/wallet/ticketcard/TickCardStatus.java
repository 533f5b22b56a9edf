package com.app.shanghai.metro.ui.mine.wallet.ticketcard;

/**
 * The states of a bought day ticket (its ticketState): waiting to be activated, in use, expired,
 * refunded.
 */
public enum TickCardStatus {
    SUSPENDING("SUSPENDING"),
    ACTIVED("ACTIVED"),
    EXPIRED("EXPIRED"),
    REFUNDED("REFUNDED");

    private final String status;

    TickCardStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
