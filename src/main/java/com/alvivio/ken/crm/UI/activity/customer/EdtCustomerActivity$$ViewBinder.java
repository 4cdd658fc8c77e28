/*
 * Wires EdtCustomerActivity's form widgets into its fields, and sends clicks on the city button,
 * project button and save button to its single onViewClicked handler. bind looks up each view by
 * id in source, casts it to the field's declared type and stores it on target. A missing id or a
 * wrong view type therefore fails during binding rather than later. unbind clears the same fields.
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

public class EdtCustomerActivity$$ViewBinder<T extends com.alvivio.ken.crm.UI.activity.customer.EdtCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so the error
    // names the field it was meant for.
    view = finder.findRequiredView(source, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    target.tvtCustomerName = finder.castView(view, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    view = finder.findRequiredView(source, R.id.tvt_customer_phone, "field 'tvtCustomerPhone'");
    target.tvtCustomerPhone = finder.castView(view, R.id.tvt_customer_phone, "field 'tvtCustomerPhone'");
    view = finder.findRequiredView(source, R.id.tvt_customer_idcard, "field 'tvtCustomerIdcard'");
    target.tvtCustomerIdcard = finder.castView(view, R.id.tvt_customer_idcard, "field 'tvtCustomerIdcard'");
    // This view is both a field and a click source, so the description names both, and the
    // listener goes on the same view after the cast.
    view = finder.findRequiredView(source, R.id.btn_city_select, "field 'btnCitySelect' and method 'onViewClicked'");
    target.btnCitySelect = finder.castView(view, R.id.btn_city_select, "field 'btnCitySelect'");
    // Every click listener here calls the same onViewClicked, which tells the buttons apart by
    // view id; the debouncing listener keeps a quick burst of taps from firing it repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_customer_address, "field 'tvtCustomerAddress'");
    target.tvtCustomerAddress = finder.castView(view, R.id.tvt_customer_address, "field 'tvtCustomerAddress'");
    view = finder.findRequiredView(source, R.id.bg_black, "field 'bgBlack'");
    target.bgBlack = finder.castView(view, R.id.bg_black, "field 'bgBlack'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
    target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
    target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
    view = finder.findRequiredView(source, R.id.btn_project_select, "field 'btnProjectSelect' and method 'onViewClicked'");
    target.btnProjectSelect = finder.castView(view, R.id.btn_project_select, "field 'btnProjectSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save has no field, so it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvtCustomerName = null;
    target.tvtCustomerPhone = null;
    target.tvtCustomerIdcard = null;
    target.btnCitySelect = null;
    target.tvtCustomerAddress = null;
    target.bgBlack = null;
    target.rgSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.btnProjectSelect = null;
  }
}
