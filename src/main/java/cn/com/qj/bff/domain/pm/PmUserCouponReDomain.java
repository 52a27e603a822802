/*
 * Adds nothing to PmUserCouponDomain; it is the element type of the coupons a check returns.
 */
package cn.com.qj.bff.domain.pm;

public class PmUserCouponReDomain extends PmUserCouponDomain {
}
