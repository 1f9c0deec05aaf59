// Stands in for the pay SDK's com.android.ttcjpaysdk.base.json.JsonFieldTag, a mark on a bean's field for the
// SDK's JSON tooling. The stand-in parser reads every field alike, tagged or not.
package com.android.ttcjpaysdk.base.json

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonFieldTag
