package ac.buzz.hello;

import org.apache.commons.math3.exception.util.ExceptionContext;
import org.apache.commons.math3.exception.util.ExceptionContextProvider;
import org.apache.commons.math3.exception.util.Localizable;
import org.apache.commons.math3.exception.util.LocalizedFormats;

public class PlayerAnimationEvent extends UnsupportedOperationException implements ExceptionContextProvider {
    private static final long serialVersionUID = -6024911025449780478L;

    private final ExceptionContext context;

    {
        // Created in the instance initializer, so it exists before any constructor body calls
        // addMessage on it.
        context = new ExceptionContext(this);
    }

    public PlayerAnimationEvent() {
        this(LocalizedFormats.UNSUPPORTED_OPERATION);
    }

    public PlayerAnimationEvent(final Localizable pattern,
                                final Object... messagePlaceHolders) {
    	context.addMessage(pattern, messagePlaceHolders);
    }

    public ExceptionContext getContext() {
    	return context;
    }

    @Override
    public String getMessage() {
        // Both message methods read from context, filled with the constructor's placeholders.
        return context.getMessage();
    }

    @Override
    public String getLocalizedMessage() {
        return context.getLocalizedMessage();
    }

}
