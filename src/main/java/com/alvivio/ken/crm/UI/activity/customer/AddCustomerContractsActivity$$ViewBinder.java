/*
 * Connects the contract form's two input fields and two picker buttons to the activity's fields,
 * and sends clicks on the project, date and save views to one handler. bind looks up each required
 * view, casts it into the matching field and attaches click listeners. unbind clears the four
 * stored view references.
 */
package com.alvivio.ken.crm.UI.activity.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.widget.HWEditText;

public class AddCustomerContractsActivity$$ViewBinder<T extends AddCustomerContractsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tvt_con_nums, "field 'tvtConNums'");
    target.tvtConNums = finder.castView(view, R.id.tvt_con_nums, "field 'tvtConNums'");
    view = finder.findRequiredView(source, R.id.btn_project_select, "field 'btnProjectSelect' and method 'onViewClicked'");
    target.btnProjectSelect = finder.castView(view, R.id.btn_project_select, "field 'btnProjectSelect'");
    // All three clickable views call the same onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_con_money, "field 'tvtConMoney'");
    target.tvtConMoney = finder.castView(view, R.id.tvt_con_money, "field 'tvtConMoney'");
    view = finder.findRequiredView(source, R.id.btn_con_date, "field 'btnConDate' and method 'onViewClicked'");
    target.btnConDate = finder.castView(view, R.id.btn_con_date, "field 'btnConDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The save button gets a listener but no field keeps it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity from holding these views after unbinding; the click
    // listeners stay on the views.
    target.tvtConNums = null;
    target.btnProjectSelect = null;
    target.tvtConMoney = null;
    target.btnConDate = null;
  }
}
