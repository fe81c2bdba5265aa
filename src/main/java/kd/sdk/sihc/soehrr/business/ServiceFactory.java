/*
 * Resolves service implementations as singletons held by TypesContainer, either by an interface's
 * own class name or through a fixed map from short service names to implementation class names.
 */
package kd.sdk.sihc.soehrr.business;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkPublic;

/**
 * 服务工厂
 */
@Deprecated
@SdkPublic
public class ServiceFactory {
    /**
     * 服务映射表
     */
    private static final Map<String, String> SERVICE_MAP = new HashMap<>(16);
    static {
        // This is the only entry, so getService(String) resolves only ILargeDetailRptUpdateService
        // and fails for any other name.
        SERVICE_MAP.put("ILargeDetailRptUpdateService", "kd.sihc.soehrr.business.domain.largedetail.LargeDetailRptUpdateService");
    }

    /**
     * 获取对应的服务实现类
     * @param clazz 服务接口的类类型
     * @param <T> 对应的服务接口类型
     * @return 服务接口的实现类
     */
    public static <T> T getService(Class<T> clazz) {
        // An interface named in SERVICE_MAP resolves to its mapped implementation; any other class
        // is created under its own fully qualified name. The cast to T is unchecked.
        return (T) TypesContainer.getOrRegisterSingletonInstance(SERVICE_MAP.getOrDefault(clazz.getSimpleName(), clazz.getName()));
    }

    /**
     * 获取对应的服务实现类
     * @param serviceName 服务名
     * @param <T> 对应的服务接口类型
     * @return 服务接口的实现类
     */
    public static <T> T getService(String serviceName) {
        String className = SERVICE_MAP.get(serviceName);
        // An unknown name fails at once with a localized message naming the requested service,
        // rather than passing null on.
        if (className == null) {
            throw new RuntimeException(String.format(ResManager.loadKDString("“%s”对应的服务实现未找到。", "ServiceFactory_0", "sihc-soehrr-servicehelper", new Object[0]), serviceName));
        }
        return (T) TypesContainer.getOrRegisterSingletonInstance(className);
    }
}
