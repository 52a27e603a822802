/*
 * Serializable promotion bean with a numeric id, code, name, tenant and data state, exposed
 * through plain getters and setters.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmPromotionDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The field is Integer rather than int, so an id that was never set stays null instead of
     * reading as 0.
     */
    private Integer promotionId;
    private String promotionCode;
    private String promotionName;
    private String tenantCode;
    /**
     * The ESB stub compares this field as text against the old state that a state change names,
     * and refuses the change on a mismatch; the test walks it through 0, 1 and then 2.
     */
    private Integer dataState;

    public Integer getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
