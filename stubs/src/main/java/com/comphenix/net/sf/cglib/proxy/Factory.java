// Stand-in for the host: ProtocolLib 4.5 (its shaded cglib). Implemented by ProtocolLib's temporary players.
package com.comphenix.net.sf.cglib.proxy;

/**
 * Empty here; cglib's Factory declares newInstance and callback methods.
 */
public interface Factory {
}
