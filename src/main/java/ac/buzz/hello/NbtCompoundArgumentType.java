/*
 * Exposes a Commons Codec Beider-Morse PhoneticEngine as a StringEncoder. It starts with generic
 * name rules, approximate rule matching and concatenation on. No setter changes the engine in
 * place: each one builds a new engine that copies the other three settings from the current engine
 * and replaces only its own. Settings changed one after another therefore accumulate.
 */
package ac.buzz.hello;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringEncoder;
import org.apache.commons.codec.language.bm.NameType;
import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.RuleType;

public class NbtCompoundArgumentType implements StringEncoder {
   private PhoneticEngine engine;

   public NbtCompoundArgumentType() {
      this.engine = new PhoneticEngine(NameType.GENERIC, RuleType.APPROX, true);
   }

   @Override
   public Object encode(Object value) throws EncoderException {
      // Only String input is encoded. Any other type, and also a null Object (instanceof is false
      // for null), raises EncoderException.
      if (value instanceof String) {
         return this.encode((String)value);
      } else {
         throw new EncoderException("BeiderMorseEncoder encode parameter is not of type String");
      }
   }

   @Override
   public String encode(String value) {
      // A null String is returned as null without reaching the engine.
      return value == null ? null : this.engine.encode(value);
   }

   public NameType getNameType() {
      return this.engine.getNameType();
   }

   public RuleType getRuleType() {
      return this.engine.getRuleType();
   }

   public boolean isConcat() {
      return this.engine.isConcat();
   }

   public void setConcat(boolean concat) {
      // Carries over getMaxPhonemes() from the current engine, so a limit set earlier through
      // setMaxPhonemes survives this rebuild.
      this.engine = new PhoneticEngine(this.engine.getNameType(), this.engine.getRuleType(), concat, this.engine.getMaxPhonemes());
   }

   public void setNameType(NameType nameType) {
      this.engine = new PhoneticEngine(nameType, this.engine.getRuleType(), this.engine.isConcat(), this.engine.getMaxPhonemes());
   }

   public void setRuleType(RuleType ruleType) {
      this.engine = new PhoneticEngine(this.engine.getNameType(), ruleType, this.engine.isConcat(), this.engine.getMaxPhonemes());
   }

   public void setMaxPhonemes(int maxPhonemes) {
      this.engine = new PhoneticEngine(this.engine.getNameType(), this.engine.getRuleType(), this.engine.isConcat(), maxPhonemes);
   }
}
