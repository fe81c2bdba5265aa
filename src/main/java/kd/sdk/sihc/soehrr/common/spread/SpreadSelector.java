/*
 * A rectangular range of a sheet, rows and columns counted from zero, given in one of two forms:
 * the A1 range "F4:Y39" starts at row 3, column 5 and ends at row 38, column 24; the template area
 * point "row:col:rowCount:colCount", such as "3:5:36:20", names the same cells.
 */
package kd.sdk.sihc.soehrr.common.spread;

public class SpreadSelector {
    private final int startRow;
    private final int startCol;
    private final int endRow;
    private final int endCol;

    public SpreadSelector(String area) {
        String[] cells = area.split(":");
        if (cells.length == 4) {
            this.startRow = Integer.parseInt(cells[0]);
            this.startCol = Integer.parseInt(cells[1]);
            this.endRow = startRow + Integer.parseInt(cells[2]) - 1;
            this.endCol = startCol + Integer.parseInt(cells[3]) - 1;
            return;
        }
        this.startRow = row(cells[0]);
        this.startCol = col(cells[0]);
        this.endRow = row(cells[1]);
        this.endCol = col(cells[1]);
    }

    public SpreadSelector(int startRow, int startCol, int endRow, int endCol) {
        this.startRow = startRow;
        this.startCol = startCol;
        this.endRow = endRow;
        this.endCol = endCol;
    }

    private static int row(String cell) {
        return Integer.parseInt(cell.replaceAll("[A-Za-z]", "")) - 1;
    }

    private static int col(String cell) {
        int col = 0;
        for (char c : cell.replaceAll("[0-9]", "").toUpperCase().toCharArray()) {
            col = col * 26 + (c - 'A' + 1);
        }
        return col - 1;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getStartCol() {
        return startCol;
    }

    public int getEndCol() {
        return endCol;
    }

    public int getSpanRow() {
        return endRow - startRow + 1;
    }

    public int getSpanCol() {
        return endCol - startCol + 1;
    }
}
