package ac.buzz.hello;

import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.NullArgumentException (Commons Math 3.6.1).
public class HelpYamlWriter extends NullArgumentException {

    public HelpYamlWriter() {
    }

    public HelpYamlWriter(Localizable pattern, Object... arguments) {
        super(pattern, arguments);
    }
}
