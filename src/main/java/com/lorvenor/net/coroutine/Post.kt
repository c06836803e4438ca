/*
 * Runs a POST on the IO dispatcher under its own SupervisorJob and returns a Deferred of the reply
 * converted to Response<T>.
 */
package com.lorvenor.net.coroutine

import app.net.NetClient
import app.net.request.FormRequest
import app.net.type.TypeToken
import com.lorvenor.net.response.Response
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive

/**
 * POSTs path on the IO dispatcher and converts the reply to Response<T>.
 */
@Suppress("FunctionName")
inline fun <reified T> CoroutineScope.Post(
    client: NetClient,
    path: String,
    noinline block: (FormRequest.FormBuilder.() -> Unit)? = null
): Deferred<Response<T>> = async(Dispatchers.IO + SupervisorJob()) {
    if (!isActive) throw CancellationException()
    val request = client.post(path) {
        // Any CoroutineExceptionHandler in the context goes into the request's tag before the
        // caller's block runs.
        coroutineContext[CoroutineExceptionHandler]?.let { tag = it }
        block?.invoke(this)
    }
    // The anonymous TypeToken keeps T's full generic type, e.g. List<Item>, for the converter.
    request.config.converter!!.convert<T>(request.execute().execute(), object : TypeToken<T>() {}.type)
}
