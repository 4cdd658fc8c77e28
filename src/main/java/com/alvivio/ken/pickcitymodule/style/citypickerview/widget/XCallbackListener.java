/*
 * call forwards its varargs array unchanged to the subclass's callback.
 */
package com.alvivio.ken.pickcitymodule.style.citypickerview.widget;

public abstract class XCallbackListener {
    protected abstract void callback(Object... o);

    public void call(Object... o) {
        callback(o);
    }
}
