package app.livedata.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's one event bus: a sticky LiveData channel per key.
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

    class BusLiveData<T> : MutableLiveData<T>() {
        fun post(event: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) value = event else postValue(event)
        }

        fun doObserve(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)
    }
}
