/*
 * Contract for building the item view at position i from an arbitrary data object.
 */
package com.alvivio.ken.picktimemodule.genview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IGenWheelView{
	public View setup (Context cox, int i, View itemView, ViewGroup viewGroup, Object data);
}
