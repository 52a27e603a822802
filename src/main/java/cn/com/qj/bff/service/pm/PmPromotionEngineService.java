/*
 * Abstract base for promotion lookups by SKU. A subclass gets a logger named after its own runtime
 * class and the autowired HtmlIBaseService for ESB calls, and must implement the two SKU queries.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.SkuBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class PmPromotionEngineService {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	protected HtmlIBaseService htmlIBaseService;

	public abstract List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean);

	public abstract List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean);
}
