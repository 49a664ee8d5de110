/*
 * Holds an integer code and an optional message for an error.
 */
package com.evdavik.translator.data.model

data class ErrorResponse(
  val code: Int,
  val message: String?
)
