/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.entity;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.entity.mulentities.QuerySelectField;

/** A query entity: the fields it selects. */
public class QueryEntityType extends DynamicObjectType {
    private final List<QuerySelectField> selectFields;

    public QueryEntityType(String name, List<QuerySelectField> selectFields) {
        super(name);
        this.selectFields = selectFields;
    }

    public List<QuerySelectField> getSelectFields() {
        return selectFields;
    }
}
