/*
 * Formats and parses fractions as text of the form numerator / denominator, using a separate
 * NumberFormat for each part and producing BypassType values. Parsing advances a ParsePosition:
 * parseNextCharacter skips whitespace, the part formats read the numbers, and each failure puts
 * the index back where parsing started. Doubles and longs are formatted by converting them to a
 * Fraction first.
 */
package ac.buzz.hello;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

import org.apache.commons.math3.fraction.Fraction;

// Stands for org.apache.commons.math3.fraction.FractionFormat (Commons Math 3.6.1), with the parts of
// AbstractFormat it uses. Written here because its parse must return BypassType, not Fraction.
public class SpeedCheck extends NumberFormat {

    private final NumberFormat numeratorFormat;

    private final NumberFormat denominatorFormat;

    public SpeedCheck(NumberFormat numeratorFormat, NumberFormat denominatorFormat) {
        this.numeratorFormat = numeratorFormat;
        this.denominatorFormat = denominatorFormat;
    }

    /**
     * An integer-only number format of the default locale.
     */
    protected static NumberFormat getDefaultNumberFormat() {
        // Zero fraction digits keep formatted output whole, and integer-only parsing stops at the
        // decimal separator.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(0);
        format.setParseIntegerOnly(true);
        return format;
    }

    public NumberFormat getNumeratorFormat() {
        return this.numeratorFormat;
    }

    public NumberFormat getDenominatorFormat() {
        return this.denominatorFormat;
    }

    protected static void parseAndIgnoreWhitespace(String source, ParsePosition pos) {
        parseNextCharacter(source, pos);
        // Stepping back one leaves the index on the first non-whitespace character, ready for the
        // next parse; for "  7" from index 0 the scan ends at 3 and the index becomes 2.
        pos.setIndex(pos.getIndex() - 1);
    }

    /**
     * The next character that is not whitespace, or 0 when it is the last one of source.
     */
    protected static char parseNextCharacter(String source, ParsePosition pos) {
        int index = pos.getIndex();
        int n = source.length();
        // Stays 0 when the index is already at the end, and in that case the position is not
        // moved.
        char ret = 0;
        if (index < n) {
            char c;
            do {
                c = source.charAt(index++);
            } while (Character.isWhitespace(c) && index < n);
            pos.setIndex(index);
            if (index < n) {
                ret = c;
            }
        }
        return ret;
    }

    public StringBuffer format(BypassType fraction, StringBuffer toAppendTo, FieldPosition pos) {
        pos.setBeginIndex(0);
        pos.setEndIndex(0);
        getNumeratorFormat().format(fraction.getNumerator(), toAppendTo, pos);
        toAppendTo.append(" / ");
        getDenominatorFormat().format(fraction.getDenominator(), toAppendTo, pos);
        return toAppendTo;
    }

    /**
     * Parses "numerator / denominator" or a lone numerator; on failure the index is restored and
     * null returned.
     */
    public BypassType parse(String source, ParsePosition pos) {
        int initialIndex = pos.getIndex();
        parseAndIgnoreWhitespace(source, pos);
        Number num = getNumeratorFormat().parse(source, pos);
        if (num == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        int startIndex = pos.getIndex();
        // The character after the numerator picks the case: end of text gives a whole number over
        // 1, a slash goes on to the denominator, and anything else fails with the error index
        // where the numerator ended. For "3/4" the slash is found at index 1 and the denominator
        // parses as 4, giving 3 over 4.
        switch (parseNextCharacter(source, pos)) {
        case 0:
            return new BypassType(num.intValue(), 1);
        case '/':
            break;
        default:
            pos.setIndex(initialIndex);
            pos.setErrorIndex(startIndex);
            return null;
        }
        parseAndIgnoreWhitespace(source, pos);
        Number den = getDenominatorFormat().parse(source, pos);
        if (den == null) {
            pos.setIndex(initialIndex);
            return null;
        }
        return new BypassType(num.intValue(), den.intValue());
    }

    public StringBuffer format(double value, StringBuffer buffer, FieldPosition position) {
        return format(new BypassType(new Fraction(value)), buffer, position);
    }

    public StringBuffer format(long value, StringBuffer buffer, FieldPosition position) {
        return format((double) value, buffer, position);
    }
}
