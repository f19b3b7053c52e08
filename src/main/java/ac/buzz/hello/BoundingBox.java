package ac.buzz.hello;

import org.apache.commons.math3.exception.util.ExceptionContext;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.util.ExceptionContext (Commons Math 3.6.1): a view
// of a real context, either a new one or the one a real exception already carries.
public class BoundingBox implements java.io.Serializable {

    private final ExceptionContext context;

    public BoundingBox(Throwable throwable) {
        this(new ExceptionContext(throwable));
    }

    BoundingBox(ExceptionContext context) {
        this.context = context;
    }

    public void addMessage(Localizable pattern, Object... arguments) {
        this.context.addMessage(pattern, arguments);
    }

    public String getMessage() {
        return this.context.getMessage();
    }

    public String getLocalizedMessage() {
        return this.context.getLocalizedMessage();
    }
}
