package com.socks.library;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for KLog (com.socks.library), which cannot be had here: writes a JSON text to the
 * debug log, indented when it is a JSON object.
 */
public class KLog {

    public static void json(String json) {
        try {
            Log.d("KLog", new JSONObject(json).toString(4));
        } catch (JSONException e) {
            Log.d("KLog", json);
        }
    }
}
