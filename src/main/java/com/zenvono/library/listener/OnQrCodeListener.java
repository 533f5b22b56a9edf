package com.zenvono.library.listener;

/**
 * Display side of the ride code: the code image, its visibility and gate passages.
 */
public interface OnQrCodeListener {
    void showQrCode(String bleCode, byte[] bitmap, int status);

    void createQrCodeError();

    void phoneTimeValidateError();

    void QRCodeTimeComeError();

    void OnBlueToothQrCodeShowDefault();

    void OnBlueToothQrCodeInVisible();

    void OnBlueToothQrCodeVisible();

    void OnDayTicketWithMaglev();

    void OpenDoorSuccess(String cardType, int status, String inStationName, String inStationNo, String inStationNoSuffix, String inTime,
                         String outStationName, String outStationNo, String outStationNoSuffix, String outTime, int direction, boolean isFromDb);
}
