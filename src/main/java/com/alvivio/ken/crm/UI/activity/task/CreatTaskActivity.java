/*
 * Lets the user create a scheduled task for one of their customers. Three bottom dialogs fill the
 * form: a paged customer list, a three-way task-type choice and a date picker. Save checks that a
 * date and a customer are set, then posts the task with the logged-in user's id. Customer paging
 * runs through shared state: getData requests page currentpage, and the field handler parses the
 * reply into mList. The handler then sends itself the code held in type, so the adapter replaces
 * its rows (1) or appends them (2).
 */
package com.alvivio.ken.crm.UI.activity.task;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.adapter.SelectCustomerAdapter;
import com.alvivio.ken.crm.UI.base.BaseSwipBackActivity;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.UI.widget.refreshlistview.RefreshLayout;
import com.alvivio.ken.crm.bean.BeanCustomer;
import com.alvivio.ken.crm.constant.InterfaceUrl;
import com.alvivio.ken.crm.utils.JsonUtils;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;
import com.alvivio.ken.crm.utils.TimeUtil;
import com.alvivio.ken.crm.utils.network.NetWorkUtil;
import com.alvivio.ken.picktimemodule.DatePickDialog;
import com.alvivio.ken.picktimemodule.OnSureLisener;
import com.alvivio.ken.picktimemodule.bean.DateType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatTaskActivity extends BaseSwipBackActivity
{
	ToolHeader       toolHeader       = null;
	/**
	 * Set only by an item click in the customer dialog; while it is null, creatTask refuses to
	 * send.
	 */
	BeanCustomer     mBeanCustomer    = null;
	@Bind(R.id.tvt_customer_name)
	TextView         tvtCustomerName;
	@Bind(R.id.tvt_task_type)
	TextView         tvtTaskType;
	@Bind(R.id.tvt_task_make_time)
	TextView         tvtTaskMakeTime;
	/**
	 * Defaults to 1, so a task saved without opening the type dialog is still sent with type 1.
	 */
	int              taskType         = 1;
	RefreshLayout    refreshLayout;
	SelectCustomerAdapter selectCustomerAdapter = null;
	/**
	 * Staging buffer that holds only the most recently parsed page; the adapter keeps the rows it
	 * has gathered so far.
	 */
	List<BeanCustomer> mList           = new ArrayList<>();
	private Dialog dialog;
	private Dialog dialogCustomer;

	/**
	 * Serves two roles: it receives the customer-list reply from getData, and it receives its own
	 * follow-up codes that push mList into the adapter.
	 */
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (CreatTaskActivity.this != null)
			{

				// Any message stops the load-more indicator; refreshLayout stays null until the
				// customer dialog has been opened once.
				if (refreshLayout != null)
				{
					refreshLayout.setLoading(false);
				}
				// Codes 1 and 2 are the follow-ups posted below with the value of type. Code 1
				// replaces the adapter's rows with mList for a fresh first page, and code 2
				// appends mList after a load-more.
				switch (msg.what)
				{
					case 0:
						selectCustomerAdapter.appendToList(mList);
						break;
					case 1:
						selectCustomerAdapter.updateData(mList);
						break;
					case 2:
						selectCustomerAdapter.appendToList(mList);
						break;

					case 4096:
						try
						{
							// msg.obj carries the reply body as a JSON array string. Keys missing
							// from an object become "" or 0 through optString and optInt.
							JSONArray     array = new JSONArray((String) msg.obj);
							List<BeanCustomer> list  = new ArrayList<BeanCustomer>();
							for (int i = 0; i < array.length(); i++)
							{
								JSONObject    jsonObject = array.getJSONObject(i);
								BeanCustomer beanCustomer = new BeanCustomer();
								beanCustomer.setAddress(jsonObject.optString("address"));
								beanCustomer.setName(jsonObject.optString("name"));
								beanCustomer.setId(jsonObject.optInt("id"));
								beanCustomer.setState(jsonObject.optInt("state"));
								beanCustomer.setType(jsonObject.optInt("type"));
								beanCustomer.setTime(jsonObject.optString("time"));
								beanCustomer.setLevel(jsonObject.optInt("level"));
								beanCustomer.setPhone(jsonObject.optString("phone"));
								beanCustomer.setProvince(jsonObject.optString("province"));
								beanCustomer.setCity(jsonObject.optString("city"));
								beanCustomer.setSex(jsonObject.optInt("sex"));
								beanCustomer.setMoney(jsonObject.optInt("money"));
								beanCustomer.setIdCard(jsonObject.optString("idCard"));
								beanCustomer.setBirthday(jsonObject.optString("birthday"));

								// The two nested contract arrays are converted by JsonUtils;
								// optJSONArray yields null when a key is absent.
								beanCustomer.setDebtContracts(JsonUtils.getInstance(BeanCustomer.DebtContractsBean.class, jsonObject
										.optJSONArray("debtContracts")));

								beanCustomer.setStockContracts(JsonUtils.getInstance(BeanCustomer.StockContractsBean.class, jsonObject
										.optJSONArray("stockContracts")));

								list.add(beanCustomer);
							}

							// Example: the first open has type 1, so a non-empty page 1 replaces
							// the rows. A later load-more has type 2 and currentpage 2, so those
							// rows are appended.
							if (list != null && list.size() > 0)
							{
								mList.clear();
								mList.addAll(list);
								handler.sendEmptyMessage(type);
							}
							else
							{
								// An empty first page still clears the list. An empty later page
								// moves currentpage back, so the next load-more asks for the same
								// page again. For example, if page 3 is empty, currentpage returns
								// to 2 and the next onLoad requests page 3.
								if (currentpage == 1)
								{
									mList.clear();
									handler.sendEmptyMessage(type);
								}
								else
								{
									currentpage--;
								}
							}

						} catch (JSONException e)
						{
							// A parse failure leaves mList, the adapter and currentpage unchanged.
							showShortToast("数据出错，请稍后再试");
							e.printStackTrace();
						}

						break;

					// Any other message code is shown as "no customers" for the first page. A later
					// page is stepped back, as an empty one is.
					default:
						if (currentpage == 1)
						{
							showShortToast("您还没有客户");
						}
						else
						{
							currentpage--;
						}
						break;
				}


			}

		}

	};
	/**
	 * Follow-up code the handler sends after a page is parsed: 1 to replace rows, 2 to append
	 * them.
	 */
	int type        = 1;
	/**
	 * Page number sent by getData, counted from 1.
	 */
	int currentpage = 1;

	@Override protected void setMainLayout()
	{

		setContentView(R.layout.activity_task_creat);
		ButterKnife.bind(this);

	}

	@Override protected void initBeforeData()
	{
		toolHeader = new ToolHeader(this, "新建任务");

		selectCustomerAdapter = new SelectCustomerAdapter(this);
	}

	@Override protected void initEvents()
	{

	}

	@Override protected void initAfterData()
	{

	}

	/**
	 * type: 1：电话 2：短信 3：上门
	 */

	private void creatTask()
	{

		// Filled only by the date picker in yyyy-MM-dd form, so an empty label means no date has
		// been chosen.
		String date = tvtTaskMakeTime.getText().toString();
		if (TextUtils.isEmpty(date))
		{
			showShortToast("请选择开始日期");
		}
		else if (mBeanCustomer == null)
		{
			// Clears any customer label shown while mBeanCustomer is null.
			tvtCustomerName.setText("");
			showShortToast("请选择客户");
		}
		else
		{
			HashMap<String, String> map = new HashMap<>();
			map.put("customerId", "" + mBeanCustomer.getId());
			map.put("userId", "" + SharedPreferencesUtil.getLoginUser(this).getId());
			map.put("scheduleDate", date);
			map.put("type", "" + taskType);

			NetWorkUtil.getDataCode("新建任务", this, InterfaceUrl.creatTask, map, new Handler()
			{
				@Override public void handleMessage(Message msg)
				{
					// Code 4096 closes the screen without setting a result; other codes keep the
					// form open for another try.
					if (msg.what == 4096)
					{
						showShortToast("任务创建成功");
						finish();
					}
					else
					{
						showShortToast("任务创建失败");
					}

					super.handleMessage(msg);
				}
			});

		}

	}


	@OnClick({R.id.tvt_customer_name, R.id.tvt_task_type, R.id.tvt_task_make_time, R.id.btn_save})
	public void onViewClicked(View view)
	{
		// One handler serves all four bound ids and switches on the clicked view's id.
		switch (view.getId())
		{
			case R.id.tvt_customer_name:
				showCustomersDialog();
				break;
			case R.id.tvt_task_type:
				showlistviewdialog();
				break;
			case R.id.tvt_task_make_time:
				showDateSelectDialog();
				break;
			case R.id.btn_save:
				creatTask();
				break;
		}
	}

	private void getData()
	{
		HashMap<String, String> map = new HashMap<>();

		// Requests 20 customers per page for the logged-in user, starting at currentpage.
		map.put("page", "" + currentpage);
		map.put("length", "20");
		map.put("userId", "" + SharedPreferencesUtil.getLoginUser(this).getId());

		NetWorkUtil.getDataCode("获取客户列表", this, InterfaceUrl.getCustomerList, map, handler);
	}

	public void showCustomersDialog()
	{
		View view = getLayoutInflater().inflate(R.layout.dialog_select_customer, null);
		// Kept in a field so the shared handler can stop this dialog's loading indicator.
		refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_view);
		ListView listView = (ListView) view.findViewById(R.id.listview);
		refreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener()
		{
			@Override
			public void onLoad()
			{
				// type is set to 2 before the page advances, so the handler appends the new page
				// instead of replacing the list.
				CreatTaskActivity.this.type = 2;
				currentpage++;
				getData();
			}
		});
		listView.setAdapter(selectCustomerAdapter);
		// A new dialog and a new view are built each time the method runs; the adapter and its
		// rows are reused.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);

		dialogCustomer = builder.create();
		dialogCustomer.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

		dialogCustomer.getWindow().setGravity(Gravity.BOTTOM);
		dialogCustomer.getWindow().setWindowAnimations(R.style.my_selector_style);
		dialogCustomer.setCanceledOnTouchOutside(true);

		dialogCustomer.show();

		DisplayMetrics dm       = getApplicationContext().getResources().getDisplayMetrics(); // 获取当前分辨率

		WindowManager.LayoutParams lp = dialogCustomer.getWindow().getAttributes();

		// After show, the window is sized to the full screen width and half its height; for
		// example, a 1080×1920 screen gives a 1080×960 dialog.
		lp.width = (int) (dm.widthPixels / 1.0); // 宽度

		lp.height = (int) (dm.heightPixels / 2.0); // 高度
		dialogCustomer.getWindow().setAttributes(lp);
		dialogCustomer.setContentView(view);
		// Paging is reset on each opening, so the first reply replaces rows left over from an
		// earlier opening.
		currentpage = 1;
		type = 1;
		getData();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id)
			{
				mBeanCustomer = selectCustomerAdapter.getItem(position);
				// Only a non-null item closes the dialog and fills the customer label.
				if(mBeanCustomer != null){
					dialogCustomer.dismiss();
					tvtCustomerName.setText(mBeanCustomer.getName());
				}
			}
		});
	}

	//弹出选择框
	public void showlistviewdialog()
	{
		View view = getLayoutInflater().inflate(R.layout.dialog_select_task, null);
		TextView takephone = (TextView) view.findViewById(R.id.tv_type_phone);
		TextView takemsg   = (TextView) view.findViewById(R.id.tv_type_msg);
		TextView takemeet  = (TextView) view.findViewById(R.id.tv_type_meet);
		AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);

		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setWindowAnimations(R.style.my_selector_style);
		dialog.setCanceledOnTouchOutside(true);

		// The three options are drawn slightly translucent.
		takephone.setAlpha(0.85f);
		takemsg.setAlpha(0.85f);
		takemeet.setAlpha(0.85f);

		dialog.show();

		DisplayMetrics dm       = getApplicationContext().getResources().getDisplayMetrics(); // 获取当前分辨率

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

		lp.width = (int) (dm.widthPixels / 1.0); // 宽度

		dialog.getWindow().setAttributes(lp);
		dialog.setContentView(view);
		takephone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				tvtTaskType.setText("电话");
				// The label text and the code sent by creatTask are always set together for each
				// option.
				taskType = 1;
				dialog.dismiss();
			}
		});
		takemsg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				tvtTaskType.setText("短信");
				taskType = 2;
				dialog.dismiss();
			}
		});
		takemeet.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				tvtTaskType.setText("上门");
				taskType = 3;
				dialog.dismiss();
			}
		});
	}

	private void showDateSelectDialog()
	{
		// This local dialog hides the field of the same name that the type chooser uses.
		DatePickDialog dialog = new DatePickDialog(this);
		//设置上下年分限制
		dialog.setYearLimt(0, 10);
		//设置标题
		dialog.setTitle("选择时间");
		//设置类型
		dialog.setType(DateType.TYPE_YMD);
		//设置消息体的显示格式，日期格式
		dialog.setMessageFormat("yyyy-MM-dd HH:mm");
		//设置选择回调
		dialog.setOnChangeLisener(null);
		//设置点击确定按钮回调
		dialog.setOnSureLisener(new OnSureLisener()
		{
			@Override public void onSure(Date date)
			{
				// The picker's message format includes the time, but only yyyy-MM-dd is stored,
				// and creatTask sends that as scheduleDate.
				tvtTaskMakeTime.setText(TimeUtil.getFormatTime("yyyy-MM-dd", date));
			}
		});
		dialog.show();
	}
}
