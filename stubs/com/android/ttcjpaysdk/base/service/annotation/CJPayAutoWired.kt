// Stands in for the pay SDK's com.android.ttcjpaysdk.base.service.annotation.CJPayAutoWired: marks a screen's
// field that the router (CJPayRouterAPI.inject) fills from the extra of the given key.
package com.android.ttcjpaysdk.base.service.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class CJPayAutoWired(val value: String)
