/*
 * A lifecycle observer that ignores every non-null event; a null event makes
 * Objects.requireNonNull throw NullPointerException, so the throw null after it is not reached.
 */
package com.lorvenor.net.coroutine.time;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

final public class IntervalLifeObserver implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == null) {
            Objects.requireNonNull(null);
            throw null;
        }
    }
}
