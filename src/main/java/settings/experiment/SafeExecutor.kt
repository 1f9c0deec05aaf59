package settings.experiment

/**
 * Runs a call only when the data platform class is loadable, and returns null when it is not or
 * when the call throws.
 */
object SafeExecutor {
    @JvmStatic
    fun runSafely(originalCall: () -> Any?): Any? {
        if (SettingsProvider.isDataPlatformAvailable()) {
            try {
                return originalCall()
            } catch (t: Throwable) {
                return null
            }
        }
        return null
    }
}
