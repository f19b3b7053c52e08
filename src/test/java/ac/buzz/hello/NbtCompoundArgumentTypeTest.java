/*
 * Feeds the same input to NbtCompoundArgumentType and BeiderMorseEncoder, and to Inventory and
 * Potion alongside Base32OutputStream and Base64OutputStream, and requires identical strings or
 * bytes.
 */
package ac.buzz.hello;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.binary.Base32OutputStream;
import org.apache.commons.codec.binary.Base64OutputStream;
import org.apache.commons.codec.language.bm.BeiderMorseEncoder;
import org.junit.jupiter.api.Test;

class NbtCompoundArgumentTypeTest {

    @Test
    void encodesLikeBeiderMorseEncoder() throws Exception {
        BeiderMorseEncoder real = new BeiderMorseEncoder();
        NbtCompoundArgumentType tree = new NbtCompoundArgumentType();
        for (String name : new String[] {"Angelo", "Schwarzenegger", "van Helsing"}) {
            assertEquals(real.encode(name), tree.encode(name));
        }
        real.setMaxPhonemes(3);
        tree.setMaxPhonemes(3);
        // The Object cast selects the encode(Object) overload, so the phoneme limit is also
        // checked through that entry point.
        assertEquals(real.encode("Angelo"), tree.encode((Object) "Angelo"));
    }

    @Test
    void streamsEncodeLikeBase32AndBase64OutputStreams() throws Exception {
        // Each stream is set to encode, with lines of 8 output characters and a newline separator.
        // The 19 input bytes make 32 Base32 characters in 4 lines, and 28 Base64 characters in
        // lines of 8, 8, 8 and 4.
        byte[] separator = {'\n'};
        ByteArrayOutputStream real32 = new ByteArrayOutputStream();
        ByteArrayOutputStream tree32 = new ByteArrayOutputStream();
        write(new Base32OutputStream(real32, true, 8, separator));
        write(new Inventory(tree32, true, 8, separator));
        assertArrayEquals(real32.toByteArray(), tree32.toByteArray());

        ByteArrayOutputStream real64 = new ByteArrayOutputStream();
        ByteArrayOutputStream tree64 = new ByteArrayOutputStream();
        write(new Base64OutputStream(real64, true, 8, separator));
        write(new Potion(tree64, true, 8, separator));
        assertArrayEquals(real64.toByteArray(), tree64.toByteArray());
    }

    private static void write(OutputStream stream) throws Exception {
        stream.write("The quick brown fox".getBytes(StandardCharsets.UTF_8));
        // close flushes the last partial block with its padding, which is why the outputs are
        // compared only after it.
        stream.close();
    }
}
