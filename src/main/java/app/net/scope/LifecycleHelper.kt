package app.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lorvenor.net.coroutine.scope.AndroidScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An AndroidScope that starts a block: cancelled at the owner's event, errors go to errorCallback.
 */
open class LifecycleHelper(owner: LifecycleOwner?, event: Lifecycle.Event?, dispatcher: CoroutineDispatcher?) :
    AndroidScope(owner, event, dispatcher) {

    fun launch(block: suspend CoroutineScope.() -> Unit): LifecycleHelper {
        (this as CoroutineScope).launch(block = block)
        return this
    }
}
