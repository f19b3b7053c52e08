package ac.buzz.hello;

import org.apache.commons.codec.Encoder;

/**
 * A transformation of byte arrays.
 */
public interface ByteTransform extends Encoder {
	/**
	 * Transforms the given array.
	 * 
	 * @param input
	 *            - the array to transform.
	 * @return The transformed array.
	 */
	public byte[] encode(byte[] input);
}
