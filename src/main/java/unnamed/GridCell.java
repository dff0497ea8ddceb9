package unnamed;

import com.solrono.doctor.ui.view.CustomGridView;

/**
 * Where CustomGridView lays out one child: its bounds and its row and column.
 */
public class GridCell {
    final CustomGridView grid;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int row;
    public int column;

    public GridCell(CustomGridView grid, int left, int top, int right, int bottom, int row, int column) {
        this.grid = grid;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.row = row;
        this.column = column;
    }
}
