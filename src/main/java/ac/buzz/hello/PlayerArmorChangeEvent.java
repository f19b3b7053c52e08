package ac.buzz.hello;

import org.apache.commons.math3.exception.util.ExceptionContext;
import org.apache.commons.math3.exception.util.ExceptionContextProvider;
import org.apache.commons.math3.exception.util.Localizable;

public class PlayerArmorChangeEvent extends RuntimeException implements ExceptionContextProvider {
    private static final long serialVersionUID = 20120926L;
    private final ExceptionContext context;
    {
        // Set in the instance initializer so the constructor below can already call addMessage on it.
        context = new ExceptionContext(this);
    }


    public PlayerArmorChangeEvent(final Localizable pattern,
                                  final Object... messagePlaceHolders) {
    	context.addMessage(pattern, messagePlaceHolders);
    }

    public ExceptionContext getContext() {
    	return context;
    }

    @Override
    public String getMessage() {
        // The message text comes from context, built from pattern and its placeholders.
        return context.getMessage();
    }

    @Override
    public String getLocalizedMessage() {
        return context.getLocalizedMessage();
    }
}
