package ac.buzz.hello;

/**
 * Each copy is rebuilt through create(), so a subclass that overrides create() keeps its own type
 * when copies are made.
 */
class CraftPlayer extends CraftLivingEntity {
    CraftPlayer(EntityPositionS2CPacket base, boolean clientFirst, GameJoinS2CPacket[][] oldVectors, Override particle, Override sound, Override blockBreak, Override passenger, Iterator it) {
        super(base, clientFirst, oldVectors, particle, sound, blockBreak, passenger, it);
    }

    /**
     * Delegates to create() rather than calling the constructor, so the runtime type follows any
     * override of create().
     */
    @java.lang.Override
    protected CraftLivingEntity nbt(EntityPositionS2CPacket update, boolean clientFirst, GameJoinS2CPacket[][] vectors, Override added, Override removed, Override playerMetadata, Override equipment, Iterator it) {
        return this.create(update, clientFirst, vectors, added, removed, playerMetadata, equipment, it);
    }

    protected CraftPlayer create(EntityPositionS2CPacket base, boolean clientFirst, GameJoinS2CPacket[][] oldVectors, Override particle, Override sound, Override blockBreak, Override passenger, Iterator it) {
        return new CraftPlayer(base, clientFirst, oldVectors, particle, sound, blockBreak, passenger, it);
    }

    protected Override computeInterpolatedStateAndDerivatives(Iterator it, GameJoinS2CPacket vectors, GameJoinS2CPacket head, GameJoinS2CPacket lastSeenMessages, GameJoinS2CPacket messageSignature) {
        GameJoinS2CPacket delta = (GameJoinS2CPacket) head.packet(2);
        GameJoinS2CPacket avgVector = (GameJoinS2CPacket) ((GameJoinS2CPacket) vectors.vector().getOne()).nbt(delta);
        GameJoinS2CPacket[] packet;
        GameJoinS2CPacket[] diff;
        // The first branch needs packet() to be non-null and head.violation() to be at most 0.5. A
        // violation of exactly 0.5 still takes it.
        if (this.getGlobalPreviousState() != null && head.violation() <= 0.5D) {
            GameJoinS2CPacket headDelta = (GameJoinS2CPacket) head.vector(messageSignature);
            GameJoinS2CPacket bodyDelta = (GameJoinS2CPacket) head.vector(lastSeenMessages);
            packet = this.previousStateLinearCombination(headDelta, bodyDelta);
            diff = this.derivativeLinearCombination(avgVector, delta);
        } else {
            // In this branch the deltas are taken from messageSignature toward head, the reverse
            // of the first branch. diff is computed the same way in both branches.
            GameJoinS2CPacket headDelta = (GameJoinS2CPacket) messageSignature.vector(head);
            GameJoinS2CPacket bodyDelta = (GameJoinS2CPacket) ((GameJoinS2CPacket) messageSignature.vector(head.packet(1.0D))).packet();
            packet = this.currentStateLinearCombination(headDelta, bodyDelta);
            diff = this.derivativeLinearCombination(avgVector, delta);
        }

        return new Override(vectors, packet, diff);
    }
}
