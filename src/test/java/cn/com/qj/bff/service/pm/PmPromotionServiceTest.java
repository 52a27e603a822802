/*
 * Runs PmPromotionService against the in-memory EsbStub over real HTTP. One stub and one context
 * serve every test, so the promotion list grows across tests. Each test therefore uses its own
 * promotion codes and checks lists by code or with anyMatch. saved is the common setup: it saves a
 * promotion, then reads back the id the stub assigned.
 */
package cn.com.qj.bff.service.pm;

import static org.junit.Assert.*;

import cn.com.qj.bff.BffConfig;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.pm.*;

import esb.EsbStub;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class PmPromotionServiceTest {

	private static PmPromotionService pmPromotionService;

	@BeforeClass
	public static void startEsb() throws IOException {
		// Port 0 lets the system pick a free port. The property must be set before the context is
		// built, because esb.url is injected then; system properties take precedence over
		// bff.properties in Spring's environment.
		System.setProperty("esb.url", "http://localhost:" + EsbStub.start(0).getAddress().getPort() + "/");
		pmPromotionService = new AnnotationConfigApplicationContext(BffConfig.class).getBean(PmPromotionService.class);
	}

	/**
	 * State 0 is the start of the 0, 1, 2 walk in the state test, because the stub refuses a
	 * change whose stated old state differs from the stored one.
	 */
	private static PmPromotionDomain promotion(String promotionCode) {
		PmPromotionDomain pmPromotionDomain = new PmPromotionDomain();
		pmPromotionDomain.setPromotionCode(promotionCode);
		pmPromotionDomain.setDataState(0);
		return pmPromotionDomain;
	}

	private static Integer saved(String promotionCode) {
		assertTrue(pmPromotionService.savePromotion(promotion(promotionCode)).isSuccess());
		return pmPromotionService.getPromotionByCode("t", promotionCode).getPromotionId();
	}

	@Test
	public void savesBatch() {
		assertTrue(pmPromotionService.savePromotionBatch(List.of(promotion("batch-1"), promotion("batch-2"))).isSuccess());
		assertEquals("batch-2", pmPromotionService.getPromotionByCode("t", "batch-2").getPromotionCode());
	}

	@Test
	public void editsPromotion() {
		saved("edit");
		PmPromotionDomain changes = new PmPromotionDomain();
		changes.setPromotionCode("edit");
		// The % and & characters test the URL encoding: sent raw, the & would split the stub's
		// form field and the % would break its decoding.
		changes.setPromotionName("50% & more");
		// All three updates reach one stub branch, which finds the promotion by this code and
		// copies only the non-null fields onto it.
		assertTrue(pmPromotionService.updatePromotion(changes).isSuccess());
		assertTrue(pmPromotionService.updatePromotionStr(changes).isSuccess());
		assertTrue(pmPromotionService.updatePromotionRangelist(changes).isSuccess());
		assertEquals("50% & more", pmPromotionService.getPromotionByCode("t", "edit").getPromotionName());
	}

	@Test
	public void changesStateByIdAndByCode() {
		Integer promotionId = saved("state");
		assertTrue(pmPromotionService.updatePromotionState(promotionId, 1, 0, "open").isSuccess());
		assertTrue(pmPromotionService.updatePromotionStateByCode("t", "state", 2, 1).isSuccess());
		assertEquals(Integer.valueOf(2), pmPromotionService.getPromotion(promotionId).getDataState());
	}

	@Test
	public void deletesByIdAndByCode() {
		assertTrue(pmPromotionService.deletePromotion(saved("delete-1")).isSuccess());
		saved("delete-2");
		assertTrue(pmPromotionService.deletePromotionByCode("t", "delete-2").isSuccess());
		// After removal, the stub answers a lookup with success false, and the read is expected to
		// give null.
		assertNull(pmPromotionService.getPromotionByCode("t", "delete-1"));
		assertNull(pmPromotionService.getPromotionByCode("t", "delete-2"));
	}

	@Test
	public void readsByIdAndByCode() {
		Integer promotionId = saved("read");
		assertEquals("read", pmPromotionService.getPromotion(promotionId).getPromotionCode());
		assertEquals(promotionId, pmPromotionService.getPromotionByPnCode("t", "read").getPromotionId());
	}

	@Test
	public void pagesAndCounts() {
		saved("page");
		// The stub ignores map keys that a promotion lacks, so page filters nothing and only the
		// code matches: one promotion, so the total is 1.
		Map<String, Object> map = Map.of("promotionCode", "page", "page", 1);
		assertEquals(1, pmPromotionService.queryPromotionPage(map).total);
		assertEquals("page", pmPromotionService.queryPromotionPageToDataStates(map).list.get(0).getPromotionCode());
		// dataObj is untyped, and Jackson reads the JSON number as an Integer, so it equals the
		// boxed 1.
		assertEquals(1, pmPromotionService.countPromotionByRangeCode(map).getDataObj());
	}

	@Test
	public void findsPromotionsOfSku() {
		saved("sku");
		SkuBean skuBean = new SkuBean();
		skuBean.setSkuCode("sku-1");
		List<SkuBean> skuBeanList = pmPromotionService.queryPromotionPmBySkuReSkuList(new PmSkuBean(), List.of(skuBean));
		// The stub returns every stored promotion for any SKU, so other tests' promotions appear
		// too; anyMatch looks only for this test's promotion.
		for (List<PmPromotionInDomain> found : List.of(pmPromotionService.queryPromotionPmBySku(skuBean), pmPromotionService.queryPromotionPmBySkuAll(skuBean),
				pmPromotionService.queryPromotionSecKill(skuBean), pmPromotionService.queryPromotionSoBySku(skuBean),
				pmPromotionService.queryPromotionConBySku(skuBean), skuBeanList.get(0).getPmPromotionInDomainList())) {
			assertTrue(found.stream().anyMatch(pmPromotionInDomain -> "sku".equals(pmPromotionInDomain.getPromotionCode())));
		}
	}

	@Test
	public void checksCart() {
		OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
		ocShoppingDomain.setShoppingCode("cart");
		assertEquals("cart", pmPromotionService.checkPromotionForShopping(ocShoppingDomain, new PmCheckBean()).get(0).getShoppingCode());
		assertEquals("cart", pmPromotionService.checkPromotionForShoppingGoods(List.of(ocShoppingDomain), new PmCheckBean()).get(0).getShoppingCode());
	}

	@Test
	public void checksPromotionAndUserCoupons() {
		saved("coupon");
		PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
		pmPromotionInDomain.setPromotionCode("coupon");
		assertTrue(pmPromotionService.checkBasePm(pmPromotionInDomain, new PmCheckBean()).isSuccess());
		PmUserCouponDomain held = new PmUserCouponDomain();
		held.setPromotionCode("coupon");
		// The stub keeps only held coupons whose promotion code names a stored promotion, so the
		// saved coupon promotion lets this one through.
		List<PmUserCouponReDomain> valid = pmPromotionService.checkUserPm(List.of(new PmContractGoodsDomain()), List.of(held), new PmCheckBean());
		assertEquals("coupon", valid.get(0).getPromotionCode());
	}

	@Test
	public void sendsPromotionGoods() {
		Integer promotionId = saved("goods");
		// getPromotionGoods gives a map whose promotionId comes back from JSON as an Integer,
		// matching the saved id.
		assertEquals(promotionId, pmPromotionService.getPromotionGoods(Map.of("promotionCode", "goods")).get("promotionId"));
		assertTrue(pmPromotionService.sendPromotionById(promotionId).isSuccess());
		assertTrue(pmPromotionService.sendPromotionDeleteGoods(promotionId).isSuccess());
	}

	@Test
	public void addsUpSentCoupons() {
		saved("send");
		pmPromotionService.updateSendNum("t", "send", 2);
		// sendNum starts absent and is read as 0: 0 + 2 = 2, then 2 + 3 = 5.
		assertEquals(5, pmPromotionService.updateSendNum("t", "send", 3).getDataObj());
	}

	@Test
	public void reloadsCaches() {
		saved("load");
		assertTrue((Integer) pmPromotionService.loadPromotionState().getDataObj() > 0);
		assertTrue(pmPromotionService.loadPromotionIn().isSuccess());
	}

	@Test
	public void failedOrUnreachableEsbGivesFailedReplyAndNull() throws IOException {
		// The stored state is 0, so a change naming 7 as the old state fails with the stub's
		// message dataState is not 7.
		HtmlJsonReBean htmlJsonReBean = pmPromotionService.updatePromotionState(saved("fail"), 1, 7, null);
		assertFalse(htmlJsonReBean.isSuccess());
		assertTrue(htmlJsonReBean.getMsg().contains("not 7"));
		// No promotion has id -1, so the stub replies with success false and null is expected.
		assertNull(pmPromotionService.getPromotion(-1));
		// Starting and then stopping a server yields a port that nothing listens on. A fresh
		// context is needed because the shared service still holds the old URL.
		var stopped = EsbStub.start(0);
		int port = stopped.getAddress().getPort();
		stopped.stop(0);
		System.setProperty("esb.url", "http://localhost:" + port + "/");
		htmlJsonReBean = new AnnotationConfigApplicationContext(BffConfig.class).getBean(PmPromotionService.class).loadPromotionState();
		assertFalse(htmlJsonReBean.isSuccess());
		assertTrue(htmlJsonReBean.getMsg().contains("not reached"));
	}
}
