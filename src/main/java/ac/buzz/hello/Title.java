/*
 * Extends Dfp so that the library's arithmetic can be reached under the GameJoinS2CPacket names,
 * with Title results. Results are wrapped by the copy constructor, so they keep the field of the
 * value they came from, while int, double and boolean results pass through unwrapped. blocks and
 * vector wrap that field in a Score.
 */
package ac.buzz.hello;

import org.apache.commons.math3.dfp.Dfp;

// Stands for org.apache.commons.math3.dfp.Dfp (Commons Math 3.6.1). Each method hands on to the real
// Dfp method and wraps its result; the GameJoinS2CPacket members are the RealFieldElement ones.
public class Title extends Dfp implements GameJoinS2CPacket {

    // Stands for the nans field, which only the dfp package can write. Advancement sets it on the
    // value it passes to dotrap(FLAG_INVALID, ...), which builds its own QNAN without reading it.
    public byte nans;

    public Title(Dfp d) {
        super(d);
    }

    public Title packet(Title d) {
        return new Title(newInstance(d));
    }

    public Title packet(String s) {
        return new Title(newInstance(s));
    }

    public Title packet(byte sign, byte code) {
        return new Title(newInstance(sign, code));
    }

    public Title location(int x) {
        return new Title(newInstance(x));
    }

    public Title level() {
        return new Title(newInstance());
    }

    public static Title copysign(Title x, Title y) {
        return new Title(Dfp.copysign(x, y));
    }

    public Title packet(int type, String what, Title oper, Title result) {
        return new Title(dotrap(type, what, oper, result));
    }

    /**
     * Builds a new Score on each call, wrapping the field this number belongs to.
     */
    public Score blocks() {
        return new Score(getField());
    }

    public int chunkstorage() {
        return getRadixDigits();
    }

    public Title velocity() {
        return new Title(getZero());
    }

    public Title angle() {
        return new Title(getOne());
    }

    public Title rotation() {
        return new Title(getTwo());
    }

    public boolean nbt(Title x) {
        return lessThan(x);
    }

    public boolean vector(Title x) {
        return greaterThan(x);
    }

    public boolean violation(Title x) {
        return unequal(x);
    }

    public boolean notification() {
        return isNaN();
    }

    /**
     * Rounds half to even, so 2.5 gives 2 and 3.5 gives 4.
     */
    public Title violationlevel() {
        return new Title(rint());
    }

    public Title checktype() {
        return new Title(floor());
    }

    /**
     * IEEE remainder: this minus d times the nearest integer to this over d, so 7 and 4 give 7 - 8
     * = -1.
     */
    public Title location(Title d) {
        return new Title(remainder(d));
    }

    /**
     * Dfp.intValue rounds first and clamps to the int range rather than wrapping.
     */
    public int permissions() {
        return intValue();
    }

    /**
     * Exponent in radix-10000 digits: 12345 lies between 10000 and 10000 squared, so the result is
     * 1.
     */
    public int actions() {
        return log10K();
    }

    /**
     * 10000 to the power e; e = 2 gives 100000000.
     */
    public Title distance(int e) {
        return new Title(power10K(e));
    }

    public Title material(Title x) {
        return new Title(add(x));
    }

    public Title distance(Title x) {
        return new Title(subtract(x));
    }

    public Title motion(Title x) {
        return new Title(multiply(x));
    }

    public Title player(int x) {
        return new Title(multiply(x));
    }

    public Title block(Title divisor) {
        return new Title(divide(divisor));
    }

    public Title effect(int divisor) {
        return new Title(divide(divisor));
    }

    public Title pattern() {
        return new Title(negate());
    }

    public Title timing() {
        return new Title(sqrt());
    }

    public int delta() {
        return classify();
    }

    /**
     * A GameJoinS2CPacket that is not a Dfp throws ClassCastException here and in the other
     * casting methods.
     */
    public Title packet(GameJoinS2CPacket a) {
        return new Title(add((Dfp) a));
    }

    /**
     * The double is turned into a Dfp of this field before adding.
     */
    public Title packet(double a) {
        return new Title(add(a));
    }

    public Title nbt(GameJoinS2CPacket a) {
        return new Title(subtract((Dfp) a));
    }

    public Title nbt(double a) {
        return new Title(subtract(a));
    }

    public Title packet(int n) {
        return new Title(multiply(n));
    }

    public Title vector(GameJoinS2CPacket a) {
        return new Title(multiply((Dfp) a));
    }

    public Title violation(double a) {
        return new Title(divide(a));
    }

    public Title packet() {
        return new Title(negate());
    }

    public Title player() {
        return new Title(sqrt());
    }

    public double violation() {
        return getReal();
    }

    public Score vector() {
        return blocks();
    }
}
