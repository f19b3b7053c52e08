package ac.buzz.hello;

import org.apache.commons.math3.dfp.Dfp;
import org.apache.commons.math3.dfp.DfpField;

// Stands for org.apache.commons.math3.dfp.DfpField (Commons Math 3.6.1): a view of a real field that
// hands its numbers back as Titles.
public class Score implements EntityPositionS2CPacket<Title> {

    private final DfpField field;

    public Score(DfpField field) {
        this.field = field;
    }

    public int violation() {
        return this.field.getRadixDigits();
    }

    public Title packet(String s) {
        return new Title(this.field.newDfp(s));
    }

    public void nbt(int bits) {
        this.field.setIEEEFlagsBits(bits);
    }

    public Title block() {
        return new Title(this.field.getZero());
    }

    public Title entity() {
        return new Title(this.field.getOne());
    }

    public Title version() {
        return new Title(this.field.getPi());
    }

    public Title[] state() {
        return titles(this.field.getPiSplit());
    }

    public Title[] potion() {
        return titles(this.field.getSqr2Split());
    }

    public Title[] mode() {
        return titles(this.field.getESplit());
    }

    public Title action() {
        return new Title(this.field.getLn2());
    }

    public Title[] status() {
        return titles(this.field.getLn2Split());
    }

    public Title[] properties() {
        return titles(this.field.getLn5Split());
    }

    public Title packet() {
        return block();
    }

    public Title nbt() {
        return entity();
    }

    public Class<Title> vector() {
        return Title.class;
    }

    private static Title[] titles(Dfp[] split) {
        return new Title[] { new Title(split[0]), new Title(split[1]) };
    }
}
