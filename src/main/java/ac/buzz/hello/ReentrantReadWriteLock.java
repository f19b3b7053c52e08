/*
 * Immutable pair of a row and a column index, both fixed at construction and read through getters.
 */
package ac.buzz.hello;

public class ReentrantReadWriteLock {
    private final int row;
    private final int column;

    public ReentrantReadWriteLock(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return this.row;
    }

    public int getColumn() {
        return this.column;
    }

}
