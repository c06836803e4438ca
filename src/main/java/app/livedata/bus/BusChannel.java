/*
 * Contract for a typed event channel: post events, observe them bound to a lifecycle owner.
 */
package app.livedata.bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface BusChannel<T> {

    void post(T event);

    void observe(LifecycleOwner owner, Observer<T> observer);
}
