package ac.buzz.hello;

final class PlayerEntity implements Fluids {

    final java.lang.String value;
    final boolean expected;

    PlayerEntity(final java.lang.String value, final boolean expected) {
        this.value = value;
        this.expected = expected;
    }

    @Override
	public boolean isMatch(final CharSequence sequence) {
        // An empty sequence never matches; only its first character is tested.
        return sequence.length() > 0 && FoxEntity.contains(value, sequence.charAt(0)) == expected;
    }
}
