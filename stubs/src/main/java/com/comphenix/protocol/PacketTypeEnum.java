// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The packet types of one protocol and sender, in id order.
 */
public class PacketTypeEnum {

    private final Set<PacketType> members = new LinkedHashSet<>();

    protected PacketType register(PacketType type) {
        this.members.add(type);
        return type;
    }

    public Set<PacketType> values() {
        return Collections.unmodifiableSet(this.members);
    }
}
