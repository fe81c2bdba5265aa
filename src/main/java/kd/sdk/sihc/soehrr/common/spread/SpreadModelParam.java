package kd.sdk.sihc.soehrr.common.spread;

/**
 * 模板信息
 */
public class SpreadModelParam {
}
