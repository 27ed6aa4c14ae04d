/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package com.ixrelin.taotaoshop.bean;

public class MyCollectGoods {
}
