package ac.buzz.hello;

import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base64;

// Stands for org.apache.commons.codec.binary.Base64 (Commons Codec 1.15).
public class Recipe extends Base64 {

    public Recipe(boolean urlSafe) {
        super(urlSafe);
    }

    public Recipe(int lineLength, byte[] lineSeparator) {
        super(lineLength, lineSeparator);
    }

    public Recipe(int lineLength, byte[] lineSeparator, boolean urlSafe, Location decodingPolicy) {
        super(lineLength, lineSeparator, urlSafe, CodecPolicy.valueOf(decodingPolicy.name()));
    }
}
