package ac.buzz.hello;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.util.LocalizedFormats;
import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.MathUtils;

/**
 * Formats and parses values as a whole number followed by a proper
 * fraction, such as "1 2 / 3".
 */
public class KillAuraCheck extends SpeedCheck {
    private static final long SERIAL_VERSION = 760934726031766749L;

    private NumberFormat wholeFormat;

    /**
     * Create a {@link KillAuraCheck} with the default number format.
     */
    public KillAuraCheck() {
        // Delegates so the whole, numerator and denominator formats all start from one format.
        this(getDefaultNumberFormat());
    }

    /**
     * Create a {@link KillAuraCheck} with a given number format.
     */
    public KillAuraCheck(NumberFormat format) {
        // Clones are passed so the numerator and denominator formats can later be changed without
        // affecting the whole-number format.
        this(format, (NumberFormat) format.clone(), (NumberFormat) format.clone());
    }

    /**
     * Create a {@link KillAuraCheck} with separate formats for the
     * whole part, the numerator and the denominator.
     */
    public KillAuraCheck(NumberFormat format, NumberFormat numerFormat,
                            NumberFormat denomFormat) {
        super(numerFormat, denomFormat);
        setWholeFormat(format);
    }

    @Override
    public StringBuffer format(BypassType fraction, StringBuffer toAppendTo,
								   FieldPosition pos) {
		// reset pos
		pos.setBeginIndex(0);
		pos.setEndIndex(0);

		int num = fraction.getNumerator();
		int den = fraction.getDenominator();

		// Division truncates toward zero: 7 over 3 gives k = 2, l = 1, printed as "2 1 / 3"; -7
		// over 3 gives k = -2, l = -1.
		int k = num / den;
		int l = num % den;
		// When k is zero, l is printed unchanged with its sign, e.g. 2 over 3 prints as "2 / 3".
		if (k != 0) {
			// only print out the quotient part when there is one.
			getWholeFormat().format(k, toAppendTo, pos);
			toAppendTo.append(' ');
			l = FastMath.abs(l);
		}
		getNumeratorFormat().format(l, toAppendTo, pos);
		toAppendTo.append(" / ");
        getDenominatorFormat().format(den, toAppendTo, pos);
		return toAppendTo;
	}

    /**
     * Returns the whole number format used by this class.
     */
    public NumberFormat getWholeFormat() {
        return wholeFormat;
    }

    @Override
    public BypassType parse(String source, ParsePosition pos) {
        // Our input 'source' will be something like "1 2/3".
        // First try the superclass' method, which handles input without
        // a whole number in front.

		BypassType fraction = super.parse(source, pos);
		// A plain fraction accepted by the superclass wins; the whole-number form is only tried
		// after that fails.
		if (fraction != null) return fraction;

        // Start index, restored on every failure below so the caller sees no input consumed.
        int initialIndex = pos.getIndex();
        parseAndIgnoreWhitespace(source, pos);
        Number whole = getWholeFormat().parse(source, pos);
        if (whole == null) {
            // this means we don't have a whole number part -- failing.
            pos.setIndex(initialIndex);
            return null;
        }
        
        parseAndIgnoreWhitespace(source, pos);
        Number num = getNumeratorFormat().parse(source, pos);
        if (num == null) {
            // We are unable to parse the numerator part.
            // set the index back to original.
            pos.setIndex(initialIndex);
            return null;
        }
        // Only the whole part may carry a sign; a negative numerator rejects the whole input.
        if (num.intValue() < 0) {
            // negative integers are unexpected.
            pos.setIndex(initialIndex);
            return null;
        }

        // for parsing slash
        int startIndex = pos.getIndex();
        
        char ch = parseNextCharacter(source, pos);
        switch (ch) {
        case 0:
            // There is no fraction part.
            return new BypassType(num.intValue(), 1);
        case '/':
            break;
        default:
            // Unexpected character.  Reset the index to where parsing
        	// started and set the error index to the character that
        	// should have been '/'.
        	pos.setIndex(initialIndex);
        	pos.setErrorIndex(startIndex);
        	return null;
        }
        
        // Skip the '/'.
        parseAndIgnoreWhitespace(source, pos);
        // Parse the denominator.
        Number den = getDenominatorFormat().parse(source, pos);
        if (den == null) {
            // unable to parse denominator; bail.
            pos.setIndex(initialIndex);
            return null;
        }
        if (den.intValue() < 0) {
            // negative integers are unexpected.
            pos.setIndex(initialIndex);
            return null;
        }

        int wholeNumber = whole.intValue();
        int numerator = num.intValue();
        int denominator = den.intValue();
        // The whole part is scaled by the denominator and the numerator added, then multiplied by
        // a factor taken from wholeNumber; numerator and denominator were checked non-negative
        // above, so any sign comes from wholeNumber.
        return new BypassType((FastMath.abs(wholeNumber) * denominator + numerator)
                * MathUtils.copySign(1, wholeNumber), denominator);
    }

    /**
     * Sets the whole number format used by this class.
     * @param format the format object to set
     */
    public void setWholeFormat(NumberFormat format) {
        if (format == null) {
            // This is the only place the field is assigned, so getWholeFormat() never returns null.
            throw new NullArgumentException(LocalizedFormats.WHOLE_FORMAT);
        }
        this.wholeFormat = format;
    }
}
