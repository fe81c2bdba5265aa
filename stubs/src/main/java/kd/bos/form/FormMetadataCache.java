/* Stand-in for the host platform that loads the SDK, written from the SDK's calls; not the platform's code. */
package kd.bos.form;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** List metadata of forms as the host registered it. */
public class FormMetadataCache {
    private static final Map<String, Map<String, Object>> LIST_METAS = new ConcurrentHashMap<>();

    /** The host's part: registers the list metadata of one form. */
    public static void registerListMeta(String formId, Map<String, Object> listMeta) {
        LIST_METAS.put(formId, listMeta);
    }

    public static Map<String, Object> getListMeta(String formId) {
        return LIST_METAS.get(formId);
    }
}
