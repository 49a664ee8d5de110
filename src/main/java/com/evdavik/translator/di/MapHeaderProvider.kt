/*
 * Hands a fixed header map, exactly as passed in, to a gax client whenever it asks for headers.
 */
package com.evdavik.translator.di

import com.google.api.gax.rpc.HeaderProvider

class MapHeaderProvider(private val headers: Map<String, String>) : HeaderProvider {
    override fun getHeaders(): Map<String, String> {
        return headers
    }
}
