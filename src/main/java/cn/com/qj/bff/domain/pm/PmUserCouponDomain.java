/*
 * Serializable bean for a coupon a user holds: its own code and the code of its promotion. In the
 * coupon check, the stub keeps a coupon only when that promotion code names a stored promotion.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmUserCouponDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
    private String usercouponCode;
    private String promotionCode;

    public String getUsercouponCode() {
        return usercouponCode;
    }

    public void setUsercouponCode(String usercouponCode) {
        this.usercouponCode = usercouponCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
