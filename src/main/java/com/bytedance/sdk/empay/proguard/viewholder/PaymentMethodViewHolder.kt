/*
 * View holder for one payment-method list row, keeping four optional child views and an
 * overridable binding hook.
 */
package com.bytedance.sdk.empay.proguard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

open class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * These fields start null and are not found from itemView here.
     */
    var labelView: com.bytedance.sdk.empay.proguard.widget.item.LabelView? = null
    var detailView: com.bytedance.sdk.empay.proguard.widget.item.DetailView? = null
    var badgeView: com.bytedance.sdk.empay.proguard.widget.badge.BadgeView? = null
    var arrowView: com.bytedance.sdk.empay.proguard.widget.item.ArrowView? = null

    /**
     * Empty here, so a holder that does not override it shows no item data.
     */
    open fun bindData(info: PaymentMethodInfo) {
    }
}
