/*
 * Empty abstract base class with only a public no-argument constructor.
 */
package com.common.sdk.util;

public abstract class MarkerBaseOne {
    public MarkerBaseOne() {

    }
}
