/*
 * Gson factory that supplies a StringNullAdapter for String types and returns null for every other
 * type, so Gson falls back to its other adapters for those.
 */
package com.alsavo.craftsman.uitl;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * String 类型交给 StringNullAdapter 处理
 */

public class NullStringEmptyTypeAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
