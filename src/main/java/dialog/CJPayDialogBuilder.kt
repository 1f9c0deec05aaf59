/*
 * Collects settings through chained setters that each return the builder, then create turns them
 * into a platform AlertDialog. Title and button text are wrapped in spans for bold and colour, and
 * the content goes in plain. Instances come only from getDefaultBuilder, since the constructor is
 * private.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager

/**
 * Builds the pay screens' common dialog: a title, a content and one button, each styled as set; width is in dp
 * (0 leaves the default). The button's listener replaces the dialog's own dismissing.
 */
class CJPayDialogBuilder private constructor(private val activity: Activity) {
    private var title: String? = null
    private var titleBold = false
    private var titleColor: Int? = null
    private var content: String? = null
    private var singleBtnStr: String? = null
    private var singleBtnBold = false
    private var singleBtnColor: Int? = null
    private var singleBtnListener: View.OnClickListener? = null
    private var width = 0

    fun setTitle(title: String?) = apply { this.title = title }
    fun setTitleBold(bold: Boolean) = apply { titleBold = bold }
    fun setTitleColor(color: Int) = apply { titleColor = color }
    fun setContent(content: String?) = apply { this.content = content }
    fun setSingleBtnStr(text: String?) = apply { singleBtnStr = text }
    fun setSingleBtnBold(bold: Boolean) = apply { singleBtnBold = bold }
    fun setSingleBtnColor(color: Int) = apply { singleBtnColor = color }
    fun setSingleBtnListener(listener: View.OnClickListener?) = apply { singleBtnListener = listener }
    fun setWidth(width: Int) = apply { this.width = width }

    fun create(): Dialog {
        // The button gets a null listener here; the real one is set on the button after creation.
        val dialog = AlertDialog.Builder(activity).setTitle(styled(title, titleBold, titleColor)).setMessage(content)
            .setPositiveButton(styled(singleBtnStr, singleBtnBold, singleBtnColor), null).create()
        // AlertDialog makes its buttons only when created, so without this call getButton would
        // return null.
        dialog.create()
        // A listener on the button replaces the default handler, so a click dismisses only if the
        // listener does; a null listener leaves the button doing nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(singleBtnListener)
        if (width > 0) {
            // dp to px: 300 dp at density 2.0 gives 600 px, and the height wraps its content.
            dialog.window?.setLayout((width * activity.resources.displayMetrics.density).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    /**
     * Null stays null, so AlertDialog leaves out that title or button; each span covers the whole
     * text.
     */
    private fun styled(text: String?, bold: Boolean, color: Int?): CharSequence? {
        if (text == null) return null
        val span = SpannableString(text)
        if (bold) span.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (color != null) span.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    companion object {
        /**
         * JvmStatic lets Java call getDefaultBuilder on the class without going through Companion.
         */
        @JvmStatic
        fun getDefaultBuilder(activity: Activity): CJPayDialogBuilder = CJPayDialogBuilder(activity)
    }
}
