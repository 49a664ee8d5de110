/*
 * Declares no navigation actions; the private constructor blocks instances, leaving only an empty
 * companion.
 */
package com.evdavik.translator.ui.setting

class SettingsFragmentDirections private constructor() {
    companion object
}
