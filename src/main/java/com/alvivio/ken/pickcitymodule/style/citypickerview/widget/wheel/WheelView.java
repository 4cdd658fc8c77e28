/*
 * Draws a five-row vertical wheel from seven child rows, which rebuildItems refills around
 * currentItem and dispatchDraw shifts by offset. Drags and flings move offset through scrollBy,
 * which changes the current item whenever offset passes half a row. A Scroller driven by
 * scrollTask animates flings and the snap-back in justify. Each change of the current item is
 * reported to OnWheelChangedListener after the rows are rebuilt, and taps also go to
 * OnWheelClickedListener. A data change from the adapter clamps the current item without notifying
 * anyone.
 */
package com.alvivio.ken.pickcitymodule.style.citypickerview.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.pickcitymodule.style.citypickerview.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示当前项及上下各两项，当前项在中间高亮。上下拖动或快速滑动换当前项，点击某项则选中它。
 * 各项视图由 WheelViewAdapter 提供，作为子视图排在一列，绘制时整体平移。
 */
public class WheelView extends LinearLayout {

    /**
     * The rows shown; rebuildItems keeps two extra rows so the half-row gap at each edge during a
     * drag is filled.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter adapter;
    private int currentItem;
    /**
     * 40dp in pixels, for example 80 px at density 2, which makes the wheel 400 px tall.
     */
    private final int itemHeight;
    /** 拖动中当前项偏离中间的距离，向下为正 */
    private float offset;

    private final Paint paint = new Paint();
    private final Scroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled on UP or CANCEL.
     */
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    /**
     * downY marks where the touch began, for the slop test; lastY is the previous position, for
     * the movement since the last event.
     */
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * The scroller y already applied to offset, so each animation step applies only the
     * difference.
     */
    private int lastScrollY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /**
     * Registered only on the current adapter; setViewAdapter moves it from the old adapter to the
     * new one.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }
    };

    /** 快速滑动与回弹的动画，每 16ms 一步 */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            // The scroller counts from 0, so the difference since the last step is the distance to
            // move.
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            // Once a fling stops, or scrollBy halts it at an end, a leftover offset of a pixel or
            // more snaps back; anything less is zeroed.
            if (more && !scroller.isFinished()) {
                postDelayed(this, 16);
            } else if (Math.abs(offset) >= 1) {
                justify();
            } else {
                offset = 0;
                invalidate();
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        // Separator lines one dp wide.
        paint.setStrokeWidth(density);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        dataChanged();
    }

    public WheelViewAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设为当前项（越界时取最近的一项），下标变了才通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        // With no items, the call changes nothing and does not even stop a running scroll.
        if (count == 0) {
            return;
        }
        stopScrolling();
        // For example, with 5 items an index of -2 becomes 0 and an index of 9 becomes 4.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            changeCurrent(index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int itemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /** 数据变了：停止滚动，当前项越界则收回（不通知），重新取各项视图 */
    private void dataChanged() {
        stopScrolling();
        // With no items, min gives -1 and max lifts it to 0, so currentItem never goes negative.
        currentItem = Math.max(0, Math.min(currentItem, itemsCount() - 1));
        rebuildItems();
        invalidate();
    }

    private void changeCurrent(int index) {
        int old = currentItem;
        // currentItem and the rows change before the listeners run, so a listener calling
        // getCurrentItem sees the new index and may refill other wheels.
        currentItem = index;
        rebuildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    /** 子视图依次为 currentItem-3 .. currentItem+3，越界的用空项 */
    private void rebuildItems() {
        if (adapter == null) {
            removeAllViews();
            return;
        }
        int count = itemsCount();
        for (int k = 0; k < VISIBLE_ITEMS + 2; k++) {
            int index = currentItem - VISIBLE_ITEMS / 2 - 1 + k;
            // The child at this slot is offered to the adapter for reuse; if a different view
            // comes back, it replaces the child at the same slot.
            View old = k < getChildCount() ? getChildAt(k) : null;
            View view = index >= 0 && index < count
                    ? adapter.getItem(index, old, this) : adapter.getEmptyItem(old, this);
            if (view != old) {
                if (old != null) {
                    removeViewAt(k);
                }
                addView(view, k, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
            }
            // Only the current item is fully opaque; the others are drawn at 40% alpha.
            view.setAlpha(index == currentItem ? 1f : 0.4f);
        }
    }

    /**
     * Children are measured with no height limit, then the wheel asks for five rows, for example
     * 400 px at 80 px per row, within the parent's limits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    /** 中间一格的上沿 */
    private int centerTop() {
        // For example, a height of 400 and rows of 80 give 160.
        return (getHeight() - itemHeight) / 2;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The highlight band is drawn before the children and the two lines after them, so the
        // lines stay on top.
        int top = centerTop();
        paint.setColor(getResources().getColor(R.color.bg_gray));
        canvas.drawRect(0, top, getWidth(), top + itemHeight, paint);
        canvas.save();
        // Row 0 is shifted three rows above the centre: with top 160 and rows of 80 the shift is
        // -80 + offset, which puts row 3, the current item, at 160.
        canvas.translate(0, top - (VISIBLE_ITEMS / 2 + 1) * itemHeight + offset);
        super.dispatchDraw(canvas);
        canvas.restore();
        paint.setColor(getResources().getColor(R.color.gray));
        canvas.drawLine(0, top, getWidth(), top, paint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap-back already running, and leaves offset where it
                // is.
                scroller.forceFinished(true);
                removeCallbacks(scrollTask);
                downY = y;
                lastY = y;
                dragging = false;
                // Keeps a scrolling parent from taking over the vertical gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY advances even before the slop is passed, so dragging starts from the
                // current point without a jump the size of the slop.
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(y - lastY);
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the platform maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                // 点击时按位置算出点中的项
                int index = currentItem + (int) Math.floor((y - centerTop() - offset) / itemHeight);
                // For example, with height 400, rows of 80 and offset 0, a tap at y 250 gives
                // floor(90 / 80) = 1, the item below the current one, and y 100 gives -1, the item
                // above. Taps outside the list and CANCEL go to justify.
                if (up && !dragging && index >= 0 && index < itemsCount()) {
                    setCurrentItem(index);
                    for (OnWheelClickedListener listener : clickingListeners) {
                        listener.onItemClicked(this, index);
                    }
                } else if (up && dragging && Math.abs(velocity) > minFling) {
                    lastScrollY = 0;
                    // The fling starts at 0 with very wide bounds; scrollBy stops it at either end
                    // of the list.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -100000, 100000);
                    postDelayed(scrollTask, 16);
                } else {
                    justify();
                }
                break;
        }
        // Every event is consumed, so the whole gesture stays with the wheel.
        return true;
    }

    /** 移动 dy 像素，每越过半项换一次当前项；到头时最多露出半项 */
    private void scrollBy(float dy) {
        int count = itemsCount();
        offset += dy;
        // For example, with rows of 80, offset 0 and dy +50, the offset becomes 50, which passes
        // 40, so it drops to -30 and the previous item becomes current. Each step notifies the
        // listeners.
        while (offset > itemHeight / 2f && currentItem > 0) {
            offset -= itemHeight;
            changeCurrent(currentItem - 1);
        }
        while (offset < -itemHeight / 2f && currentItem < count - 1) {
            offset += itemHeight;
            changeCurrent(currentItem + 1);
        }
        // At the first or last item the loops stop, so offset is clamped to half a row and the
        // fling is stopped; scrollTask then snaps back.
        float limit = itemHeight / 2f;
        if (offset > limit || offset < -limit) {
            offset = Math.max(-limit, Math.min(limit, offset));
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /** 回弹到当前项居中 */
    private void justify() {
        if (Math.abs(offset) < 1) {
            offset = 0;
            invalidate();
            return;
        }
        lastScrollY = 0;
        // Animates by -offset over 200 ms through scrollTask; an offset of 30 scrolls by -30.
        scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
        postDelayed(scrollTask, 16);
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(scrollTask);
        // offset is reset with no animation, so the current row jumps straight to the centre.
        offset = 0;
    }
}
