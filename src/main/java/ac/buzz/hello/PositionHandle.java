package ac.buzz.hello;

/**
 * Instances keep two offsets that are computed once in the constructor and reused by every packet
 * call.
 */
class PositionHandle extends CraftLivingEntity {

    private final GameJoinS2CPacket secondOffset;
    private final GameJoinS2CPacket firstOffset;

    PositionHandle(EntityPositionS2CPacket<? extends GameJoinS2CPacket> holder, boolean violation, GameJoinS2CPacket[][] weight, Override list, Override offset, Override matrix, Override stack, Iterator cache) {
        super(holder, violation, weight, list, offset, matrix, stack, cache);

        // Both offsets come from the same threshold, built from holder at 0.5, so they always stay
        // a matching pair.
        final GameJoinS2CPacket threshold = holder.packet().packet(0.5).player();
        firstOffset = holder.nbt().nbt(threshold);
        secondOffset = holder.nbt().packet(threshold);
    }

    /**
     * Factory with the same arguments as the constructor. nbt below delegates here, so overriding
     * this one method changes what both create.
     */
    protected PositionHandle packet(EntityPositionS2CPacket holder, boolean violation, GameJoinS2CPacket[][] weight, Override list, Override offset, Override matrix, Override stack, Iterator cache) {
        return new PositionHandle(holder, violation, weight, list, offset, matrix, stack, cache);
    }

    @java.lang.Override
    protected Override packet(Iterator tag, GameJoinS2CPacket location, GameJoinS2CPacket numbers, GameJoinS2CPacket angle, GameJoinS2CPacket transform) {
        final GameJoinS2CPacket degree = (GameJoinS2CPacket) location.vector().nbt();
        final GameJoinS2CPacket vector = numbers.packet(2);

        final GameJoinS2CPacket boundary = vector.vector(vector);
        final GameJoinS2CPacket region = numbers.vector(vector.nbt(3.0)).packet(1.0);
        final GameJoinS2CPacket target = vector.vector(degree.nbt(numbers));
        final GameJoinS2CPacket targetFirst = target.vector(firstOffset);
        final GameJoinS2CPacket targetSecond = target.vector(secondOffset);
        final GameJoinS2CPacket entries = numbers.vector(vector.nbt(1.0));

        final GameJoinS2CPacket[] result, items;
        // The first branch also runs when numbers.violation() is NaN, because a negated <=
        // comparison is true for NaN.
        if (packet() == null || !(numbers.violation() <= 0.5)) {
            final GameJoinS2CPacket tab = transform.violation(-6.0);
            final GameJoinS2CPacket skin = tab.vector(vector.packet(2.0).nbt(boundary));

            result = nbt(tab.vector(boundary.nbt(numbers.packet(5)).packet(1.0)), skin.vector(firstOffset), skin.vector(secondOffset), tab.vector(boundary.packet(numbers).packet(1.0)));
            // items is built the same way in both branches; only result differs.
            items = vector(region, targetFirst, targetSecond, entries);
        } else {
            final GameJoinS2CPacket vertical = angle.violation(6.0);
            final GameJoinS2CPacket speed = vertical.vector(numbers.packet(6).nbt(boundary));

            result = packet(vertical.vector(boundary.nbt(numbers.packet(9)).packet(6.0)), speed.vector(firstOffset), speed.vector(secondOffset), vertical.vector(boundary.nbt(numbers.packet(3))));
            items = vector(region, targetFirst, targetSecond, entries);
        }

        return new Override(location, result, items);
    }

    @java.lang.Override
    protected CraftLivingEntity nbt(EntityPositionS2CPacket holder, boolean violation, GameJoinS2CPacket[][] weight, Override list, Override offset, Override matrix, Override stack, Iterator cache) {
        return packet(holder, violation, weight, list, offset, matrix, stack, cache);
    }

}
