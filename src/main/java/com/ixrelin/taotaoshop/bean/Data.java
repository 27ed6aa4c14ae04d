/*
 * Holds a code, a message and an untyped JSON info node, and uses Gson to turn the node or the
 * whole object back into JSON text.
 */
package com.ixrelin.taotaoshop.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class Data {
    private int code;
    private String msg;
    private JsonElement info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null both when info was never set and when it is JSON null; otherwise it returns
     * compact JSON text, so an object {"a":1} comes back as {"a":1}.
     */
    public String getInfoData() {
        if (info == null || info.isJsonNull()) {
            return null;
        }
        return info.toString();
    }

    /**
     * A fresh default Gson skips null fields, so a null msg or info is left out of the resulting
     * text.
     */
    public String string() {
        return new Gson().toJson(this);
    }
}
