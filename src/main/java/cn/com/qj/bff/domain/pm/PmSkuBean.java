/*
 * Carries a supplier SKU query: tenant, channel, supplier and seller codes, a check SKU and check
 * type, plus a list of SkuBean entries. It is a plain mutable bean with getters and setters.
 * PmPromotionService serializes it to JSON as the pmSkuBean parameter when asking which promotions
 * the given SKUs join.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商sku码
 *
 */
public class PmSkuBean  extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 2477038257231442621L;
    private String channelCode;
    /**
     * The ColumnName label marks this as the supplier code; the seller/merchant code is held
     * separately in memberCode.
     */
    @ColumnName("供应商代码")
    private String memberCcode;
    private String checkSku;
    @ColumnName("卖家/商家代码")
    private String memberCode;
    private String tenantCode;
    private String checkType;
    /**
     * Held by reference: the setter stores the caller's list without copying, so later changes to
     * that list show through the bean.
     */
    private List<SkuBean> skuBeanList;

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getCheckSku() {
        return checkSku;
    }

    public void setCheckSku(String checkSku) {
        this.checkSku = checkSku;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<SkuBean> getSkuBeanList() {
        return skuBeanList;
    }

    public void setSkuBeanList(List<SkuBean> skuBeanList) {
        this.skuBeanList = skuBeanList;
    }
}
