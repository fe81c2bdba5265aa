/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.dataentity.resource.promptenum;

import kd.bos.dataentity.resource.ResManager;

public class MultiLangEnumBridge {
    private final String description;

    public MultiLangEnumBridge(String text, String resourceId, String systemType) {
        this.description = ResManager.loadKDString(text, resourceId, systemType);
    }

    public String getDescription() {
        return description;
    }
}
