/*
 * Holds the loaded config values and the listeners waiting for them. The constructor wraps the
 * context and hands a ConfigNotifyTask to PriorityExecutor. notifyListeners then posts one
 * NotifyListenerTask per registered listener to the main looper, so each listener is called on the
 * main thread.
 */
package app.config.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorvenor.library.config.core.ConfigModel;

import executor.PriorityExecutor;

import java.util.ArrayList;
import java.util.Map;

public final class ConfigStore {
    public final ConfigContext context;
    public final ArrayList<ConfigListener> listeners;
    public ConfigModel model;
    public Map<String, ?> values;

    public final void notifyListeners() {
        // Nothing is posted while values is unset, so listeners are never handed a null map from
        // here.
        if (this.values == null) return;
        for (ConfigListener listener : listeners) {
            kotlin.jvm.functions.Function0 task = new NotifyListenerTask(listener, ConfigStore.this);
            new Handler(Looper.getMainLooper()).post(task::invoke);
        }
    }

    public ConfigStore(Context context) {
        this.context = new ConfigContext(context);
        this.listeners = new ArrayList<>();
        PriorityExecutor.execute(new ConfigNotifyTask(this));
    }
}
