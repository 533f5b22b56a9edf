/*
 * Response with a boxed isOpen flag, so the flag may also be null.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class CreditResp extends ResponseData implements Serializable {
    public Boolean isOpen;
}
