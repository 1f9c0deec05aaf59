/*
 * Builds the authorize panel in code from the bind-authorize bean and wires its clicks to the
 * listener. Every view is created in the constructor; afterwards the screen drives the panel only
 * through setLoading and setVisible. With a null root, panel and confirm are null too, so nothing
 * is built and both methods do nothing.
 */
package wrapper

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.bean.CJPayBindAuthorizeBean

/**
 * The outer authorize panel, built at the bottom of the screen's root (hidden until setVisible): a close button,
 * the guide message, one link per protocol group, the tail message and the confirm button. Clicks go to the
 * listener; confirm shows loading (the button disabled) until the screen clears it.
 */
class OuterAuthorizeWrapper(
    root: RelativeLayout?,
    bean: CJPayBindAuthorizeBean,
    listener: OnActionListener
) {
    interface OnActionListener {
        fun onProtocolClick(name: String)

        fun onConfirmClick(buttonName: String)

        fun onCloseClick()
    }

    private val panel: LinearLayout? = root?.let { LinearLayout(it.context) }
    private val confirm: Button? = root?.let { Button(it.context) }

    init {
        if (root != null && panel != null && confirm != null) {
            val context = root.context
            val contents = bean.protocol_group_contents
            panel.orientation = LinearLayout.VERTICAL
            panel.setBackgroundColor(Color.WHITE)
            panel.visibility = View.GONE
            panel.addView(TextView(context).apply { text = "×"; setOnClickListener { listener.onCloseClick() } })
            panel.addView(TextView(context).apply { text = contents.guide_message })
            // One clickable line per value of protocol_group_names, in its iteration order; a
            // click passes the name shown on that line.
            contents.protocol_group_names.values.forEach { name ->
                panel.addView(TextView(context).apply { text = name; setOnClickListener { listener.onProtocolClick(name) } })
            }
            panel.addView(TextView(context).apply { text = contents.tail_guide_message })
            confirm.text = bean.button_desc
            confirm.setOnClickListener {
                // The button is disabled before the listener runs, so the screen handles the click
                // already in the loading state. Nothing here re-enables it; only a later
                // setLoading(false) does. The name sent is the button text at click time.
                setLoading(true)
                listener.onConfirmClick(confirm.text.toString())
            }
            panel.addView(confirm)
            // Full width, wrapping its height and aligned to the bottom; the rule works because
            // the root is a RelativeLayout by the constructor's type.
            root.addView(panel, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.ALIGN_PARENT_BOTTOM) })
        }
    }

    fun setLoading(loading: Boolean) {
        confirm?.isEnabled = !loading
    }

    fun setVisible(visible: Boolean) {
        panel?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
