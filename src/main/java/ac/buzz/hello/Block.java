package ac.buzz.hello;

import org.apache.commons.codec.EncoderException;

// Stands for org.apache.commons.codec.EncoderException (Commons Codec 1.15).
public class Block extends EncoderException {

    public Block(String message) {
        super(message);
    }
}
