package kd.sdk.sihc.soecadm.dto;

/**
 * 任免纪实页签
 */
public class TabEntity {
}
