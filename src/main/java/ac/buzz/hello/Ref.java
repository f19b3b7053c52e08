/*
 * Matrix visitor that replaces each visited entry with an entry of a source matrix, picked through
 * row and column index maps.
 */
package ac.buzz.hello;

import org.apache.commons.math3.linear.AbstractRealMatrix;
import org.apache.commons.math3.linear.DefaultRealMatrixChangingVisitor;

class Ref extends DefaultRealMatrixChangingVisitor {

    final int[] selectedRows;
    final int[] selectedColumns;
    final AbstractRealMatrix matrix;

    Ref(AbstractRealMatrix matrix, int[] selectedRows, int[] selectedColumns) {
        this.matrix = matrix;
        this.selectedRows = selectedRows;
        this.selectedColumns = selectedColumns;
    }

    @Override
    public double visit(int row, int column, double value) {
        // Position (row, column) takes source entry (selectedRows[row], selectedColumns[column]);
        // for example, selectedRows {2, 0} puts source row 2 into row 0.
        return this.matrix.getEntry(this.selectedRows[row], this.selectedColumns[column]);
    }
}
