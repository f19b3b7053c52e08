package ac.buzz.hello;

import org.apache.commons.codec.DecoderException;

// Stands for org.apache.commons.codec.DecoderException (Commons Codec 1.15).
public class Distance extends DecoderException {
}
