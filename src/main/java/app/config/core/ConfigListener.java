/*
 * Receives the config values map, which ConfigStore delivers on the main thread.
 */
package app.config.core;

import java.util.Map;

public interface ConfigListener {
    void onConfigLoaded(Map<String, ?> values);
}
