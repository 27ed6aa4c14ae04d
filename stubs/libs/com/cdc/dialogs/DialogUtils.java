// Stand-in for the maker's com.cdc.dialogs library: DialogUtils, built on a Context (the app only creates it).
package com.cdc.dialogs;

import android.content.Context;

public class DialogUtils {
    public DialogUtils(Context context) {
    }
}
