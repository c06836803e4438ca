/*
 * Runnable that defers registering an observer: run() hands the stored owner and observer to the
 * bus's doObserve, so registration happens on whatever thread runs the task.
 */
package app.livedata.bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class ObserveTask implements Runnable {

    public final LiveDataBus.BusLiveData bus;

    public final LifecycleOwner owner;

    public final Observer observer;


    public ObserveTask(LiveDataBus.BusLiveData bus, LifecycleOwner owner, Observer observer) {
        this.bus = bus;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void run() {
        bus.doObserve(owner, observer);
    }
}
