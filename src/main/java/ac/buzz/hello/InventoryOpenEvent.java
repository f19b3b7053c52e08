package ac.buzz.hello;

/**
 * The two packet overloads differ by one extra GameJoinS2CPacket, c, before listener.
 */
public interface InventoryOpenEvent {
    int packet();

    int nbt();

    GameJoinS2CPacket vector();

    GameJoinS2CPacket violation();

    GameJoinS2CPacket location();

    GameJoinS2CPacket packet(int hash, TextColor location, GameJoinS2CPacket array, GameJoinS2CPacket b, PlayerCommandPreprocessEvent listener);

    GameJoinS2CPacket packet(int hash, TextColor location, GameJoinS2CPacket array, GameJoinS2CPacket b, GameJoinS2CPacket c, PlayerCommandPreprocessEvent listener);
}
