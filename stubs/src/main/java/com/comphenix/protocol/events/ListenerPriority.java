// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.events;

/**
 * Listeners run from LOWEST to MONITOR.
 */
public enum ListenerPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
