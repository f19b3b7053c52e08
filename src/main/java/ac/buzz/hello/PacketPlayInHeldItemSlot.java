package ac.buzz.hello;

/**
 * Forwards all three arguments unchanged to PacketContainer.
 */
@Deprecated
public class PacketPlayInHeldItemSlot extends PacketContainer implements PacketPlayInKeepAlive {

    public PacketPlayInHeldItemSlot(PacketPlayInKeepAlive event, int client, WrappedEnumRecipeLoom loom) {
        super(event, client, loom);
    }

}
