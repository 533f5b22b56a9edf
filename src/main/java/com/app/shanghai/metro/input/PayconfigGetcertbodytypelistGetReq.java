package com.app.shanghai.metro.input;

/**
 * Request of getCertBodyTypeList. It carries no parameters.
 */
public class PayconfigGetcertbodytypelistGetReq {
}
