/*
 * Holds a parsed response whose result is a plain list of strings, plus a code and message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

import java.util.List;

public class ZnxImageBean {
    private int code;
    private String message;
    /**
     * The element type is String, the same type ImagPagerUtil takes for its image paths.
     */
    private List<String> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getResult() {
        return result;
    }
}
