/*
 * Declares an empty class that has no members or behavior.
 */
package com.evdavik.translator.utils

class InternetAvailability {

}
