package app.livedata.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's one event bus: a LiveData channel per key; an observer gets the events posted after it
 * subscribed, not the one posted before.
 */
object LiveDataBus {
    private val channels = HashMap<String, BusLiveData<*>>()

    @JvmStatic
    val instance: LiveDataBus
        get() = this

    @JvmStatic
    fun get(): LiveDataBus = this

    @JvmStatic
    operator fun <T> get(key: String, type: Class<T>): BusLiveData<T> = with(key, type)

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): BusLiveData<T> =
        channels.getOrPut(key) { BusLiveData<T>() } as BusLiveData<T>

    open class BusLiveData<T> : MutableLiveData<T>() {
        fun post(event: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
        }

        fun doObserve(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)

        /** Counts the events set, so that an observer gets only those set after it subscribed. */
        private var events = 0
        private val filters = HashMap<Observer<in T>, Observer<T>>()

        override fun setValue(value: T?) {
            events++
            super.setValue(value)
        }

        private fun filter(observer: Observer<in T>): Observer<T> = filters.getOrPut(observer) {
            val since = events
            Observer<T> { if (events > since) observer.onChanged(it) }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = super.observe(owner, filter(observer))

        override fun observeForever(observer: Observer<in T>) = super.observeForever(filter(observer))

        override fun removeObserver(observer: Observer<in T>) {
            val registered: Observer<in T> = filters.remove(observer) ?: observer
            super.removeObserver(registered)
        }
    }
}
