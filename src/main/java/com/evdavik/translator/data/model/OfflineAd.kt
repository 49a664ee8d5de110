/*
 * Holds an integer src, a title, a description and a package name.
 */
package com.evdavik.translator.data.model

data class OfflineAd(
  val src: Int,
  val title: String,
  val description: String,
  val packageName: String
)
