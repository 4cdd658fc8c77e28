/*
 * An EditText with the three usual view constructors, each passing straight to the parent, so
 * layouts can use it in place of EditText.
 */
package com.alvivio.ken.crm.UI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text field of the forms.
 */
public class HWEditText extends EditText {
    public HWEditText(Context context) {
        super(context);
    }

    public HWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HWEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
