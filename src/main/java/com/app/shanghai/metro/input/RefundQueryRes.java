package com.app.shanghai.metro.input;

import com.app.shanghai.metro.base.ResponseData;

import java.util.List;

/**
 * Answer to the refund query: the user's refund applications.
 */
public class RefundQueryRes extends ResponseData {

    public List<RefundApplyModel> refundApplyList;
}
