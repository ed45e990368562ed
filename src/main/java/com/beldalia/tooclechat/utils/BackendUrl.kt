/*
 * Points the app's server URLs at another host. When the system property tooclechat.backend holds
 * a base such as http://127.0.0.1:8080, of() keeps the path and query of the given URL and swaps
 * its scheme, host and port for that base; unset, the URL is returned unchanged.
 */
package com.beldalia.tooclechat.utils

object BackendUrl {

    const val PROPERTY = "tooclechat.backend"

    /** For example https://chat-server.example/app/?f=x becomes http://127.0.0.1:8080/app/?f=x. */
    fun of(url: String): String {
        val base = System.getProperty(PROPERTY)?.trim()?.trimEnd('/')
        if (base.isNullOrEmpty()) return url
        return base + "/" + url.substringAfter("://").substringAfter('/', "")
    }
}
