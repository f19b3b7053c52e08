/*
 * Declares a self-typed element whose methods take and return the implementing type T, with double
 * and int overloads, a double view and its Field.
 */
package ac.buzz.hello;

import org.apache.commons.math3.Field;

// Stands for org.apache.commons.math3.RealFieldElement (Commons Math 3.6.1).
public interface GameJoinS2CPacket<T extends GameJoinS2CPacket<T>> {

    T packet(T a);

    T packet(double a);

    T nbt(T a);

    T nbt(double a);

    T packet(int n);

    T vector(T a);

    T violation(double a);

    T packet();

    T player();

    double violation();

    Field<T> vector();
}
