/*
 * Connects MineFragment to its inflated layout. bind looks up four text views by resource id and
 * casts each into the matching fragment field. It also attaches a click listener to the logout
 * button that calls onViewClicked. unbind sets those four fields back to null, but the button
 * listener stays on the view. bind must run on a layout that contains all five ids before the
 * fields are read.
 */
package com.alvivio.ken.crm.UI.fragment.minefragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvivio.ken.crm.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted label names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.tvt_mine_name, "field 'tvtMineName'");
    target.tvtMineName = finder.castView(view, R.id.tvt_mine_name, "field 'tvtMineName'");
    view = finder.findRequiredView(source, R.id.tvt_mine_phone, "field 'tvtMinePhone'");
    target.tvtMinePhone = finder.castView(view, R.id.tvt_mine_phone, "field 'tvtMinePhone'");
    view = finder.findRequiredView(source, R.id.tvt_mine_company, "field 'tvtMineCompany'");
    target.tvtMineCompany = finder.castView(view, R.id.tvt_mine_company, "field 'tvtMineCompany'");
    view = finder.findRequiredView(source, R.id.tvt_mine_job, "field 'tvtMineJob'");
    target.tvtMineJob = finder.castView(view, R.id.tvt_mine_job, "field 'tvtMineJob'");
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvtMineName = null;
    target.tvtMinePhone = null;
    target.tvtMineCompany = null;
    target.tvtMineJob = null;
  }
}
