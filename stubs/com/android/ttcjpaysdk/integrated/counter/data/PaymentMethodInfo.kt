// Stands in for the pay SDK's com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo: one payment
// method a pay screen's list binds (the project's code only passes it on).
package com.android.ttcjpaysdk.integrated.counter.data

class PaymentMethodInfo
