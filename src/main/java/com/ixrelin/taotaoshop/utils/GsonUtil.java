/*
 * JSON parsing helpers that share one Gson instance.
 */
package com.ixrelin.taotaoshop.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The parameterized ArrayList type carries cls at runtime, so the elements become cls objects
     * rather than generic maps.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
