/*
 * Contract for a dialog that can be typed, shown, hidden and queried.
 */
package com.alvivio.ken.pickcitymodule.style.citypickerview.widget;

/**
 * dialog抽象接口
 */
public interface CanShow {

    void setType(int type);

    void show();

    void hide();

    boolean isShow();

}
