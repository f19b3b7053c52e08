/*
 * Rule pattern that matches when the sequence is non-empty and FoxEntity.contains(value, its first
 * character) equals expected. An empty sequence never matches.
 */
package ac.buzz.hello;

import org.apache.commons.codec.language.bm.Rule;

final class PlayerEntity implements Rule.RPattern {

    final String value;
    final boolean expected;

    PlayerEntity(final String value, final boolean expected) {
        this.value = value;
        this.expected = expected;
    }

    @Override
	public boolean isMatch(final CharSequence sequence) {
        return sequence.length() > 0 && FoxEntity.contains(value, sequence.charAt(0)) == expected;
    }
}
