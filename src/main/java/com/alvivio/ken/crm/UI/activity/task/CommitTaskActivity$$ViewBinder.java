/*
 * Connects the commit-task screen's views to its activity. bind looks up each required view by id,
 * then casts and stores the two edit fields in the target. It also hooks the save button to
 * onViewClicked through a debounced click listener. unbind nulls the two stored fields.
 */
package com.alvivio.ken.crm.UI.activity.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.widget.HWEditText;

public class CommitTaskActivity$$ViewBinder<T extends CommitTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_task_info, "field 'edtTaskInfo'");
    target.edtTaskInfo = finder.castView(view, R.id.edt_task_info, "field 'edtTaskInfo'");
    view = finder.findRequiredView(source, R.id.edt_task_solve, "field 'edtTaskSolve'");
    target.edtTaskSolve = finder.castView(view, R.id.edt_task_solve, "field 'edtTaskSolve'");
    // The save button is looked up only to attach its listener, so there is no field for it to
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtTaskInfo = null;
    target.edtTaskSolve = null;
  }
}
