/*
 * Attaches DetailTaskActivity's ten view fields to views found by id in the given source, and
 * sends clicks on the customer phone text and the commit button to the activity's single
 * onViewClicked handler. bind must run before the activity touches any of these fields. unbind
 * sets every one of them back to null, so any use of a field after unbind would fail.
 */
package com.alvivio.ken.crm.UI.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvivio.ken.crm.R;

public class DetailTaskActivity$$ViewBinder<T extends DetailTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for each view found. That lets the same object be cast into its field
    // and, for clickable ids, also be given a listener.
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    target.tvtCustomerName = finder.castView(view, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    view = finder.findRequiredView(source, R.id.tvt_customer_phone, "field 'tvtCustomerPhone' and method 'onViewClicked'");
    target.tvtCustomerPhone = finder.castView(view, R.id.tvt_customer_phone, "field 'tvtCustomerPhone'");
    // The debouncing listener ignores a click that comes too soon after another, so quick repeat
    // taps on the phone number are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_task_type, "field 'tvtTaskType'");
    target.tvtTaskType = finder.castView(view, R.id.tvt_task_type, "field 'tvtTaskType'");
    view = finder.findRequiredView(source, R.id.tvt_task_statu, "field 'tvtTaskStatu'");
    target.tvtTaskStatu = finder.castView(view, R.id.tvt_task_statu, "field 'tvtTaskStatu'");
    view = finder.findRequiredView(source, R.id.tvt_task_creat_time, "field 'tvtTaskCreatTime'");
    target.tvtTaskCreatTime = finder.castView(view, R.id.tvt_task_creat_time, "field 'tvtTaskCreatTime'");
    view = finder.findRequiredView(source, R.id.lin_solved, "field 'linSolved'");
    target.linSolved = finder.castView(view, R.id.lin_solved, "field 'linSolved'");
    view = finder.findRequiredView(source, R.id.tvt_task_submit_date, "field 'tvtSubmitDate'");
    target.tvtSubmitDate = finder.castView(view, R.id.tvt_task_submit_date, "field 'tvtSubmitDate'");
    view = finder.findRequiredView(source, R.id.tvt_task_describe, "field 'tvtDescribe'");
    target.tvtDescribe = finder.castView(view, R.id.tvt_task_describe, "field 'tvtDescribe'");
    view = finder.findRequiredView(source, R.id.tvt_task_solution, "field 'tvtSolution'");
    target.tvtSolution = finder.castView(view, R.id.tvt_task_solution, "field 'tvtSolution'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // Both clickable ids feed the same handler, and onViewClicked tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvtCustomerName = null;
    target.tvtCustomerPhone = null;
    target.tvtTaskType = null;
    target.tvtTaskStatu = null;
    target.tvtTaskCreatTime = null;
    target.linSolved = null;
    target.tvtSubmitDate = null;
    target.tvtDescribe = null;
    target.tvtSolution = null;
    target.btnCommit = null;
  }
}
