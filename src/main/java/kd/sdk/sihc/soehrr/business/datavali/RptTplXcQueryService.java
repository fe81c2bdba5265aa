/*
 * Loads the report templates whose ids are listed in DataValiConstant.xcTplIds, reading only id,
 * number and name, and reshapes that one cached result three ways: as (id, number, name) triples,
 * as an id-to-number map, and as a number-to-id map. Every public method calls queryXcRptTpl again
 * rather than keeping state, so each result reflects the current cache.
 */
package kd.sdk.sihc.soehrr.business.datavali;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sdk.sihc.soehrr.common.constants.filltask.DataValiConstant;

import org.apache.commons.lang3.tuple.Triple;

@SuppressWarnings({"squid:MethodCyclomaticComplexity","PMD.ExcessiveMethodLength"
})
public class RptTplXcQueryService {

    private static final Log LOGGER = LogFactory.getLog(kd.sdk.sihc.soehrr.business.datavali.RptTplXcQueryService.class);

    public Map<Object, DynamicObject> queryXcRptTpl(){
        // The returned map is keyed by template id, and each value carries only the selected
        // number and name fields, so the callers below read nothing else from it.
        return BusinessDataServiceHelper.loadFromCache("soehrr_rpttpl", "id,number,name,",
                new QFilter("id", "in",DataValiConstant.xcTplIds).toArray());
    }

    public List<Triple<Long,String,String>> queryXcIdAndNumberAndName(){
        List<Triple<Long,String,String>> result = Lists.newArrayListWithCapacity(3);
        Map<Object, DynamicObject> xcRptTpl = this.queryXcRptTpl();
        if(!xcRptTpl.isEmpty()){
            for (Map.Entry<Object, DynamicObject> objectEntry : xcRptTpl.entrySet()) {
                // The key is cast to Long because the callers expose template ids as Long; a
                // template with no number or name still yields a triple, holding whatever
                // getString returns for it.
                Triple<Long,String,String> triple = Triple.of((Long)objectEntry.getKey(),objectEntry.getValue().getString("number"),
                        objectEntry.getValue().getString("name"));
                result.add(triple);
            }
        }
        return result;
    }


    public Map<Long, String> queryXcNumberAndName() {
        Map<Object, DynamicObject> xcRptTpl = this.queryXcRptTpl();
        Map<Long,String> map = Maps.newHashMapWithExpectedSize(3);
        if(!xcRptTpl.isEmpty()){
            // The id-to-number direction is the one getXcReportSpreadData uses to turn a template
            // id into the sheet key of the fill areas.
            xcRptTpl.forEach((key, value) -> map.put((Long)key, value.getString("number")));
        }
        return map;
    }

    public Map<String, Long> queryXcIdAndNumber() {
        Map<Object, DynamicObject> xcRptTpl = this.queryXcRptTpl();
        Map<String,Long> map = Maps.newHashMapWithExpectedSize(3);
        if(!xcRptTpl.isEmpty()){
            // If two templates share a number, the one iterated last replaces the earlier entry,
            // so this map can hold fewer entries than queryXcRptTpl returned.
            xcRptTpl.forEach((key, value) -> map.put(value.getString("number"),(Long) key));
        }
        return map;
    }
}
