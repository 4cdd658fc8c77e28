/*
 * Connects the customer detail screen's view fields to the views in its layout and sends their
 * clicks to one handler. bind looks up each id in source with findRequiredView, casts the view to
 * the field's type and stores it on target. Five views (phone, lin_hetong, btn_add_api_contracts,
 * lin_guquan, lin_zhaiquan) also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind sets the same 18 fields back to null. DetailCustomerActivity
 * reaches this class through ButterKnife.bind(this), which it calls right after setContentView.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvivio.ken.crm.R;

public class DetailCustomerActivity$$ViewBinder<T extends com.alvivio.ken.crm.UI.activity.customer.DetailCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error if the id is absent from source. The quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    target.tvtCustomerName = finder.castView(view, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    view = finder.findRequiredView(source, R.id.tvt_customer_sex, "field 'tvtCustomerSex'");
    target.tvtCustomerSex = finder.castView(view, R.id.tvt_customer_sex, "field 'tvtCustomerSex'");
    // This view is both a bound field and a click source, so its description names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.tvt_customer_phone, "field 'tvtCustomerPhone' and method 'onViewClicked'");
    target.tvtCustomerPhone = finder.castView(view, R.id.tvt_customer_phone, "field 'tvtCustomerPhone'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id and tell the five
        // sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_customer_idcard, "field 'tvtCustomerIdcard'");
    target.tvtCustomerIdcard = finder.castView(view, R.id.tvt_customer_idcard, "field 'tvtCustomerIdcard'");
    view = finder.findRequiredView(source, R.id.tvt_customer_address, "field 'tvtCustomerAddress'");
    target.tvtCustomerAddress = finder.castView(view, R.id.tvt_customer_address, "field 'tvtCustomerAddress'");
    view = finder.findRequiredView(source, R.id.tvt_customer_project, "field 'tvtCustomerProject'");
    target.tvtCustomerProject = finder.castView(view, R.id.tvt_customer_project, "field 'tvtCustomerProject'");
    view = finder.findRequiredView(source, R.id.lin_hetong, "field 'linHetong' and method 'onViewClicked'");
    target.linHetong = finder.castView(view, R.id.lin_hetong, "field 'linHetong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_hetong_nums, "field 'tvtHetongNums'");
    target.tvtHetongNums = finder.castView(view, R.id.tvt_hetong_nums, "field 'tvtHetongNums'");
    // The field name does not match the id: btn_add_api_contracts is stored in btnAddContracts.
    view = finder.findRequiredView(source, R.id.btn_add_api_contracts, "field 'btnAddContracts' and method 'onViewClicked'");
    target.btnAddContracts = finder.castView(view, R.id.btn_add_api_contracts, "field 'btnAddContracts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_customer_birthday, "field 'tvtCustomerBirthday'");
    target.tvtCustomerBirthday = finder.castView(view, R.id.tvt_customer_birthday, "field 'tvtCustomerBirthday'");
    view = finder.findRequiredView(source, R.id.tvt_customer_level, "field 'tvtCustomerLevel'");
    target.tvtCustomerLevel = finder.castView(view, R.id.tvt_customer_level, "field 'tvtCustomerLevel'");
    view = finder.findRequiredView(source, R.id.tvt_customer_time, "field 'tvtCustomerTime'");
    target.tvtCustomerTime = finder.castView(view, R.id.tvt_customer_time, "field 'tvtCustomerTime'");
    // This row and lin_end get no listener. setData only toggles their visibility by customer
    // type.
    view = finder.findRequiredView(source, R.id.lin_customer_project, "field 'linCustomerProject'");
    target.linCustomerProject = finder.castView(view, R.id.lin_customer_project, "field 'linCustomerProject'");
    view = finder.findRequiredView(source, R.id.lin_end, "field 'linEnd'");
    target.linEnd = finder.castView(view, R.id.lin_end, "field 'linEnd'");
    view = finder.findRequiredView(source, R.id.tvt_guquan_nums, "field 'tvtGuquanNums'");
    target.tvtGuquanNums = finder.castView(view, R.id.tvt_guquan_nums, "field 'tvtGuquanNums'");
    view = finder.findRequiredView(source, R.id.lin_guquan, "field 'linGuquan' and method 'onViewClicked'");
    target.linGuquan = finder.castView(view, R.id.lin_guquan, "field 'linGuquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_zhaiquan_nums, "field 'tvtZhaiquanNums'");
    target.tvtZhaiquanNums = finder.castView(view, R.id.tvt_zhaiquan_nums, "field 'tvtZhaiquanNums'");
    view = finder.findRequiredView(source, R.id.lin_zhaiquan, "field 'linZhaiquan' and method 'onViewClicked'");
    target.linZhaiquan = finder.castView(view, R.id.lin_zhaiquan, "field 'linZhaiquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Every field assigned in bind is cleared here, so a field added to bind must also be cleared
   * here. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvtCustomerName = null;
    target.tvtCustomerSex = null;
    target.tvtCustomerPhone = null;
    target.tvtCustomerIdcard = null;
    target.tvtCustomerAddress = null;
    target.tvtCustomerProject = null;
    target.linHetong = null;
    target.tvtHetongNums = null;
    target.btnAddContracts = null;
    target.tvtCustomerBirthday = null;
    target.tvtCustomerLevel = null;
    target.tvtCustomerTime = null;
    target.linCustomerProject = null;
    target.linEnd = null;
    target.tvtGuquanNums = null;
    target.linGuquan = null;
    target.tvtZhaiquanNums = null;
    target.linZhaiquan = null;
  }
}
