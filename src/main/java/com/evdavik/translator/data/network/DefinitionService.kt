/*
 * Declares a Retrofit endpoint that fetches dictionary entries for a word in a locale, with
 * success or failure wrapped in one Sandwich ApiResponse.
 */
package com.evdavik.translator.data.network

import com.evdavik.translator.data.model.DefinitionModel
import com.skydoves.sandwich.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface DefinitionService {

    /**
     * The locale fills the first path segment and the word the second, the reverse of the
     * parameter order.
     */
    @GET("api/v2/entries/{local}/{word}")
    suspend fun getDefinition(
        @Path(value = "word") word: String?,
        @Path(value = "local") local: String
    ): ApiResponse<List<DefinitionModel>>

}
