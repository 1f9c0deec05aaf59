/*
 * Event that records which of two face-check origins it came from.
 */
package com.android.ttcjpaysdk.base.framework.event

import eventbus.Event

class FacePlusSourceEvent(private val from: String = "") : Event() {

    companion object {
        private const val FACE_PLUS_FROM_H5 = "face_plus_from_h5"
        private const val FACE_PLUS_FROM_BULLET = "face_plus_from_bullet"
    }

    /**
     * Both flags use exact string equality, so the default empty origin, or any other value, makes
     * both false.
     */
    val isFacePlusFromH5: Boolean
        get() = FACE_PLUS_FROM_H5 == from

    val isFacePlusFromBullet: Boolean
        get() = FACE_PLUS_FROM_BULLET == from
}
