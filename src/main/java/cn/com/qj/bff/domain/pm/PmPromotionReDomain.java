/*
 * Adds nothing to PmPromotionDomain; only the type differs.
 */
package cn.com.qj.bff.domain.pm;

public class PmPromotionReDomain extends PmPromotionDomain {
}
