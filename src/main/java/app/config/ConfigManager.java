/*
 * Gives one shared ConfigManager that reads string values from whatever ConfigStore has been
 * assigned to its store field. The nested holder builds the instance, and the static block copies
 * it into instance. Lookups return null until both store and its values map are set.
 */
package app.config;

import app.config.core.ConfigStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public final class ConfigManager {
    public static final ConfigManager NO_MANAGER = null;
    public static ConfigManager instance;
    public ConfigStore store;

    public ConfigManager(DefaultConstructorMarker marker) {

    }

    static {
        // The holder's INSTANCE is created when the holder class is first used, which happens here
        // during ConfigManager's own static initialisation.
        instance = ConfigManagerHolder.INSTANCE;
    }

    public String getString(String key) {
        String value = null;
        if (store == null) return value;
        try {
            Map<String, ?> values = store.values;
            // A value that is not a String throws ClassCastException, which is printed and leaves
            // value null, so callers see it the same as an unset key.
            value = (String) (values == null ? null : values.get(key));
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return value;
    }

    /** The key's value, or defaultValue while it is unset. */
    public String getString(String key, String defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : value;
    }

    public static final class ConfigManagerHolder {
        public static final ConfigManagerHolder NO_HOLDER = null;
        public final static ConfigManager INSTANCE = new ConfigManager(null);
    }
}
