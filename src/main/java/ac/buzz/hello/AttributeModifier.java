package ac.buzz.hello;

import java.util.Locale;

import org.apache.commons.math3.exception.util.Localizable;
import org.apache.commons.math3.exception.util.LocalizedFormats;

// Stands for org.apache.commons.math3.exception.util.LocalizedFormats (Commons Math 3.6.1), a final
// enum: only the constants the tree uses, each handing its texts on to the real constant.
public enum AttributeModifier implements Localizable {
    BESSEL_FUNCTION_BAD_ARGUMENT,
    BESSEL_FUNCTION_FAILED_CONVERGENCE,
    BINOMIAL_INVALID_PARAMETERS_ORDER,
    CANNOT_PARSE,
    CANNOT_PARSE_AS_TYPE,
    DIMENSIONS_MISMATCH_SIMPLE,
    ENDPOINTS_NOT_AN_INTERVAL,
    EVALUATIONS,
    FAILED_BRACKETING,
    FAILED_FRACTION_CONVERSION,
    FRACTION_CONVERSION_OVERFLOW,
    FUNCTION,
    INPUT_ARRAY,
    INSTANCES_NOT_COMPARABLE_TO_EXISTING_VALUES,
    INSUFFICIENT_DATA,
    INSUFFICIENT_OBSERVED_POINTS_IN_SAMPLE,
    INVALID_MAX_ITERATIONS,
    LENGTH,
    NON_SQUARE_OPERATOR,
    NULL_NOT_ALLOWED,
    OUT_OF_RANGE_SIMPLE,
    SCALE,
    SINGULAR_OPERATOR,
    START_POSITION,
    SUBARRAY_ENDS_AFTER_ARRAY_END,
    TOO_LARGE_TOURNAMENT_ARITY,
    TOO_SMALL_COST_RELATIVE_TOLERANCE,
    TOO_SMALL_ORTHOGONALITY_TOLERANCE,
    TOO_SMALL_PARAMETERS_RELATIVE_TOLERANCE,
    UNABLE_TO_PERFORM_QR_DECOMPOSITION_ON_JACOBIAN,
    UNMATCHED_ODE_IN_EXPANDED_SET,
    UNSUPPORTED_OPERATION,
    WHOLE_FORMAT,
    ZERO_DENOMINATOR,
    ZERO_NOT_ALLOWED;

    public String getSourceString() {
        return LocalizedFormats.valueOf(name()).getSourceString();
    }

    public String getLocalizedString(Locale locale) {
        return LocalizedFormats.valueOf(name()).getLocalizedString(locale);
    }
}
