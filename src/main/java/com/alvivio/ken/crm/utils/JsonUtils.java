/*
 * Converts org.json objects into beans by turning each object back into text and parsing it with
 * one shared Gson instance. The array overload does this element by element, so an element that is
 * not an object throws JSONException.
 */
package com.alvivio.ken.crm.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON into beans, matched by field name.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T getInstance(Class<T> cls, JSONObject jsonObject) {
        // Gson fills fields whose names match the JSON keys and ignores other keys.
        return gson.fromJson(jsonObject.toString(), cls);
    }

    /**
     * A null array gives an empty list.
     */
    public static <T> List<T> getInstance(Class<T> cls, JSONArray jsonArray) throws JSONException {
        List<T> list = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            list.add(getInstance(cls, jsonArray.getJSONObject(i)));
        }
        return list;
    }
}
