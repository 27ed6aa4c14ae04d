/*
 * Holds a parsed response that carries only a status code and a message.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class KaiKenBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
