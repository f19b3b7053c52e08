package ac.buzz.hello;

import java.io.OutputStream;

import org.apache.commons.codec.binary.BaseNCodec;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

// Stands for org.apache.commons.codec.binary.BaseNCodecOutputStream (Commons Codec 1.15).
public class Task extends BaseNCodecOutputStream {

    public Task(OutputStream out, BaseNCodec codec, boolean doEncode) {
        super(out, codec, doEncode);
    }
}
