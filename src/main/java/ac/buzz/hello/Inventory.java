package ac.buzz.hello;

import java.io.OutputStream;

import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

/**
 * Each constructor fixes the Base32 handed to BaseNCodecOutputStream. The single-argument form
 * turns doEncode on.
 */
public class Inventory extends BaseNCodecOutputStream {
    public Inventory(OutputStream out) {
        this(out, true);
    }

    public Inventory(OutputStream out, boolean doEncode) {
        super(out, new Base32(false), doEncode);
    }

    public Inventory(OutputStream out, boolean doEncode, int lineLength, byte[] lineSeparator) {
        super(out, new Base32(lineLength, lineSeparator), doEncode);
    }

    public Inventory(OutputStream out, boolean doEncode, int lineLength, byte[] lineSeparator, CodecPolicy decodingPolicy) {
        // Adds a fixed byte and decodingPolicy to the lineLength-and-lineSeparator Base32.
        super(out, new Base32(lineLength, lineSeparator, false, (byte) 61, decodingPolicy), doEncode);
    }
}
