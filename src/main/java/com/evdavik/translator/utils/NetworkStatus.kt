/*
 * Two-state status posted by NetworkStatusHelper, as a new instance for each post.
 */
package com.evdavik.translator.utils

sealed class NetworkStatus{
    class Available:NetworkStatus()
    class Unavailable:NetworkStatus()
}
