package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor.common;

import java.io.Serializable;

/**
 * 任免审批表人员, sent to and returned by the remote IAppointEditService.
 */
public class Person implements Serializable {
    private static final long serialVersionUID = 1L;
}
