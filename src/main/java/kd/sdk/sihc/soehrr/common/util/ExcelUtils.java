package kd.sdk.sihc.soehrr.common.util;

/**
 * Excel坐标工具
 */
public class ExcelUtils {

    /**
     * 列号转列标签，列号从0开始：0 为 A，25 为 Z，26 为 AA
     *
     * @param col 列号
     * @return 列标签
     */
    public static String int2pos(int col) {
        StringBuilder pos = new StringBuilder();
        for (int n = col + 1; n > 0; n = (n - 1) / 26) {
            pos.insert(0, (char) ('A' + (n - 1) % 26));
        }
        return pos.toString();
    }
}
