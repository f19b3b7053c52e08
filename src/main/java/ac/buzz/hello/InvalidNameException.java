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
    protected final FileConfiguration nbt = new YamlConfiguration();
    protected final File vector;
    protected final List<ContextNotEmptyException> violation = new ArrayList<>();

    public InvalidNameException(String name) {
        this.vector = new File(AntiCheat.getInstance().getDataFolder(), name + ".yml");
    }

    /**
     * Loads the file, gives every option the file lacks its default, reads each option's value
     * back and saves, so the file ends up with every option.
     */
    public void packet() {
        if (this.vector.exists()) {
            try {
                this.nbt.load(this.vector);
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
        }

        this.violation.clear();
        for (Field field : this.getClass().getFields()) {
            if (field.getType() == ContextNotEmptyException.class) {
                try {
                    this.violation.add((ContextNotEmptyException) field.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        for (ContextNotEmptyException entry : this.violation) {
            this.packet(entry.vector(), entry.nbt());
            Object value = this.nbt.get(entry.vector(), entry.nbt());
            // A number edited as 20 for 20.0 (or the reverse) takes the default's type, which the
            // checks cast to.
            if (value instanceof Number && entry.nbt() instanceof Double) {
                value = ((Number) value).doubleValue();
            } else if (value instanceof Number && entry.nbt() instanceof Integer) {
                value = ((Number) value).intValue();
            }
            entry.packet(value);
        }
        this.nbt();
    }

    /**
     * Writes the options' values into the file.
     */
    public void nbt() {
        for (ContextNotEmptyException entry : this.violation) {
            this.nbt.set(entry.vector(), entry.nbt());
        }

        try {
            this.nbt.save(this.vector);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the key to the default unless the file already has it.
     */
    public void packet(String key, Object value) {
        if (!this.nbt.contains(key)) {
            this.nbt.set(key, value);
        }
    }

    public boolean packet(String key, boolean value) {
        return this.nbt.getBoolean(key, value);
    }

    public String packet(String key, String value) {
        return this.nbt.getString(key, value);
    }

    public int packet(String key, int value) {
        return this.nbt.getInt(key, value);
    }
}
