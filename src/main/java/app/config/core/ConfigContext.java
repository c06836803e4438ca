/*
 * Wraps an Android Context so a ConfigStore can hold it.
 */
package app.config.core;

import android.content.Context;

public final class ConfigContext {
    public final Context context;

    public ConfigContext(Context context) {
        this.context = context;
    }
}
