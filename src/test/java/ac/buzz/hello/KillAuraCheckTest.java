/*
 * Checks KillAuraCheck against ProperFractionFormat. Formatting a BypassType must give the same
 * text as formatting the equal Fraction, and parsing must give the same numerator, denominator,
 * parse index and error index.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.FieldPosition;
import java.text.ParsePosition;

import org.apache.commons.math3.fraction.Fraction;
import org.apache.commons.math3.fraction.ProperFractionFormat;
import org.junit.jupiter.api.Test;

class KillAuraCheckTest {

    private final ProperFractionFormat real = new ProperFractionFormat();

    private final KillAuraCheck tree = new KillAuraCheck();

    @Test
    void formatsLikeProperFractionFormat() {
        // Fraction reduces its input, so -2/4 is expected in its reduced form -1 / 2 with no whole
        // part, and 7/3 is expected as 2 1 / 3.
        int[][] fractions = {{7, 3}, {-7, 3}, {2, 3}, {-2, 4}, {6, 3}};
        for (int[] f : fractions) {
            String expected = this.real.format(new Fraction(f[0], f[1]), new StringBuffer(), new FieldPosition(0)).toString();
            String actual = this.tree.format(new BypassType(f[0], f[1]), new StringBuffer(), new FieldPosition(0)).toString();
            assertEquals(expected, actual);
        }
    }

    @Test
    void parsesLikeProperFractionFormat() {
        // Mixes accepted forms (spaces around the slash, no whole part, a bare integer) with
        // malformed ones, so the test also compares where parsing stops and the error index it
        // reports.
        String[] sources = {"2 1 / 3", "-1 1/2", " 5 / 10", "7", "3 x / 4", "1 2 - 3", "abc"};
        for (String source : sources) {
            ParsePosition realPos = new ParsePosition(0);
            Fraction expected = this.real.parse(source, realPos);
            ParsePosition treePos = new ParsePosition(0);
            BypassType actual = this.tree.parse(source, treePos);

            assertEquals(expected == null, actual == null, source);
            if (expected != null) {
                assertEquals(expected.getNumerator(), actual.getNumerator(), source);
                assertEquals(expected.getDenominator(), actual.getDenominator(), source);
            }
            assertEquals(realPos.getIndex(), treePos.getIndex(), source);
            assertEquals(realPos.getErrorIndex(), treePos.getErrorIndex(), source);
        }
    }
}
