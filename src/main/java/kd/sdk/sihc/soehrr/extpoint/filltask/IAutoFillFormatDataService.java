/*
 * Declares formatting hooks for fill data: one value for a property key, or bulk rows of strings.
 */
package kd.sdk.sihc.soehrr.extpoint.filltask;

import java.util.List;

import kd.sdk.sihc.soehrr.common.report.dto.RapidAccessDto;

public interface IAutoFillFormatDataService {

    String autoFillFormatData(Object value, String selectPropertyKey);

    void bigDetailAutoFillFormatData(List<List<String>> logicVal, RapidAccessDto rapidAccessDto);
}
