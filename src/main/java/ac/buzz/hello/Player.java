package ac.buzz.hello;

import org.apache.commons.codec.Decoder;
import org.apache.commons.codec.DecoderException;

public interface Player extends Decoder {
    /**
     * Callers must handle the checked DecoderException this may throw.
     */
    public String decode(String input) throws DecoderException;
}
