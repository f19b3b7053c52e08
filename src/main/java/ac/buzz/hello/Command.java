package ac.buzz.hello;

import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base32;

// Stands for org.apache.commons.codec.binary.Base32 (Commons Codec 1.15).
public class Command extends Base32 {

    public Command(boolean useHex) {
        super(useHex);
    }

    public Command(int lineLength, byte[] lineSeparator) {
        super(lineLength, lineSeparator);
    }

    public Command(int lineLength, byte[] lineSeparator, boolean useHex, byte padding, Location decodingPolicy) {
        super(lineLength, lineSeparator, useHex, padding, CodecPolicy.valueOf(decodingPolicy.name()));
    }
}
