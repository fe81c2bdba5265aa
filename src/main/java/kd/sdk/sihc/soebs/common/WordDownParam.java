package kd.sdk.sihc.soebs.common;

/**
 * 制式文件导出的替换变量
 */
public class WordDownParam {
}
