package app.config;

import app.config.core.ConfigStore;

import g.l.c.f_2;

import java.util.Map;

public final class ConfigManager {
    public static final ConfigManager NO_MANAGER = null;
    public static ConfigManager instance;
    public ConfigStore store;

    public ConfigManager(f_2 marker) {

    }

    static {
        // The instance is the holder's single ConfigManager.
        instance = ConfigManagerHolder.INSTANCE;
    }

    public String getString(String key) {
        String value = null;
        // Until a store is assigned, every key reads as null.
        if (store == null) return value;
        try {
            Map<String, ?> values = store.values;
            // A non-String value is logged and reads as null instead of throwing.
            value = (String) (values == null ? null : values.get(key));
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static final class ConfigManagerHolder {
        public static final ConfigManagerHolder NO_HOLDER = null;
        public final static ConfigManager INSTANCE = new ConfigManager(null);
    }
}
