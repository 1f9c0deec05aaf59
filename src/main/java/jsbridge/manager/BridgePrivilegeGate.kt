/*
 * Gates bridge names by the URL of the calling page and keeps the modules attached to each
 * WebView. The privilege map is concurrent, so checks take no lock. The module map is weak-keyed
 * and guarded by the object's monitor, so a WebView that nothing else references drops out
 * together with its list. Page rank counts 0 for a null or plain URL, 1 for https and 2 for the
 * asset pages.
 */
package jsbridge.manager

import android.webkit.WebView
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Which page may reach which bridge method or event, and the modules bound to each WebView. A name
 * given a privilege with addPrivilege needs that level: "public" any page, "protected" an https page or
 * the app's own, "private" only the app's own pages (file:///android_asset/). Other names are public.
 */
object BridgePrivilegeGate {
    private val levels = listOf("public", "protected", "private")
    private val privileges = ConcurrentHashMap<String, String>()
    private val modules = WeakHashMap<WebView, MutableList<Any>>()

    fun addPrivilege(event: String, privilege: String) {
        privileges[event] = privilege
    }

    fun checkPrivilege(url: String?, event: String, webView: WebView): Boolean {
        val page = when {
            url == null -> 0
            url.startsWith("file:///android_asset/") -> 2
            url.startsWith("https://") -> 1
            else -> 0
        }
        // The name's level index must not exceed the page's rank. A protected name on an https
        // page gives 1 in 0..1, so it is allowed. An unknown privilege string gives -1, which no
        // page reaches.
        return levels.indexOf(privileges[event] ?: "public") in 0..page
    }

    @Synchronized
    fun addModule(module: Any, webView: WebView) {
        modules.getOrPut(webView) { mutableListOf() }.add(module)
    }

    @Synchronized
    fun removeModule(module: Any, webView: WebView) {
        modules[webView]?.remove(module)
    }

    @Synchronized
    fun modulesOf(webView: WebView): List<Any> = modules[webView]?.toList().orEmpty()
}
