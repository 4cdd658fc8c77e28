/*
 * Closes the screen on a rightward fling by letting a GestureDetector see every touch event before
 * normal dispatch.
 */
package com.alvivio.ken.crm.UI.base;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A screen that a rightward swipe, over a third of the screen width, closes.
 */
public abstract class BaseSwipBackActivity extends BaseActivity {
    private GestureDetector swipeDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, which runs the layout and init hooks, so the detector
        // already exists when those hooks run.
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e1 == null ? 0 : e2.getX() - e1.getX();
                // On a 1080 px wide screen the threshold is 360 px: dx 400 with dy 50 closes the
                // screen, while dx 400 with dy 500 does not.
                if (dx > getResources().getDisplayMetrics().widthPixels / 3f
                        && Math.abs(dx) > Math.abs(e2.getY() - e1.getY())) {
                    finish();
                    return true;
                }
                return false;
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipeDetector.onTouchEvent(ev);
        // The detector's result is ignored, so the event still reaches the views and ordinary taps
        // and scrolls keep working.
        return super.dispatchTouchEvent(ev);
    }
}
