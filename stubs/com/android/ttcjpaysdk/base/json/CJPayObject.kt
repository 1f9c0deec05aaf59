// Stands in for the pay SDK's com.android.ttcjpaysdk.base.json.CJPayObject: the mark of a bean that the SDK's
// JSON parser (CJPayJsonParser) turns into JSON and back.
package com.android.ttcjpaysdk.base.json

interface CJPayObject
