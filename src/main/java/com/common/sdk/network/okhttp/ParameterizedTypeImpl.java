/*
 * Carries a raw class and its type arguments as one Type, so Gson can parse generic shapes chosen
 * at run time.
 */
package com.common.sdk.network.okhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A generic type built at run time, e.g. BaseListBean&lt;Foo&gt;, for Gson.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        // Null arguments become an empty array, so the getters and toString never meet null.
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Hands out a copy, so callers cannot change the stored arguments.
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public String toString() {
        return raw.getName() + Arrays.toString(args);
    }
}
