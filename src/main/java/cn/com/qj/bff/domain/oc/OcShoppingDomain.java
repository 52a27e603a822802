/*
 * Serializable domain bean holding only a shopping code; the test's cart checks send it and expect
 * the code back.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OcShoppingDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
    private String shoppingCode;

    public String getShoppingCode() {
        return shoppingCode;
    }

    public void setShoppingCode(String shoppingCode) {
        this.shoppingCode = shoppingCode;
    }
}
