/*
 * Commons Math illegal-argument exception whose only constructor takes no arguments and uses the
 * SINGULAR_OPERATOR message format.
 */
package ac.buzz.hello;

import org.apache.commons.math3.exception.MathIllegalArgumentException;
import org.apache.commons.math3.exception.util.LocalizedFormats;

public class Note extends MathIllegalArgumentException {
   private static final long SERIAL_VERSION = -476049978595245033L;

   public Note() {
      super(LocalizedFormats.SINGULAR_OPERATOR);
   }
}
