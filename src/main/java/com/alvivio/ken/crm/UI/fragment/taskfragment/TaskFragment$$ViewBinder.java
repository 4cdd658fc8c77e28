/*
 * Connects TaskFragment to its layout. bind looks up eight views by id and casts each into the
 * fragment field of the same type. It wires click listeners on five views, two of which are also
 * fields. Each listener passes the clicked view to onViewClicked, which tells them apart by id.
 * unbind nulls the eight fields, and the listeners stay on their views. bind must run on a layout
 * that holds all eleven ids.
 */
package com.alvivio.ken.crm.UI.fragment.taskfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.widget.HorizontalListView;
import com.alvivio.ken.crm.UI.widget.calendar.CommonCalendarView;
import com.alvivio.ken.crm.UI.widget.refreshlistview.RefreshLayout;

public class TaskFragment$$ViewBinder<T extends TaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from source, and the quoted label names
    // the field or method in the message. castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<ListView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.<RefreshLayout>castView(view, R.id.refresh_view, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rel_no_date, "field 'linNodate'");
    target.linNodate = finder.<RelativeLayout>castView(view, R.id.rel_no_date, "field 'linNodate'");
    view = finder.findRequiredView(source, R.id.horlistview_data, "field 'horlistviewData'");
    target.horlistviewData = finder.<HorizontalListView>castView(view, R.id.horlistview_data, "field 'horlistviewData'");
    view = finder.findRequiredView(source, R.id.rel_select_date, "field 'relSelectDate' and method 'onViewClicked'");
    target.relSelectDate = finder.<RelativeLayout>castView(view, R.id.rel_select_date, "field 'relSelectDate'");
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so rapid repeated taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.calendar, "field 'mCalendarCardView'");
    target.mCalendarCardView = finder.<CommonCalendarView>castView(view, R.id.calendar, "field 'mCalendarCardView'");
    view = finder.findRequiredView(source, R.id.lin_data_content, "field 'linDataContent'");
    target.linDataContent = finder.<LinearLayout>castView(view, R.id.lin_data_content, "field 'linDataContent'");
    view = finder.findRequiredView(source, R.id.btn_add_task, "field 'btnAddTask' and method 'onViewClicked'");
    target.btnAddTask = finder.<ImageView>castView(view, R.id.btn_add_task, "field 'btnAddTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three buttons have no field. Only their clicks are wired, and each passes the tapped
    // view so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.btn_hind_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_date_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_creat_task, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the eight fields are cleared. Code that runs after this must check them for null, as
   * handleMessage does for refreshLayout.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.refreshLayout = null;
    target.linNodate = null;
    target.horlistviewData = null;
    target.relSelectDate = null;
    target.mCalendarCardView = null;
    target.linDataContent = null;
    target.btnAddTask = null;
  }
}
