/*
 * Response envelope whose result is a bare double rather than an object, so an absent result reads
 * 0.0.
 */
package com.ixrelin.taotaoshop.paotaogy.bean;

public class ConvertRateBean {
    private int code;
    private String message;
    private double result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public double getResult() {
        return result;
    }
}
