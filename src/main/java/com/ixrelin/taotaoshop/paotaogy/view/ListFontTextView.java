/*
 * A TextView whose constructors all run init, which applies the typeface held in
 * MyApplication.fzzqjt, so every instance shows that font without extra setup in layouts or code.
 */
package com.ixrelin.taotaoshop.paotaogy.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixrelin.taotaoshop.MyApplication;

public class ListFontTextView extends TextView {
     private Context mContext=null;
     Typeface texttypeface=null;

    public ListFontTextView(Context context) {
        super(context);
        init(context);
    }

    public ListFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both fields start as null, so on construction the checks pass and the context and shared
     * typeface are stored before setTypeface applies the typeface.
     */
    private void init(Context context) {
        if(mContext==null){
            mContext=context;
        }
        if(texttypeface==null){
            texttypeface= MyApplication.fzzqjt;
        }
        setTypeface(texttypeface);
    }

}
