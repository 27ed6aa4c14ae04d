/*
 * Re-exposes the shared adapter base in this package with the same type parameter and adds no
 * behaviour; the constructor only forwards the context and the list.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.content.Context;

import java.util.List;

/**
 * The orchard adapters' name for com.ixrelin.taotaoshop.adapter.DefaultBaseAdapter.
 */
public abstract class DefaultBaseAdapter<T> extends com.ixrelin.taotaoshop.adapter.DefaultBaseAdapter<T> {
    public DefaultBaseAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }
}
