package app.net.lazy;

import g.l.b.p;
import g.m.b;
import g.p.f_2;

public final class LazyProperty implements b {

    public final p initializer;
    public volatile Object value;

    public LazyProperty(p init) {
        this.initializer = init;
    }

    // Returns the stored value, creating it once under the lock when it is still null.
    @Override
    public Object b(Object thisRef, f_2 property) {
        p init = initializer;
        Object result;
        synchronized (this) {
            // Null means not initialized, so an initializer returning null reruns on every read.
            if (value == null) {
                value = init.invoke(thisRef, property);
            }
            result = value;
        }
        return result;
    }

    /**
     * Set without the lock; storing null makes the next read rerun the initializer.
     */
    @Override
    public void a(Object thisRef, f_2 property, Object value) {
        this.value = value;
    }
}
