package ac.buzz.hello;

import org.apache.commons.math3.linear.ArrayRealVector;

// Stands for org.apache.commons.math3.linear.ArrayRealVector (Commons Math 3.6.1).
public class SocketAddress extends ArrayRealVector implements Arrow {

    public SocketAddress(int size) {
        super(size);
    }

    public SocketAddress(double[] d) {
        super(d);
    }

    public SocketAddress(double[] d, boolean copyArray) {
        super(d, copyArray);
    }

    public int material() {
        return getDimension();
    }

    public void material(double value) {
        set(value);
    }

    public Arrow entity() {
        return new SocketAddress(getDataRef());
    }

    public double[] distance() {
        return toArray();
    }

    public double packet(int index) {
        return getEntry(index);
    }

    public void packet(int index, double value) {
        setEntry(index, value);
    }

    public Arrow subtract(Arrow v) {
        return new SocketAddress(subtract(new ArrayRealVector(v.distance(), false)).getDataRef(), false);
    }

    public SocketAddress packet(TranslatableText function) {
        return new SocketAddress(map(function::packet).toArray(), false);
    }
}
