/*
 * A null check callable from Java as a static method.
 */
package util

object ObjectUtils {
    /**
     * True when obj is there. The pay screens call it where a step only needs its object present.
     */
    @JvmStatic
    fun check(obj: Any?): Boolean = obj != null
}
