/*
 * Binds the add-customer screen's views into the activity's fields and sends clicks on the city,
 * project and save views to its onViewClicked method. bind looks up each required view by id in
 * the source, casts it to the field's type and stores it on the target; unbind clears those same
 * fields. A view missing from the layout, or of the wrong type, fails inside findRequiredView or
 * castView, and the quoted text names the field or method involved.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvivio.ken.crm.R;

public class AddCustomerActivity$$ViewBinder<T extends com.alvivio.ken.crm.UI.activity.customer.AddCustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, so each setOnClickListener call must come
   * straight after the findRequiredView for its own id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    target.tvtCustomerName = (EditText) finder.castView(view, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    view = finder.findRequiredView(source, R.id.tvt_customer_phone, "field 'tvtCustomerPhone'");
    target.tvtCustomerPhone = (EditText) finder.castView(view, R.id.tvt_customer_phone, "field 'tvtCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tvt_customer_idcard, "field 'tvtCustomerIdcard'");
    target.tvtCustomerIdcard = (EditText) finder.castView(view, R.id.tvt_customer_idcard, "field 'tvtCustomerIdcard'");
    view = finder.findRequiredView(source, R.id.btn_city_select, "field 'btnCitySelect' and method 'onViewClicked'");
    target.btnCitySelect = (TextView) finder.castView(view, R.id.btn_city_select, "field 'btnCitySelect'");
    // The clicked view is passed on unchanged, and onViewClicked tells the three buttons apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_project_select, "field 'btnProjectSelect' and method 'onViewClicked'");
    target.btnProjectSelect = (TextView) finder.castView(view, R.id.btn_project_select, "field 'btnProjectSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_customer_address, "field 'tvtCustomerAddress'");
    target.tvtCustomerAddress = (EditText) finder.castView(view, R.id.tvt_customer_address, "field 'tvtCustomerAddress'");
    view = finder.findRequiredView(source, R.id.bg_black, "field 'bgBlack'");
    target.bgBlack = (TextView) finder.castView(view, R.id.bg_black, "field 'bgBlack'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = (RadioGroup) finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = (RadioButton) finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
    target.rbWoman = (RadioButton) finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
    // btn_save is looked up only to attach its click listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the ten fields that bind assigned, so the target stops holding those views; click
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvtCustomerName = null;
    target.tvtCustomerPhone = null;
    target.tvtCustomerIdcard = null;
    target.btnCitySelect = null;
    target.btnProjectSelect = null;
    target.tvtCustomerAddress = null;
    target.bgBlack = null;
    target.rgSex = null;
    target.rbMan = null;
    target.rbWoman = null;
  }
}
