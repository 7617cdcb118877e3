/*
 * A TextView that, when inflated from layout attributes, replaces its typeface with the
 * LobsterTwo-BoldItalic.otf asset at normal style, loading that font file again for every view
 * created.
 */
package com.gardevex.biodatamaker.InviEldaVio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView"})
public class MyFontcaption extends TextView {
    public MyFontcaption(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    private void setType(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "LobsterTwo-BoldItalic.otf"), 0);
    }
}
