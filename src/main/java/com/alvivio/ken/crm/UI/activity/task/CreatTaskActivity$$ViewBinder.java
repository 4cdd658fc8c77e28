/*
 * Connects the new-task screen's views to its activity. The customer, task-type and date labels
 * are stored in fields. Each of them, like the save button, gets a debounced listener that passes
 * the clicked view to the single onViewClicked(View), which picks the action from the view's id.
 * unbind clears only the three label fields, because the save button is never stored.
 */
package com.alvivio.ken.crm.UI.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvivio.ken.crm.R;

public class CreatTaskActivity$$ViewBinder<T extends CreatTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvt_customer_name, "field 'tvtCustomerName' and method 'onViewClicked'");
    target.tvtCustomerName = finder.castView(view, R.id.tvt_customer_name, "field 'tvtCustomerName'");
    // The listener goes on the view that was just cast and stored, before view is reassigned to
    // the next id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_task_type, "field 'tvtTaskType' and method 'onViewClicked'");
    target.tvtTaskType = finder.castView(view, R.id.tvt_task_type, "field 'tvtTaskType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_task_make_time, "field 'tvtTaskMakeTime' and method 'onViewClicked'");
    target.tvtTaskMakeTime = finder.castView(view, R.id.tvt_task_make_time, "field 'tvtTaskMakeTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save has no field; it is looked up here only to attach the shared click handler.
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
    target.tvtTaskType = null;
    target.tvtTaskMakeTime = null;
  }
}
