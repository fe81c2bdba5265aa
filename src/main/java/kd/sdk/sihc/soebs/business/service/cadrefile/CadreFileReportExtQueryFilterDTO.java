package kd.sdk.sihc.soebs.business.service.cadrefile;

/**
 * Parameter of a cadre roster report extension hook.
 */
public class CadreFileReportExtQueryFilterDTO {
}
