/*
 * Goal direction, maximize or minimize, taken by PacketPlayInFlying.optimize as goalType.
 */
package ac.buzz.hello;

import java.io.Serializable;

@Deprecated
public enum PacketPlayInPositionLook implements Serializable {

    MAXIMIZE, MINIMIZE;

}
