package com.app.shanghai.metro.ui.ticket.hometicket;

/**
 * The states of a family ticket as the backend sends them in qrCodeState.
 */
public enum HomeTickState {
    OPEN("OPEN"),
    CLOSE("CLOSE"),
    CLOSED("CLOSED"),
    CLOSEFAIL("CLOSEFAIL"),
    INACTIVE("INACTIVE");

    private final String state;

    HomeTickState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
