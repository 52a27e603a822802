/*
 * Serializable domain bean holding only a SKU code, passed as the goods in the user-coupon check.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmContractGoodsDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
    private String skuCode;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
