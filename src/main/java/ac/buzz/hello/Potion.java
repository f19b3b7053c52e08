package ac.buzz.hello;

import java.io.OutputStream;

import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

public class Potion extends BaseNCodecOutputStream {

    public Potion(OutputStream out) {
        // The one-argument form passes true for doEncode.
        this(out, true);
    }

    public Potion(OutputStream out, boolean doEncode) {
        // Each constructor builds its own Base64; doEncode goes to the super constructor unchanged.
        super(out, new Base64(false), doEncode);
    }

    public Potion(OutputStream out, boolean doEncode, int lineLength, byte[] lineSeparator) {
        super(out, new Base64(lineLength, lineSeparator), doEncode);
    }

    public Potion(OutputStream out, boolean doEncode, int lineLength, byte[] lineSeparator, CodecPolicy decodingPolicy) {
        super(out, new Base64(lineLength, lineSeparator, false, decodingPolicy), doEncode);
    }
}
