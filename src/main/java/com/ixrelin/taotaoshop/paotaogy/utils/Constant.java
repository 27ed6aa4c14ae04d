/*
 * Shared constant values: three string names and four distinct integer codes, 0 through 3, for
 * photo and head-image selection.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

public class Constant {

    public static final String SKIP_DATA_NAME = "skipData";
    public static final String SPREF_NAME = "Cache";
    public static final String SPREFUSER = "UserCache";

    public static final int SELECT_ZNX_PHOTO = 0;
    public static final int SELECT_ZNX_PHOTO1 = 1;
    public static final int SELECT_ZNX_PHOTO2 = 2;
    public static final int SELECT_HEAD_IMAGE = 3;

}
