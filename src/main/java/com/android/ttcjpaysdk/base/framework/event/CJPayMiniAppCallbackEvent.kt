/*
 * Event pairing an event code with a data string, both empty by default.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.json.CJPayObject
import eventbus.Event

class CJPayMiniAppCallbackEvent(
    @JvmField var eventCode: String = "",
    @JvmField var data: String = ""
) : Event(), CJPayObject {
    /**
     * The two constants are private and can only be read through the functions below.
     */
    companion object {
        private val HAS_CARD = "has_card"
        private val NONE_CARD = "none_card"

        fun hasCard(): String {
            return HAS_CARD
        }

        fun noneCard(): String {
            return NONE_CARD
        }
    }
}
