// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The packet types a listener wants, and the priority it runs at.
 */
public class ListeningWhitelist {

    private final ListenerPriority priority;
    private final Set<PacketType> types;

    public ListeningWhitelist(ListenerPriority priority, Collection<PacketType> types) {
        this.priority = priority;
        this.types = Collections.unmodifiableSet(new LinkedHashSet<>(types));
    }

    public ListenerPriority getPriority() {
        return this.priority;
    }

    public Set<PacketType> getTypes() {
        return this.types;
    }
}
