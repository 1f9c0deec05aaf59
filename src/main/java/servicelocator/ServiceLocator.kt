/*
 * Returns the first provider ServiceLoader finds; with several registered, the rest are ignored.
 */
package servicelocator

import java.util.ServiceLoader

/** Finds the implementation of a service interface registered under META-INF/services, or null. */
object ServiceLocator {
    fun <T> get(service: Class<T>): T? = ServiceLoader.load(service).firstOrNull()
}
