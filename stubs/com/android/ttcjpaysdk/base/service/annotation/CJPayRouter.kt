// Stands in for the pay SDK's router: com.android.ttcjpaysdk.base.service.annotation.CJPayRouter names a screen's
// path, and CJPayRouterAPI opens the screen of the manifest whose @CJPayRouter path matches, with the extras
// given, and injects them into the screen's @CJPayAutoWired fields.
package com.android.ttcjpaysdk.base.service.annotation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import java.io.Serializable

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CJPayRouter(val value: String)

class CJPayRouterAPI private constructor(private val path: String) {
    private val extras = Bundle()

    fun withSerializable(key: String, value: Serializable?): CJPayRouterAPI = apply { extras.putSerializable(key, value) }

    /** Starts the screen routed under the path; false when no screen of the manifest has it. */
    fun navigation(context: Context): Boolean {
        val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities
        val target = activities?.map { Class.forName(it.name) }
            ?.firstOrNull { it.getAnnotation(CJPayRouter::class.java)?.value == path } ?: return false
        val intent = Intent(context, target).putExtras(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    companion object {
        @JvmStatic
        fun build(path: String): CJPayRouterAPI = CJPayRouterAPI(path)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun inject(target: Activity) {
            val extras = target.intent?.extras ?: return
            var type: Class<*>? = target.javaClass
            while (type != null) {
                for (field in type.declaredFields) {
                    val key = field.getAnnotation(CJPayAutoWired::class.java)?.value ?: continue
                    if (extras.containsKey(key)) {
                        field.isAccessible = true
                        field.set(target, extras.get(key))
                    }
                }
                type = type.superclass
            }
        }
    }
}
