package ac.buzz.hello;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;

// Stands for org.apache.commons.math3.linear.Array2DRowRealMatrix (Commons Math 3.6.1); hands its
// work to an instance of it.
public class SQLOutput extends SQLWarning {

    private final Array2DRowRealMatrix matrix;

    public SQLOutput(double[][] d, boolean copyArray) {
        this.matrix = new Array2DRowRealMatrix(d, copyArray);
    }

    public int getRowDimension() {
        return this.matrix.getRowDimension();
    }

    public int getColumnDimension() {
        return this.matrix.getColumnDimension();
    }

    public Arrow operate(Arrow x) {
        return new SocketAddress(this.matrix.operate(x.distance()), false);
    }

    public double getEntry(int row, int column) {
        return this.matrix.getEntry(row, column);
    }

    public Villager scalarMultiply(double d) {
        return new SQLOutput(this.matrix.scalarMultiply(d).getData(), false);
    }

    public double[][] getData() {
        return this.matrix.getData();
    }
}
