package com.pelvovo.qrcodesdk.data;

/**
 * The bank's answer to a card binding: the page body and its request id.
 */
public class UnionPayBindResponse {
    private String body;
    private String unionPayResponseId;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUnionPayResponseId() {
        return unionPayResponseId;
    }

    public void setUnionPayResponseId(String unionPayResponseId) {
        this.unionPayResponseId = unionPayResponseId;
    }
}
