/*
 * Parse-failure exception built on commons-math's illegal-state exception. Each constructor adds
 * one message to the inherited context: CANNOT_PARSE_AS_TYPE when a target class is given,
 * CANNOT_PARSE otherwise.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalStateException;
import org.apache.commons.math3.exception.util.ExceptionContextProvider;
import org.apache.commons.math3.exception.util.LocalizedFormats;

public class PlayerEditBookEvent extends MathIllegalStateException implements ExceptionContextProvider {
    private static final long serialVersionUID = -6024911025449780478L;


    public PlayerEditBookEvent(final String message,
                               final int position,
                               final Class<?> format) {
    	// The class is recorded as its getName() string, after the text and position placeholders.
    	getContext().addMessage(LocalizedFormats.CANNOT_PARSE_AS_TYPE, message, position, format.getName());
    }

    public PlayerEditBookEvent(final String message,
                               final int position) {
    	getContext().addMessage(LocalizedFormats.CANNOT_PARSE, message, position);
    }
}
