/*
 * Describes one experiment setting by key, type, two defaults and an optional server key, and
 * reads its live value through the data platform's ExperimentKey. The secondary constructors fill
 * both defaults from SettingsProvider.getSetting, so a key found in the local CJPay settings
 * replaces the passed default at construction time. getValue2 falls back to defaultValue2 whenever
 * the platform class is missing, the lookup throws, or the lookup yields null.
 */
package settings.experiment

import com.bytedance.dataplatform.config.ExperimentKey

class ExperimentValue(
    @JvmField val key: String,
    @JvmField val type: Class<*>,
    @JvmField val defaultValue1: Any?,
    @JvmField val defaultValue2: Any?,
    @JvmField val serverKey: String = ""
) {
    /**
     * Two separate calls with the same arguments fill both defaults. For example, with key "x",
     * type String, default "a" and local settings holding "x"="b", both defaults become "b".
     */
    constructor(key: String, type: Class<*>, defaultValue: Any?) : this(
        key,
        type,
        SettingsProvider.getSetting(key, type, defaultValue),
        SettingsProvider.getSetting(key, type, defaultValue)
    )

    constructor(
        key: String,
        serverKey: String,
        type: Class<*>,
        defaultValue: Any?
    ) : this(
        key,
        type,
        SettingsProvider.getSetting(key, type, defaultValue),
        SettingsProvider.getSetting(key, type, defaultValue),
        serverKey
    )

    fun getValue2(sticky: Boolean): Any? {
        val result = SafeExecutor.runSafely {
            // The ExperimentKey is built with defaultValue1, while the caller's sticky flag is
            // passed only to getValue.
            ExperimentKey(getKey(), getType(), getDefaultValue()).setSticky(false)
                .getValue(sticky)
        }
        return result ?: this.defaultValue2
    }

    fun getKey(): String {
        return key
    }

    fun getType(): Class<*> {
        return type
    }

    fun getDefaultValue(): Any? {
        return defaultValue1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperimentValue) {
            return false
        }
        // Compares all five fields, the same fields that hashCode combines.
        return this.key == other.key && this.type == other.type && this.defaultValue1 == other.defaultValue1 && this.defaultValue2 == other.defaultValue2 && this.serverKey == other.serverKey
    }

    override fun hashCode(): Int {
        return ((((key.hashCode() * 31 + type.hashCode()) * 31 + (defaultValue1?.hashCode() ?: 0)) * 31 + (defaultValue2?.hashCode() ?: 0)) * 31) + serverKey.hashCode()
    }

    override fun toString(): String {
        return "CJPayExperimentValue(key=$key, type=$type, defaultValue1=$defaultValue1, defaultValue2=$defaultValue2, serverKey=$serverKey)"
    }
}
