/*
 * Base of the row classes that the cross-check sends, one per template. columnMapping names, by
 * sheet column index, the property that a cell fills, and convertMaping sets each named value on
 * the row's property of that name. The uuid starts with the row's sheet row number.
 */
package kd.sdk.sihc.soehrr.common.datavali;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class DataValiCommonParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 列序号 - 属性名
     */
    public transient Map<String, String> columnMapping = new HashMap<>();

    /**
     * 行唯一标识
     */
    private String uuid;

    public void convertMaping(Map<String, String> convertMaping) throws IllegalAccessException, InvocationTargetException {
        for (Map.Entry<String, String> entry : convertMaping.entrySet()) {
            BeanUtils.setProperty(this, entry.getKey(), entry.getValue());
        }
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
