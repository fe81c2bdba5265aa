/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.orm.query.QFilter;

/**
 * The data store: one in-memory table of records per entity, keyed by id. Saving gives a new
 * record the next id of its entity and keeps it; reads return the kept records that match every
 * filter, whole, whatever fields are asked for.
 */
public class BusinessDataServiceHelper {
    private static final Map<String, Map<Long, DynamicObject>> TABLES = new ConcurrentHashMap<>();

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(new DynamicObjectType(entityName));
    }

    public static DynamicObject[] load(String entityName, String selectFields, QFilter[] filters) {
        return table(entityName).values().stream()
                .filter(obj -> Arrays.stream(filters).allMatch(filter -> filter.matches(obj)))
                .toArray(DynamicObject[]::new);
    }

    public static Map<Object, DynamicObject> loadFromCache(String entityName, String selectFields, QFilter[] filters) {
        Map<Object, DynamicObject> map = new LinkedHashMap<>();
        Arrays.stream(load(entityName, selectFields, filters)).forEach(obj -> map.put(obj.getLong("id"), obj));
        return map;
    }

    public static DynamicObject save(String entityName, DynamicObject obj) {
        Map<Long, DynamicObject> table = table(entityName);
        long id = obj.getLong("id");
        if (id == 0L) {
            id = table.keySet().stream().mapToLong(Long::longValue).max().orElse(0L) + 1;
        }
        obj.set("id", id);
        table.put(id, obj);
        return obj;
    }

    private static Map<Long, DynamicObject> table(String entityName) {
        return TABLES.computeIfAbsent(entityName, name -> new LinkedHashMap<>());
    }
}
