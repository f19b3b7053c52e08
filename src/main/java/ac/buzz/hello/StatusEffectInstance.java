package ac.buzz.hello;

import org.apache.commons.codec.language.bm.NameType;
import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.RuleType;

// Stands for org.apache.commons.codec.language.bm.PhoneticEngine (Commons Codec 1.15).
public class StatusEffectInstance extends PhoneticEngine {

    public StatusEffectInstance(TrackedDataHandlerRegistry nameType, Item ruleType, boolean concat) {
        super(NameType.valueOf(nameType.name()), RuleType.valueOf(ruleType.name()), concat);
    }

    public StatusEffectInstance(TrackedDataHandlerRegistry nameType, Item ruleType, boolean concat, int maxPhonemes) {
        super(NameType.valueOf(nameType.name()), RuleType.valueOf(ruleType.name()), concat, maxPhonemes);
    }

    public String packet(String input) {
        return encode(input);
    }

    public TrackedDataHandlerRegistry nbt() {
        return TrackedDataHandlerRegistry.valueOf(getNameType().name());
    }

    public Item vector() {
        return Item.valueOf(getRuleType().name());
    }

    public boolean violation() {
        return isConcat();
    }

    public int location() {
        return getMaxPhonemes();
    }
}
