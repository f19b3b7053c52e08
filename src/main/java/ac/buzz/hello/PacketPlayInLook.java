package ac.buzz.hello;

/**
 * Forwards all three arguments unchanged to PacketPlayInBlockPlace.
 */
@Deprecated
public class PacketPlayInLook extends PacketPlayInBlockPlace implements PacketPlayInPosition {

    public PacketPlayInLook(PacketPlayInPosition position, int client, WrappedEnumRecipeLoom loom) {
        super(position, client, loom);
    }

}
