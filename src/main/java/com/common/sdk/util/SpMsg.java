/*
 * Shared extra-key constants, so sender and receiver use the same string.
 */
package com.common.sdk.util;

/**
 * Names of the extras the screens are started with.
 */
public class SpMsg {
    public static final String URL = "url";
}
