/*
 * No-argument function that passes a store's current values to one listener; ConfigStore posts one
 * of these per listener to the main thread.
 */
package app.config.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class NotifyListenerTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ConfigListener listener;
    public final ConfigStore store;

    @Override
    public Object invoke() {
        ConfigListener target = this.listener;
        // The map is read when the task runs, not when it was posted, so the listener sees any
        // later replacement; checkNotNull throws if values has become null in between.
        Map values = this.store.values;
        Intrinsics.checkNotNull(values);
        target.onConfigLoaded(values);
        return kotlin.Unit.INSTANCE;
    }

    public NotifyListenerTask(ConfigListener listener, ConfigStore store) {
        super(0);
        this.listener = listener;
        this.store = store;
    }
}
