/*
 * Collects every change planned for one sheet, keyed by row signature, plus bookkeeping that
 * CsvCellUpdater reads and updates. addRowContent merges changes for the same signature into one
 * column map. It also records the signature as unmatched, with its row number, and CsvCellUpdater
 * later removes the signatures it finds. Getters hand out the live maps, not copies.
 */
package kd.sdk.sihc.soehrr.business.service.sumreport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.hr.hbp.common.util.HRObjectUtils;

public class SheetContent implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String TPL_BS = "SRIUBS";

    // 模板是否有效
    private boolean isValidTpl = true;
    // 表单number
    private String sheetNumber;
    // 该表单唯一列
    private List<Integer> uniCols;
    // 要修改的内容（行唯一标识为key）
    private Map<String, Map<Integer, CellContent>> rowUpdateMap = new HashMap<>();
    // 尚未匹配到的行唯一标识（行唯一标识为key，行号为value）
    private Map<String,Integer> nomatchUnisignRowMap = new HashMap<>();
    //处理的时候出现的错误（行，错误详情）
    private Map<Integer,String> errors = new HashMap<>();

    public SheetContent(String sheetNumber, List<Integer> uniCols) {
        this.sheetNumber = sheetNumber;
        // Input that HRObjectUtils.isEmpty treats as empty is swapped for a new list.
        this.uniCols = HRObjectUtils.isEmpty(uniCols)?new ArrayList<>():uniCols;
    }

    public void addRowContent(int row,String rowUnisign,CellContent content){
        if(rowUpdateMap.containsKey(rowUnisign)){
            // A second change for the same signature and column replaces the first.
            rowUpdateMap.get(rowUnisign).put(content.getCol(),content);
        }else{
            Map<Integer,CellContent> map = new HashMap<>();
            map.put(content.getCol(),content);
            rowUpdateMap.put(rowUnisign,map);
        }
        // If the same signature is added from several rows, the last row number wins.
        nomatchUnisignRowMap.put(rowUnisign,row);
    }

    public void addError(Integer row,String errorMsg){
        errors.put(row,errorMsg);
    }

    public String getSheetNumber() {
        return sheetNumber;
    }

    public List<Integer> getUniCols() {
        return uniCols;
    }

    public Map<String, Map<Integer, CellContent>> getRowUpdateMap() {
        return rowUpdateMap;
    }

    /**
     * Union of the columns changed by any row, e.g. rows changing {1,3} and {3,5} give {1,3,5};
     * rebuilt on every call.
     */
    public Set<Integer> getSheetUpdateColls(){
        Set<Integer> cols = new HashSet<>();
        rowUpdateMap.values().forEach(map->cols.addAll(map.keySet()));
        return cols;
    }

    public boolean isValidTpl() {
        return isValidTpl;
    }

    public void setValidTpl(boolean validTpl) {
        isValidTpl = validTpl;
    }

    public Map<String, Integer> getNomatchUnisignRowMap() {
        return nomatchUnisignRowMap;
    }

    public Map<Integer, String> getErrors() {
        return errors;
    }

    public void setErrors(Map<Integer, String> errors) {
        this.errors = errors;
    }
}
