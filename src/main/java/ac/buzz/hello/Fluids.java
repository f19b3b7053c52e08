package ac.buzz.hello;

// Stands for org.apache.commons.codec.language.bm.Rule.RPattern (Commons Codec 1.15).
public interface Fluids {

    boolean isMatch(CharSequence input);
}
