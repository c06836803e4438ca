package app.config.core;

/**
 * Hands the store's current values to its listeners (ConfigStore.notifyListeners posts each one
 * to the main thread).
 */
public final class ConfigNotifyTask implements Runnable {
    public final ConfigStore store;

    public ConfigNotifyTask(ConfigStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.notifyListeners();
    }
}
