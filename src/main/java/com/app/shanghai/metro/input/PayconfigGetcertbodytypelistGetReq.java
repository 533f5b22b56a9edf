package com.app.shanghai.metro.input;

/**
 * Request of travel.payconfig.getCertBodyTypeList.get. It carries no parameters.
 */
public class PayconfigGetcertbodytypelistGetReq {
}
