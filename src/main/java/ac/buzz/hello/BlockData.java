package ac.buzz.hello;

import org.apache.commons.math3.exception.util.Localizable;

// Stands for org.apache.commons.math3.exception.util.Localizable (Commons Math 3.6.1).
public interface BlockData extends Localizable {
}
