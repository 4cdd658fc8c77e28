package com.alvivio.ken.pickcitymodule.style.citypickerview.widget.wheel;

/**
 * Interface for wheel item click notifications
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when current item clicked
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
