package kd.sdk.sihc.soebs.business.service.bakcadre;

/**
 * @description: 后备干部新增策略计算结果
 */
public class BakCadreAddStrategyBO {
}
