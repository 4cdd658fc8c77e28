/*
 * Wires FirstFragment's list, refresh layout and empty-data view. bind finds each view by id in
 * the source, casts it to the field's type and assigns it. unbind clears the three fields so the
 * fragment keeps no view references after release.
 */
package com.alvivio.ken.crm.UI.fragment.firstfragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.widget.refreshlistview.RefreshLayout;

public class FirstFragment$$ViewBinder<T extends com.alvivio.ken.crm.UI.fragment.firstfragment.FirstFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view = null;
    // findRequiredView fails with the quoted field name when the id is absent, so the layout must
    // contain all three ids.
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    // The id and the field name differ here, so renaming either one means keeping the id, the
    // field and this message in step.
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rel_no_date, "field 'linNodate'");
    target.linNodate = (RelativeLayout) finder.castView(view, R.id.rel_no_date, "field 'linNodate'");
  }

  @Override public void unbind(final T target) {
    target.listview = null;
    target.refreshLayout = null;
    target.linNodate = null;
  }
}
