/*
 * One status filter plus paging, shared by the two coupon list calls.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 查询用户优惠券; 获取优惠券列表 (travel.promotion.queryUserCoupon.get,
 * travel.coupon.getCounponList).
 */
public class CouponReq {

    public String couponStatus;
    /**
     * Both paging ints stay 0 after the empty constructor.
     */
    public int pageNo;
    public int pageSize;

    public CouponReq() {
    }

    public CouponReq(String couponStatus, int pageNo, int pageSize) {
        this.couponStatus = couponStatus;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
