/*
 * Demo that boots the Spring context from BffConfig, saves two promotions for tenant example
 * through PmPromotionService, and then prints one promotion and a page of that tenant's promotions
 * as JSON.
 */
package cn.com.qj.bff;

import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.service.pm.PmPromotionService;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class PromotionExample {

	public static void main(String[] args) {
		// esb.url must resolve here, from bff.properties or a system property, and an ESB must be
		// answering at that address.
		PmPromotionService pmPromotionService = new AnnotationConfigApplicationContext(BffConfig.class).getBean(PmPromotionService.class);
		for (String promotionCode : new String[] { "example-1", "example-2" }) {
			PmPromotionDomain pmPromotionDomain = new PmPromotionDomain();
			pmPromotionDomain.setPromotionCode(promotionCode);
			pmPromotionDomain.setTenantCode("example");
			pmPromotionService.savePromotion(pmPromotionDomain);
		}
		JsonUtil jsonUtil = JsonUtil.buildNormalBinder();
		System.out.println(jsonUtil.toJson(pmPromotionService.getPromotionByCode("example", "example-1")));
		System.out.println(jsonUtil.toJson(pmPromotionService.queryPromotionPage(Map.of("tenantCode", "example"))));
	}
}
