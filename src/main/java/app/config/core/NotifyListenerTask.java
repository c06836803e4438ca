package app.config.core;

import g.l.c.h_2;
import g.l.c.i_2;

import java.util.Map;

/**
 * Delivers a store's values to one listener; ConfigStore posts it to the main looper.
 */
public final class NotifyListenerTask extends i_2 implements g.l.b.a {
    public final ConfigListener listener;
    public final ConfigStore store;

    @Override
    public Object invoke() {
        ConfigListener target = this.listener;
        // Read when the post runs, so the listener sees the values current at that moment.
        Map values = this.store.values;
        h_2.c(values);
        target.onConfigLoaded(values);
        return g.h_2.a;
    }

    public NotifyListenerTask(ConfigListener listener, ConfigStore store) {
        super(0);
        this.listener = listener;
        this.store = store;
    }
}
