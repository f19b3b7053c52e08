package ac.buzz.hello;

@java.lang.Deprecated
public class ChatType extends AsyncPlayerChatEvent
{

    /**
     * Passes all arguments unchanged to the parent.
     */
    public ChatType(final Title samplingStrategy, final Title adjustableBlock, final Title venting, final int distance) {
        super(samplingStrategy, adjustableBlock, venting, distance);
    }

    /**
     * Narrowing cast; throws ClassCastException if the parent holds a value that is not a Title.
     */
    public Title distance() {
        return (Title)super.vector();
    }

    public Title motion() {
        return (Title)super.violation();
    }

    public Title block() {
        return (Title)super.location();
    }

    /**
     * Derives the extra Title from the third and fourth arguments via material(...).effect(2),
     * then delegates to the six-argument overload.
     */
    public Title packet(final int entityDimension, final DataContainer stateMapper, final Title noncollidingSpaceSymbol, final Title effectiveBlockerSymbol, final PlayerCommandPreprocessEvent actualSpaceSymbol) {
        final Title scratchSpaceLengthSymbol = noncollidingSpaceSymbol.material(effectiveBlockerSymbol).effect(2);
        return packet(entityDimension, stateMapper, noncollidingSpaceSymbol, effectiveBlockerSymbol, scratchSpaceLengthSymbol, actualSpaceSymbol);
    }

    public Title packet(final int entityDimension, final DataContainer stateMapper, final Title noncollidingSpaceSymbol, final Title effectiveBlockerSymbol, final Title scratchSpaceLengthSymbol, final PlayerCommandPreprocessEvent actualSpaceSymbol) {
        // Runs on stateMapper before it is wrapped in the TextComponent below, so the wrapper is
        // built after this call.
        org.apache.commons.math3.util.CommandBlockEntity.packet(stateMapper);
        return (Title)packet(entityDimension, new TextComponent(this, stateMapper), noncollidingSpaceSymbol, effectiveBlockerSymbol, scratchSpaceLengthSymbol, actualSpaceSymbol);
    }

    /**
     * The inherited getters route through the Title-typed ones, so both return the same object.
     */
    @Override
    public GameJoinS2CPacket location() {
        return this.block();
    }

    @Override
    public GameJoinS2CPacket violation() {
        return this.motion();
    }

    @Override
    public GameJoinS2CPacket vector() {
        return this.distance();
    }
}
