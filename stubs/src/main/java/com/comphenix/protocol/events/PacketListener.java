// Stand-in for the host: ProtocolLib 4.5.
package com.comphenix.protocol.events;

/**
 * ProtocolLib's interface also declares getPlugin, which this stub lacks.
 */
public interface PacketListener {

    void onPacketSending(PacketEvent event);

    void onPacketReceiving(PacketEvent event);

    ListeningWhitelist getSendingWhitelist();

    ListeningWhitelist getReceivingWhitelist();
}
