// Stands in for the pay SDK's com.android.ttcjpaysdk.base.settings.CJPaySettingsManager: holds the pay settings
// JSON the SDK was given (getSettings() returns it; setSettings is where the SDK stores what it fetched).
package com.android.ttcjpaysdk.base.settings

import org.json.JSONObject

class CJPaySettingsManager private constructor() {
    private var settings = JSONObject()

    fun getSettings(): JSONObject = settings

    fun setSettings(json: JSONObject) {
        settings = json
    }

    companion object {
        private val instance = CJPaySettingsManager()

        @JvmStatic
        fun getInstance(): CJPaySettingsManager = instance
    }
}
