/*
 * Declares a class with no fields, methods or nested types.
 */
package com.ixrelin.taotaoshop.bean;

public class RechargeMessageMode {
}
