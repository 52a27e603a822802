/*
 * Forwards promotion operations from this layer to a remote promotion service. Every method
 * follows the same path: it builds a PostParamMap named by a route string, adds arguments either
 * as plain values with putParam or as JSON with putParamToJson, and hands the map to the inherited
 * htmlIBaseService. The call chosen fixes the result shape: sendMesReBean gives a status bean,
 * getForList a typed list, senReObject one object and sendReSupObject a paged result. Routes under
 * pm.channelsendBase are used only to save, update or delete promotions, and the class adds no
 * fields of its own.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmSkuBean;
import cn.com.qj.bff.domain.pm.PmUserCouponDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring bean, so callers get one shared instance by injection.
 */
@Repository
public class PmPromotionService extends PmPromotionEngineService {

	/**
	 * Sends the whole domain as JSON to the save route and returns the remote status bean without
	 * inspecting it.
	 */
	public HtmlJsonReBean savePromotion(PmPromotionDomain pmPromotionDomain) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.channelsendBase.sendSavePromotion");
		pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Batch form of checkPromotionForShopping: the full cart list and the check settings go as
	 * JSON, and the reply comes back as a list of OcShoppingDomain.
	 */
	public  List<OcShoppingDomain> checkPromotionForShoppingGoods(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean){

		PostParamMap<String,Object> pmap =  new PostParamMap("pm.PmPromotion.checkPromotionForShoppingGoods");
		pmap.putParamToJson("ocShoppingDomainList", ocShoppingDomainList);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return htmlIBaseService.getForList(pmap, OcShoppingDomain.class);
	}
	/**
	 * 校验OcShoppingDomain参加的活动信息
	 * @param ocShoppingDomain
	 * @return
	 */
	public  List<OcShoppingDomain> checkPromotionForShopping(OcShoppingDomain ocShoppingDomain, PmCheckBean pmCheckBean){

		PostParamMap<String,Object> pmap =  new PostParamMap("pm.PmPromotion.checkPromotionForShopping");
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return htmlIBaseService.getForList(pmap, OcShoppingDomain.class);
	}

	/**
	 * Saves several promotions in one remote call; the list is serialized as a single JSON
	 * parameter, so one request carries all entries.
	 */
	public HtmlJsonReBean savePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.channelsendBase.sendSavePromotionBatch");
		pmap.putParamToJson("pmPromotionDomainList", pmPromotionDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Passes the target state and the prior state as separate plain parameters, plus a memo; no
	 * comparison of the two states happens here.
	 */
	public HtmlJsonReBean updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState,
			String memo) {
		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.channelsendBase.sendUpdatePromotionState");
		pmap.putParam("promotionId", promotionId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParam("memo", memo);
		return htmlIBaseService.sendMesReBean(pmap);
	
	}

	/**
	 * Same state change as updatePromotionState, but the promotion is addressed by tenant and
	 * promotion code instead of its numeric id, and no memo is sent.
	 */
	public HtmlJsonReBean updatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState,
			Integer oldDataState) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.channelsendBase.sendUpdatePromotionStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("promotionCode", promotionCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	
	/**
	 * Whole-domain update; updatePromotionRangelist and updatePromotionStr send the same domain
	 * type to their own routes.
	 */
	public HtmlJsonReBean updatePromotion(PmPromotionDomain pmPromotionDomain) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.channelsendBase.sendUpdatePromotion");
		pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Deletes by numeric id through pm.channelsendBase, while deletePromotionByCode uses a
	 * pm.PmPromotion route with tenant and promotion code.
	 */
	public HtmlJsonReBean deletePromotion(Integer promotionId) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.channelsendBase.deletePromotion");
		pmap.putParam("promotionId", promotionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The query map goes as one JSON parameter, and the reply is a SupQueryResult page of
	 * PmPromotionReDomain.
	 */
	public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.PmPromotion.queryPromotionPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
	}

	/**
	 * Fetches one promotion by tenant and promotion code, both sent as plain values, and maps the
	 * reply to PmPromotionReDomain.
	 */
	public PmPromotionReDomain getPromotionByCode(String tenantCode, String promotionCode) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.PmPromotion.getPromotionByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("promotionCode", promotionCode);
		return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
	}

	public HtmlJsonReBean deletePromotionByCode(String tenantCode, String promotionCode) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.PmPromotion.deletePromotionByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("promotionCode", promotionCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends an empty parameter set; the route name alone selects the action.
	 */
	public HtmlJsonReBean loadPromotionState() {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.PmPromotion.loadPromotionState");
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Returns the remote reply as an untyped Map, so callers must cast its values themselves.
	 */
	public Map<String, Object> getPromotionGoods(Map<String, Object> map) {

		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.PmPromotion.getPromotionGoods");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, Map.class);
	}

	/**
	 * Overrides the parent engine's version, so code calling it through PmPromotionEngineService
	 * reaches this remote route.
	 */
	@Override
	public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {

		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.queryPromotionPmBySku");
		pmap.putParamToJson("skuBean", skuBean);
		return htmlIBaseService.getForList(pmap,PmPromotionInDomain.class);
	}

	/**
	 *查询skuBean 参加的活动
	 * @param pmSkuBean
	 * @param skuBeanList
	 * @return
	 */
	public List<SkuBean> queryPromotionPmBySkuReSkuList(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList) {
		// Both arguments are dereferenced here (getChannelCode and stream), so neither may be
		// null, or a NullPointerException is thrown before the request is sent.
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.queryPromotionPmBySkuReSkuList");
		pmap.putParamToJson("pmSkuBean", pmSkuBean);
		pmap.putParamToJson("skuBeanList", skuBeanList);
		logger.info(".queryPromotionPmBySkuReSkuList.PmSkuBean",pmSkuBean.getChannelCode());
		// Only the SKU codes are collected, for the log line below; two beans with codes A1 and B2
		// log as ["A1","B2"], while the request itself already carries the full skuBeanList as
		// JSON.
		List<String> skuCodeList = skuBeanList.stream().map(p -> p.getSkuCode()).collect(Collectors.toList());
		logger.info(".queryPromotionPmBySkuReSkuList.skuBeanList",JsonUtil.buildNormalBinder().toJson(skuCodeList));
		List<SkuBean> rsSkuBeanList = htmlIBaseService.getForList(pmap, SkuBean.class);
		// The reply is logged in full as JSON and then returned unchanged.
		logger.info(".queryPromotionPmBySkuReSkuList.rsSkuBeanList",JsonUtil.buildNormalBinder().toJson(rsSkuBeanList));
		return rsSkuBeanList;
	}

	/**
	 * This and the next two queries send the same single JSON skuBean parameter as
	 * queryPromotionPmBySku and differ only in the route name.
	 */
	public List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean) {

		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.queryPromotionSecKill");
		pmap.putParamToJson("skuBean", skuBean);
		return htmlIBaseService.getForList(pmap,PmPromotionInDomain.class);
	}

	
	public List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean) {
		
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.queryPromotionPmBySkuAll");
		pmap.putParamToJson("skuBean", skuBean);
		return htmlIBaseService.getForList(pmap,PmPromotionInDomain.class);
	}
	
	public List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean){
		
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.queryPromotionSoBySku");
		pmap.putParamToJson("skuBean", skuBean);
		return htmlIBaseService.getForList(pmap,PmPromotionInDomain.class);
	}

	/**
	 * 查询sku 参加的容器活动
	 *
	 * @param skuBean
	 * @return
	 */
	@Override
	public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean) {
		// Also an override of the parent engine method: the SKU goes as JSON and the matching
		// promotion entries come back as PmPromotionInDomain.
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.queryPromotionConBySku");
		pmap.putParamToJson("skuBean", skuBean);
		return htmlIBaseService.getForList(pmap,PmPromotionInDomain.class);
	}

	/**
	 * Fetches by numeric id; getPromotionByCode covers lookup by code.
	 */
	public PmPromotionReDomain getPromotion(Integer promotionId) {

		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.getPromotion");
		pmap.putParam("promotionId", promotionId);
		return htmlIBaseService.senReObject(pmap,PmPromotionReDomain.class);
	}

	/**
	 * Sends one promotion entry with the check settings and returns only the remote status bean,
	 * not a filtered list.
	 */
	public HtmlJsonReBean checkBasePm(PmPromotionInDomain pmPromotionInDomain,PmCheckBean pmCheckBean) {

		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.checkBasePm");
		pmap.putParamToJson("pmPromotionInDomain", pmPromotionInDomain);
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * num is a primitive int, so it can never be null; unlike the two codes it goes through
	 * putParamToJson, so 3 is sent as the JSON text 3.
	 */
	public HtmlJsonReBean updateSendNum(String tenantCode,String promotionCode,int num) {

		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.updateSendNum");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("promotionCode", promotionCode);
		pmap.putParamToJson("num", num);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends the contract goods, the user's coupons and the check settings together; the reply
	 * lists coupon results as PmUserCouponReDomain.
	 */
	public List<PmUserCouponReDomain> checkUserPm(List<PmContractGoodsDomain> pmContractGoodsDomainList,
			List<PmUserCouponDomain> pmUserCouponList, PmCheckBean pmCheckBean) {

		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.checkUserPm");
		pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
		pmap.putParamToJson("pmUserCouponList", pmUserCouponList);	
		pmap.putParamToJson("pmCheckBean", pmCheckBean);
		return htmlIBaseService.getForList(pmap, PmUserCouponReDomain.class);
	}
	
		
	/**
	 * Calls the sendPromotionGoods route with just the numeric id.
	 */
	public HtmlJsonReBean sendPromotionById(Integer promotionId) {
		
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.sendPromotionGoods");
		pmap.putParam("promotionId", promotionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Counterpart of sendPromotionById on the sendPromotionDeleteGoods route, again keyed only by
	 * promotion id.
	 */
	public HtmlJsonReBean sendPromotionDeleteGoods(Integer promotionId) {
		
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.sendPromotionDeleteGoods");
		pmap.putParam("promotionId", promotionId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Uses the same route and the same two named parameters as getPromotionByCode, only added in
	 * the opposite order, so it fetches the promotion by code the same way.
	 */
	public PmPromotionReDomain getPromotionByPnCode(String tenantCode, String promotionCode) {
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.getPromotionByCode");
		pmap.putParam("promotionCode", promotionCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
	}

	public HtmlJsonReBean updatePromotionRangelist(PmPromotionDomain pmPromotionDomain) {
		PostParamMap<String,Object> pmap = new PostParamMap("pm.channelsendBase.sendUpdatePromotionRangelist");
		pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Like loadPromotionState, sends no parameters.
	 */
	public HtmlJsonReBean loadPromotionIn() {
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.loadPromotionIn");
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Same paged query shape as queryPromotionPage, sent to a separate route.
	 */
	public SupQueryResult<PmPromotionReDomain> queryPromotionPageToDataStates(Map<String, Object> map) {
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.queryPromotionPageToDataStates");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
	}

	/**
	 * Sends the promotion as JSON to its own update route under pm.channelsendBase, apart from
	 * updatePromotion and updatePromotionRangelist.
	 */
	public HtmlJsonReBean updatePromotionStr(PmPromotionDomain pmPromotionDomain) {	
		PostParamMap<String,Object> pmap = new PostParamMap<>("pm.channelsendBase.sendUpdatePromotionStr");
		pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Returns a status bean rather than a number; the map goes as one JSON parameter.
	 */
	public HtmlJsonReBean countPromotionByRangeCode(Map<String, Object> map) {
		PostParamMap<String,Object> pmap = new PostParamMap("pm.PmPromotion.countPromotionByRangeCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

}
