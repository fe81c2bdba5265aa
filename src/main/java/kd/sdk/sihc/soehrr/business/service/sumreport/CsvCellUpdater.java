/*
 * Rewrites one sheet's CSV file line by line into a new file, driven by a SheetContent that maps
 * row signatures to column changes. Each line's signature is its unique-column values joined by
 * commas. A matching line gets its listed columns replaced. An unmatched line gets getter defaults
 * in every column that any row updates. Matched signatures are removed from the SheetContent's
 * no-match map as a side effect, so afterwards that map names only rows never found in the file.
 */
package kd.sdk.sihc.soehrr.business.service.sumreport;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;

public class CsvCellUpdater {
    /**
     * @param inputFile CSV文件
     * @param outputFile 输出文件
     * @param sheetContent SHEET需要修改的内容
     * @param getter 默认值获取器
     * @throws IOException 文件读写异常
     */
    public static void replaceCellsInCSV(File inputFile, File outputFile, SheetContent sheetContent, ICellValueGetter getter) throws IOException {
        //需要修改的内容
        Map<String, Map<Integer, CellContent>> allUpdateMap = sheetContent.getRowUpdateMap();
        //全部修改都没有，无须修改sheet
        if(allUpdateMap.size()==0){
            // Returns before opening either file, so outputFile is not created or written when
            // there is nothing to change.
            return;
        }
        //唯一列序号
        List<Integer> uniCols = sheetContent.getUniCols();

        try(BufferedReader reader = new BufferedReader(new FileReader(inputFile));
            BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile))) {

            String lineContent;
            int colNum;
            String[] columns;
            while ((lineContent = reader.readLine()) != null) {
                // Counts commas to know the true column count, because split drops trailing empty
                // strings: for a,b,, colNum is 3, split yields 2 items, and the copy below pads to
                // 4 with empty strings.
                colNum = (int) lineContent.chars().filter(c -> c == ',').count();
                // 按逗号分割成各列
                columns = lineContent.split(",");
                //split会丢弃行尾的空列，按逗号数补齐空串
                if (columns.length!=colNum+1){
                    int oldLength = columns.length;
                    columns = Arrays.copyOf(columns, colNum+1);
                    Arrays.fill(columns, oldLength, columns.length, "");
                }
                //计算行唯一标识（单一SHEET中此标识唯一）
                StringBuilder rowSignBuilder = new StringBuilder();
                // Example: uniCols [0,2] on columns 7,x,9 builds 7,9 once the trailing comma is
                // cut; this must equal the sign used as the rowUpdateMap key.
                for (int unicol : uniCols) {
                    rowSignBuilder.append(columns[unicol]).append(",");
                }
                String rowSign = rowSignBuilder.substring(0, rowSignBuilder.length() - 1);
                StringJoiner joiner = new StringJoiner(",");
                //行匹配到修改内容则更新
                if(allUpdateMap.containsKey(rowSign)) {
                    Map<Integer, CellContent> rowUpdateMap = allUpdateMap.get(rowSign);
                    for (int i = 0; i < columns.length; i++) {
                        //有需要替换的内容
                        if(rowUpdateMap.containsKey(i)){
                            joiner.add(rowUpdateMap.get(i).getValue().toString());
                            continue;
                        }
                        joiner.add(columns[i]);
                    }
                    sheetContent.getNomatchUnisignRowMap().remove(rowSign);
                }else{
                    //行匹配不到修改内容时，需修改的列采用默认值
                    Set<Integer> updateCols = sheetContent.getSheetUpdateColls();
                    for (int i = 0; i < columns.length; i++) {
                        // Every line that matches no signature, a header line included, comes
                        // here; a null getter or an empty default leaves the cell as read.
                        if(updateCols.contains(i)&&!HRObjectUtils.isEmpty(getter)){
                            String defaultValue = getter.getCellValue(sheetContent.getSheetNumber(),i);
                            if(HRStringUtils.isEmpty(defaultValue)){
                                joiner.add(columns[i]);
                                continue;
                            }
                            joiner.add(defaultValue);
                            continue;
                        }
                        joiner.add(columns[i]);
                    }
                }
                writer.write(joiner.toString());
                writer.newLine();
            }
        }
    }
}
