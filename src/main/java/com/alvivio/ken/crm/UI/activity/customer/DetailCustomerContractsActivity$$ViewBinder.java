/*
 * Binds the contracts screen's single ListView field to R.id.listview when ButterKnife.bind is
 * called, and clears it in unbind. findRequiredView raises an error if the layout lacks that id.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alvivio.ken.crm.R;

public class DetailCustomerContractsActivity$$ViewBinder<T extends com.alvivio.ken.crm.UI.activity.customer.DetailCustomerContractsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
