/*
 * Serializable bean carrying a member code and a tenant code, which is handed to the promotion
 * check calls alongside goods or promotions; every test call passes it empty.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmCheckBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
    private String memberCode;
    private String tenantCode;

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
}
