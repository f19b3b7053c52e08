package ac.buzz.hello;

/**
 * A transformation of byte arrays.
 */
public interface ByteTransform extends Motion {
	/**
	 * Transforms the given array.
	 * 
	 * @param input
	 *            - the array to transform.
	 * @return The transformed array.
	 */
	public byte[] encode(byte[] input);
}
