/*
 * Drives a shared title bar. Each constructor finds the back image, right image, title and two
 * side text views by fixed ids under the given activity or view, then sets the title. The activity
 * form makes the back image finish that activity, and the view form hides the back image instead.
 * The setters reveal a side control, give it text or an image and a click listener, and some of
 * them also hide the back image.
 */
package com.alvivio.ken.crm.UI.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivio.ken.crm.R;

public class ToolHeader {
    ImageView imgBack, imgRight;
    TextView tvtTitle, tvtLeft, tvtRight;

    /**
     * The activity's layout must hold the title and back image ids, because both are used at once
     * here.
     */
    public ToolHeader(final Activity context, String title) {
        imgBack = context.findViewById(R.id.img_left);
        imgRight = context.findViewById(R.id.img_right);
        tvtTitle = context.findViewById(R.id.tvt_title);
        tvtLeft = context.findViewById(R.id.tvt_left);
        tvtRight = context.findViewById(R.id.tvt_right);

        tvtTitle.setText(title);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.finish();
            }
        });
    }


    /**
     * With no activity to finish, the back image starts hidden; setLeftListener later adds a
     * listener but leaves it hidden.
     */
    public ToolHeader(final View rootView, String title) {
        imgBack = rootView.findViewById(R.id.img_left);
        imgRight = rootView.findViewById(R.id.img_right);
        tvtTitle = rootView.findViewById(R.id.tvt_title);
        tvtLeft = rootView.findViewById(R.id.tvt_left);
        tvtRight = rootView.findViewById(R.id.tvt_right);

        imgBack.setVisibility(View.GONE);
        tvtTitle.setText(title);
    }

    public void setTitle(String title) {
        tvtTitle.setText(title);
    }

    /**
     * Replaces the finish-on-click listener set by the activity constructor.
     */
    public void setLeftListener(View.OnClickListener onClickListener) {
        imgBack.setOnClickListener(onClickListener);
    }


    /**
     * Swaps the back image for the left text view; its text comes from the layout, since none is
     * set here.
     */
    public void setLeftTvtListner(View.OnClickListener onClickListener) {
        imgBack.setVisibility(View.GONE);
        tvtLeft.setVisibility(View.VISIBLE);
        tvtLeft.setOnClickListener(onClickListener);
    }

    public void setRightTvtListner(String rightTvt, View.OnClickListener onClickListener) {
        tvtRight.setText(rightTvt);
        tvtRight.setVisibility(View.VISIBLE);
        tvtRight.setOnClickListener(onClickListener);
    }

    public void setRightImg(boolean left, int imgId, View.OnClickListener onClickListener) {
        // With left true, the back image keeps whatever visibility it already had.
        if(!left)
          imgBack.setVisibility(View.GONE);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(imgId);
        imgRight.setOnClickListener(onClickListener);
    }

    public void setRightImg(int imgId, View.OnClickListener onClickListener) {
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(imgId);
        imgRight.setOnClickListener(onClickListener);
    }

    public void setRightTvt(String tvt, View.OnClickListener onClickListener) {
        tvtRight.setVisibility(View.VISIBLE);
        tvtRight.setText(tvt);
        tvtRight.setOnClickListener(onClickListener);
    }
}
