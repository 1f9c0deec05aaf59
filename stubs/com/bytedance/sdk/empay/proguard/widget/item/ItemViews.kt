// Stands in for the pay SDK's item widgets com.bytedance.sdk.empay.proguard.widget.item.LabelView, DetailView
// and ArrowView: a payment method row's label, its detail and its arrow.
package com.bytedance.sdk.empay.proguard.widget.item

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

class LabelView(context: Context) : TextView(context)

class DetailView(context: Context) : TextView(context)

class ArrowView(context: Context) : ImageView(context)
