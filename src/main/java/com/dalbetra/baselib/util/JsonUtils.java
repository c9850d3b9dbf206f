/*
 * Turns a JSON array string into a typed list, decoding each element separately with Gson.
 */
package com.dalbetra.baselib.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson 工具。
 */
public class JsonUtils {

    /** JSON 数组转成 clazz 的 ArrayList。 */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        // An empty array yields an empty list; JSON that is not an array makes getAsJsonArray
        // throw IllegalStateException, and malformed text makes parseString throw.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
