/*
 * Serializable bean for one SKU: its code and the promotions found for it. The list starts null;
 * in the test it comes back filled from the promotion lookup over a SKU list.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class SkuBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
    private String skuCode;
    private List<PmPromotionInDomain> pmPromotionInDomainList;

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public List<PmPromotionInDomain> getPmPromotionInDomainList() {
        return pmPromotionInDomainList;
    }

    public void setPmPromotionInDomainList(List<PmPromotionInDomain> pmPromotionInDomainList) {
        this.pmPromotionInDomainList = pmPromotionInDomainList;
    }
}
