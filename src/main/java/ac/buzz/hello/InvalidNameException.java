package ac.buzz.hello;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.syronex.anticheat.AntiCheat;

/**
 * One YAML file in the data folder, named by the constructor argument. The public
 * ContextNotEmptyException fields of a subclass are its options.
 */
public class InvalidNameException {
    protected final FileConfiguration config = new YamlConfiguration();
    protected final File file;
    /**
     * Filled by load() from the subclass's public fields; save() writes only these keys.
     */
    protected final List<ContextNotEmptyException> options = new ArrayList<>();

    public InvalidNameException(String name) {
        this.file = new File(AntiCheat.getInstance().getDataFolder(), name + ".yml");
    }

    /**
     * Loads the file, gives every option the file lacks its default, reads each option's value
     * back and saves, so the file ends up with every option.
     */
    public void load() {
        if (this.file.exists()) {
            try {
                // A failed load is only printed; the options then take what the config holds, and
                // the save at the end rewrites the file.
                this.config.load(this.file);
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
        }

        // Cleared so that a second load() does not list every option twice.
        this.options.clear();
        // getFields() returns public fields only, inherited ones included; a private or protected
        // option is never found.
        for (Field field : this.getClass().getFields()) {
            // Only fields declared exactly as ContextNotEmptyException count; a field typed as a
            // subclass of it is skipped.
            if (field.getType() == ContextNotEmptyException.class) {
                try {
                    this.options.add((ContextNotEmptyException) field.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        for (ContextNotEmptyException entry : this.options) {
            this.addDefault(entry.getKey(), entry.getValue());
            Object value = this.config.get(entry.getKey(), entry.getValue());
            // A number edited as 20 for 20.0 (or the reverse) takes the default's type, which the
            // checks cast to.
            if (value instanceof Number && entry.getValue() instanceof Double) {
                value = ((Number) value).doubleValue();
            } else if (value instanceof Number && entry.getValue() instanceof Integer) {
                value = ((Number) value).intValue();
            }
            entry.setValue(value);
        }
        this.save();
    }

    /**
     * Writes the options' values into the file.
     */
    public void save() {
        for (ContextNotEmptyException entry : this.options) {
            this.config.set(entry.getKey(), entry.getValue());
        }

        try {
            this.config.save(this.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the key to the default unless the file already has it.
     */
    public void addDefault(String key, Object value) {
        // A key that is present keeps its value, even when that value is of another type than the
        // default.
        if (!this.config.contains(key)) {
            this.config.set(key, value);
        }
    }

    /**
     * Falls back to value when the key is missing or does not hold a boolean.
     */
    public boolean get(String key, boolean value) {
        return this.config.getBoolean(key, value);
    }

    public String get(String key, String value) {
        return this.config.getString(key, value);
    }

    /**
     * Falls back to value when the key is missing or does not hold a number.
     */
    public int get(String key, int value) {
        return this.config.getInt(key, value);
    }
}
