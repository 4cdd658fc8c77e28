/*
 * Looks up the required list view by id, casts it and stores it in GuquanContractsActivity's
 * listview field during bind; unbind sets that field back to null, so the activity no longer holds
 * the view.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alvivio.ken.crm.R;

public class GuquanContractsActivity$$ViewBinder<T extends com.alvivio.ken.crm.UI.activity.customer.GuquanContractsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
