/*
 * Supplies setting values for experiments, preferring the local CJPay settings JSON. It also
 * checks whether the data platform library can be loaded. getSetting returns the supplied default
 * unless the key exists locally, in which case it converts the stored value according to the
 * requested type.
 */
package settings.experiment

import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.settings.CJPaySettingsManager
import com.bytedance.dataplatform.config.Setting
import com.bytedance.dataplatform.config.setting

object SettingsProvider {
    @JvmStatic
    fun preloadSetting(key: String) {
        SafeExecutor.runSafely {
            // Uses Any as the type and a fresh placeholder default. A null result makes !! throw,
            // and runSafely turns that into null.
            setting(key, Any::class.java, Any(), Setting.isSticky())!!
        }
    }

    fun getSetting(key: String, type: Class<*>, defaultValue: Any?): Any? {
        var result: Any? = defaultValue
        
    // 优先本地实验（CJPay 自己的 settings）
    if (CJPaySettingsManager.getInstance().getSettings().has(key)) {
        // Int::class.java and Boolean::class.java are the primitive classes, so a boxed Integer or
        // Boolean type matches none of these branches. An unmatched type, such as Long, keeps the
        // default even when the key exists.
        if (type == String::class.java) {
            result = CJPaySettingsManager.getInstance().getSettings().optString(key)
        } else if (type == Int::class.java) {
            result = CJPaySettingsManager.getInstance().getSettings().optInt(key)
        } else if (type == Boolean::class.java) {
            result = CJPaySettingsManager.getInstance().getSettings().optBoolean(key)
        } else if (CJPayObject::class.java.isAssignableFrom(type)) {
            result = com.android.ttcjpaysdk.base.json.CJPayJsonParser.fromJson(
                CJPaySettingsManager.getInstance().getSettings().optJSONObject(key),
                type
            )
        }
    }

        return result
    }

    fun isDataPlatformAvailable(): Boolean {
        return try {
            // Reflection probe: if the class cannot be found, the resulting exception is caught
            // and the method returns false.
            Class.forName("com.bytedance.dataplatform.ABExtraProvider")
            true
        } catch (e: Exception) {
            false
        }
    }
}
