/*
 * Pairs an untyped result with an Int type tag.
 */
package com.evdavik.translator.data.model

data class CombinedResults(val type: Int, val result: Any)
