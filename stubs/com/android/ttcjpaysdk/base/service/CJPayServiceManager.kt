// Stands in for the pay SDK's com.android.ttcjpaysdk.base.service.CJPayServiceManager: gives the SDK's service
// for an interface (here the outer pay service), or null for one it does not have.
package com.android.ttcjpaysdk.base.service

class CJPayServiceManager private constructor() {
    private val services = mapOf<Class<*>, Any>(IOuterPayService::class.java to OuterPayService())

    fun <T> getIService(type: Class<T>): T? = services[type]?.let { type.cast(it) }

    companion object {
        private val instance = CJPayServiceManager()

        @JvmStatic
        fun getInstance(): CJPayServiceManager = instance
    }
}
