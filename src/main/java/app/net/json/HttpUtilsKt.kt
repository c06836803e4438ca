/*
 * Fetches text with an HTTP GET and turns loosely formatted replies into org.json objects. The
 * functions share no state; httpGet returns the body with its line breaks dropped, and parseJson
 * rewrites bare booleans, JSONP wrappers and an online[0]= assignment into JSON before parsing.
 */
@file:JvmName("HttpUtilsKt")

package app.net.json

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Text that no case rewrites, an empty string included, reaches JSONObject unchanged, which throws
 * JSONException unless it is an object.
 */
fun parseJson(str: String): JSONObject {
    var data = str
    if ("false" == data) {
        data = "{value : false}"
    }
    if ("true" == data) {
        data = "{value : true}"
    }
    // unwrap a JSONP "callback(...);" response
    if (data.contains("allback(")) {
        // Matching "allback(" accepts both callback( and Callback(; for example
        // "jsonCallback({a:1});" yields "{a:1}".
        data = data.replaceFirst("[\\s\\S]*allback\\(([\\s\\S]*)\\);[^\\)]*\\z".toRegex(), "$1").trim()
    }
    // "online[0]=N" style response: keep the number between "=" and the last character
    if (data.contains("online[0]=")) {
        // For example, "online[0]=15;" becomes {online:15}.
        data = "{online:" + data.substring(data.indexOf("online[0]=") + 10, data.length - 1) + "}"
    }
    return JSONObject(data)
}

fun httpGet(url: String): String {
    val out = StringBuffer()
    with(URL(url).openConnection() as HttpURLConnection) {
        try {
            //设置是否从httpURLConnection读入
            doInput = true
            //设置是否向HttpURLConnection输出
            doOutput = false
            // 设置是否使用缓存
            useCaches = false
            // 设置连接超时
            connectTimeout = 5000
            // 设置读取超时
            readTimeout = 5000
            // 设置请求方式为GET
            requestMethod = "GET"
            // 希望进行持久连接
            setRequestProperty("Connection", "Keep-Alive")
            // 设置编码
            setRequestProperty("Charset", "UTF-8")
            //设置User-Agent
            setRequestProperty("User-Agent", "sample-httpUtils")

            // Any other status leaves out empty, so the caller gets an empty string.
            if (HttpURLConnection.HTTP_OK == responseCode) {
                val inputStream = BufferedReader(InputStreamReader(inputStream))
                while (true) {
                    val line = inputStream.readLine() ?: break
                    out.append(line)
                }
            }

        } finally {
            // Runs even when connecting or reading throws; the exception still reaches the caller.
            disconnect()
        }
    }
    return out.toString()
}
