/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

/** The entry rows of a record, knowing the type of their rows. */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private final DynamicObjectType type;

    public DynamicObjectCollection(DynamicObjectType type) {
        this.type = type;
    }

    public DynamicObjectType getDynamicObjectType() {
        return type;
    }
}
