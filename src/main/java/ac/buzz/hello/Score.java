/*
 * Adapts a DfpField so that every constant and new number it yields comes back as a Title wrapping
 * the field's Dfp, while radix digits and IEEE flag bits go straight to that field. The split
 * getters return the field's two-part constants, rewrapped entry by entry through titles.
 */
package ac.buzz.hello;

import org.apache.commons.math3.Field;
import org.apache.commons.math3.dfp.Dfp;
import org.apache.commons.math3.dfp.DfpField;

// Stands for org.apache.commons.math3.dfp.DfpField (Commons Math 3.6.1): a view of a real field that
// hands its numbers back as Titles.
public class Score implements Field<Title> {

    /**
     * Every Title built here wraps a Dfp made by this field, so they all share its precision.
     */
    private final DfpField field;

    public Score(DfpField field) {
        this.field = field;
    }

    public int getRadixDigits() {
        return this.field.getRadixDigits();
    }

    public Title newDfp(String s) {
        return new Title(this.field.newDfp(s));
    }

    public void setIEEEFlagsBits(int bits) {
        this.field.setIEEEFlagsBits(bits);
    }

    public Title getPi() {
        return new Title(this.field.getPi());
    }

    public Title[] getPiSplit() {
        return titles(this.field.getPiSplit());
    }

    public Title[] getSqr2Split() {
        return titles(this.field.getSqr2Split());
    }

    public Title[] getESplit() {
        return titles(this.field.getESplit());
    }

    public Title getLn2() {
        return new Title(this.field.getLn2());
    }

    public Title[] getLn2Split() {
        return titles(this.field.getLn2Split());
    }

    public Title[] getLn5Split() {
        return titles(this.field.getLn5Split());
    }

    public Title getZero() {
        return new Title(this.field.getZero());
    }

    public Title getOne() {
        return new Title(this.field.getOne());
    }

    public Class getRuntimeClass() {
        return Title.class;
    }

    /**
     * Wraps only entries 0 and 1; an array with fewer than two entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Title[] titles(Dfp[] split) {
        return new Title[] { new Title(split[0]), new Title(split[1]) };
    }
}
