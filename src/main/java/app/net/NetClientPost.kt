package app.net

import app.net.http.HttpMethod
import app.net.request.FormRequest

/**
 * Holds NetClient's post, so Kotlin callers build the form inside a lambda with the builder as
 * its receiver.
 */
abstract class NetClientPost {
    /*
     * Http Post 请求
     */
    fun post(url: String, block: (FormRequest.FormBuilder.() -> Unit)? = null): FormRequest {
        val builder = FormRequest.FormBuilder(url, HttpMethod.POST, (this as NetClient).config)
        // A null block yields a POST built from only url and config.
        block?.invoke(builder)
        return FormRequest(builder)
    }
}
