/*
 * Adds nothing to PmPromotionReDomain; it is the element type of SKU promotion lists.
 */
package cn.com.qj.bff.domain.pm;

public class PmPromotionInDomain extends PmPromotionReDomain {
}
