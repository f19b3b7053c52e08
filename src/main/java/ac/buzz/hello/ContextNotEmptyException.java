package ac.buzz.hello;

/**
 * One option of a config file: its dotted key and its value. The value starts as the default given
 * here and is replaced by what the file holds when the file is loaded.
 */
public class ContextNotEmptyException<T> {
    /**
     * Final: options are matched by this dotted key, as CertPathSelector does with "<debug
     * key>.<setting>".
     */
    private final String key;
    private T value;

    public ContextNotEmptyException(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * The value is not converted: one of another type than the default's fails at the reader's
     * cast.
     */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        this.value = (T) value;
    }
}
