package com.alvivio.ken.crm.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class ITextUtils {

    /**
     * Shows the field's text in clear when show is true, otherwise as password dots. The cursor
     * stays at the end.
     */
    public static void setEdtTransformationMethod(EditText editText, boolean show) {
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }
}
