/*
 * commons-math illegal-argument exception whose no-argument constructor uses the INSUFFICIENT_DATA
 * message. The other constructor passes its pattern and placeholders unchanged to the superclass.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.Localizable;
import org.apache.commons.math3.exception.util.LocalizedFormats;

public class PlayerFishEvent extends MathIllegalArgumentException {
    private static final long serialVersionUID = -2629324471511903359L;

    public PlayerFishEvent() {
        this(LocalizedFormats.INSUFFICIENT_DATA);
    }

    public PlayerFishEvent(
            final Localizable pattern,
            final Object... messagePlaceHolders) {
        super(pattern, messagePlaceHolders);
    }

}
