/*
 * Carries the results of a face check and turns them into JSON request parameters. Both public
 * builders start from a shared base of app id, ticket and SDK data, then add scene fields that
 * differ by caller. A numeric source code, -1 by default, is tested by four predicates that each
 * compare it with one fixed value.
 */
package com.android.ttcjpaysdk.base.framework.event

import com.android.ttcjpaysdk.base.json.CJPayObject
import com.android.ttcjpaysdk.base.json.JsonFieldTag
import eventbus.Event
import json.JsonHelper
import org.json.JSONObject

class CJPayConfirmAfterGetFaceDataEvent(
    @JvmField var ticket: String = "",
    @JvmField var sdkData: String = "",
    @JvmField var faceAppId: String = "",
    @JvmField var scene: String = "",
    @field:JsonFieldTag
    @JvmField var source: Int = -1,
    @JvmField var faceScene:String = ""
): Event(), CJPayObject
{
    // Each call builds a fresh JSONObject, so a caller can change the returned object without
    // affecting later calls.
    private fun getCommonFaceCheckParams(): JSONObject {
        val paramsObj = JSONObject()

        JsonHelper.put(paramsObj, "face_app_id", faceAppId)
        JsonHelper.put(paramsObj, "face_veri_ticket", ticket)
        JsonHelper.put(paramsObj, "face_sdk_data", sdkData)

        return paramsObj
    }

    // Writes the scene field under the key "face_scene" and leaves faceScene out.
    fun getFaceCheckParamsForCashDesk(): JSONObject {
        val paramsObj = getCommonFaceCheckParams()

        JsonHelper.put(paramsObj, "face_scene", scene)

        return paramsObj
    }

    // Unlike the cash desk variant, scene goes under "scene" and faceScene goes under
    // "face_scene".
    fun getFaceCheckParamsForMember(): JSONObject {
        val paramsObj = getCommonFaceCheckParams()

        JsonHelper.put(paramsObj, "scene", scene)
        JsonHelper.put(paramsObj, "face_scene", faceScene)

        return paramsObj
    }

    // For example, source 1000 makes only this predicate true, and the default -1 makes all four
    // predicates false.
    fun isFromPay(): Boolean = (source == 1000)

    fun isFromBindCard(): Boolean = (source == 1001)

    fun isFromBullet(): Boolean = (source == 1003)

    fun isFromPwdWrongVerify(): Boolean = (source == 1004)

}
