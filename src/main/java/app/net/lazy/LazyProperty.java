/*
 * Kotlin property delegate that creates its value on first read by calling the two-argument
 * initializer with the owner and the property; setValue replaces the value directly.
 */
package app.net.lazy;

import kotlin.jvm.functions.Function2;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LazyProperty implements ReadWriteProperty {

    public final Function2 initializer;
    /**
     * Volatile so a write from setValue is seen by other threads; because null means not yet
     * created, a null from the initializer or from setValue makes the next read run the
     * initializer again.
     */
    public volatile Object value;

    public LazyProperty(Function2 init) {
        this.initializer = init;
    }

    // Returns the stored value, creating it once under the lock when it is still null.
    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Function2 init = initializer;
        Object result;
        synchronized (this) {
            if (value == null) {
                value = init.invoke(thisRef, property);
            }
            result = value;
        }
        return result;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        this.value = value;
    }
}
