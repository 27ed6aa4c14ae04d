// Stand-in for the maker's com.cdc.dialogs library: listener of AlertView buttons (-1 is the cancel button).
package com.cdc.dialogs;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
