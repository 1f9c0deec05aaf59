// Stands in for the data platform's com.bytedance.dataplatform.ABExtraProvider; the project's code only looks
// for this class to learn whether the data platform is there.
package com.bytedance.dataplatform

class ABExtraProvider
