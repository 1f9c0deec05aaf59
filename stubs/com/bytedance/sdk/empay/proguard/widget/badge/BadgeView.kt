// Stands in for the pay SDK's com.bytedance.sdk.empay.proguard.widget.badge.BadgeView: a payment method row's badge.
package com.bytedance.sdk.empay.proguard.widget.badge

import android.content.Context
import android.widget.TextView

class BadgeView(context: Context) : TextView(context)
