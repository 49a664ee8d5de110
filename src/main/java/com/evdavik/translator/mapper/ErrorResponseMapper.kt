package com.evdavik.translator.mapper

import com.evdavik.translator.data.model.ErrorResponse
import com.skydoves.sandwich.ApiErrorModelMapper
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message

/**
 * A transformer class for mapping from [ApiResponse.Failure.Error] to a specific [ErrorResponse]
 * The [ApiResponse.Failure.Error] occurred when the server returns an error response.
 */
object ErrorResponseMapper : ApiErrorModelMapper<ErrorResponse> {
    override fun map(apiErrorResponse: ApiResponse.Failure.Error<*>): ErrorResponse {
        // Keeps only the numeric status code and message(); no error body fields are read here.
        return ErrorResponse(apiErrorResponse.statusCode.code, apiErrorResponse.message())
    }
}
