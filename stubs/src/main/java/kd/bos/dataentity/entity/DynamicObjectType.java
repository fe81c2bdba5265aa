/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.dataentity.entity;

import java.io.Serializable;

/** The type of a record: only its entity name, as records here are schemaless. */
public class DynamicObjectType implements Serializable {
    private final String name;

    public DynamicObjectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
