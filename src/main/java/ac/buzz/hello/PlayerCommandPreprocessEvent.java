/*
 * Enum of five constants: any, left, right, below and above side.
 */
package ac.buzz.hello;

public enum PlayerCommandPreprocessEvent {

	ANY_SIDE,
	LEFT_SIDE,
	RIGHT_SIDE,
	BELOW_SIDE,
	ABOVE_SIDE;
}
