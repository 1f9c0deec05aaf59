/*
 * A process-wide holder; JvmField exposes hostInfo to Java as a plain static field.
 */
package counter

import com.android.ttcjpaysdk.base.CJPayHostInfo

/**
 * What the pay counter holds for its screens: the host's info, which travels with every pay (null until set).
 */
object CounterData {
    @JvmField
    var hostInfo: CJPayHostInfo? = null
}
