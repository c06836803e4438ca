package androidx.lifecycle

import app.net.scope.LifecycleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Runs block in a network scope on the main dispatcher that lives as long as this ViewModel: the
 * scope is kept as one of the ViewModel's closeable tags, so clearing the ViewModel cancels it.
 * Errors go to the returned scope's errorCallback.
 */
fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): LifecycleHelper {
    val scope = LifecycleHelper(null, null, Dispatchers.Main)
    setTagIfAbsent(scope.toString(), scope)
    return scope.launch(block)
}
