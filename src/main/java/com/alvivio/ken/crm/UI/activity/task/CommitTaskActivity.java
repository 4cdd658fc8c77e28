/*
 * Lets the user write a description and a solution for an existing task and submit them. The task
 * comes from the launch bundle before the screen is built. Save sends both texts with the task id,
 * and the reply either closes the screen with RESULT_OK or keeps it open after a failure toast.
 */
package com.alvivio.ken.crm.UI.activity.task;

import android.os.Handler;
import android.os.Message;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.base.BaseSwipBackActivity;
import com.alvivio.ken.crm.UI.widget.HWEditText;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.bean.BeanTask;
import com.alvivio.ken.crm.constant.InterfaceUrl;
import com.alvivio.ken.crm.utils.network.NetWorkUtil;

import java.util.HashMap;

public class CommitTaskActivity extends BaseSwipBackActivity
{
	ToolHeader toolHeader = null;

	@Bind(R.id.edt_task_info)
	HWEditText         edtTaskInfo;
	@Bind(R.id.edt_task_solve)
	HWEditText         edtTaskSolve;
	BeanTask beanTask = null;

	@Override protected void setMainLayout()
	{
		setContentView(R.layout.activity_task_commit);
		ButterKnife.bind(this);
	}

	@Override protected void initBeforeData()
	{
		// The launch bundle is expected to carry the task under the key "bean"; commitTask later
		// reads its id from this field.
		beanTask = (BeanTask) (getBundles().getSerializable("bean"));

		toolHeader = new ToolHeader(this, "提交任务");
	}

	@Override protected void initEvents()
	{

	}

	@Override protected void initAfterData()
	{

	}

	private void commitTask()
	{
		HashMap<String, String> map = new HashMap<>();

		// Both texts are sent as typed, empty ones included; nothing here checks them.
		map.put("describe", edtTaskInfo.getText().toString());
		map.put("solution", edtTaskSolve.getText().toString());
		map.put("id", beanTask.getId() + "");

		NetWorkUtil.getDataCode("提交任务", this, InterfaceUrl.commitTask, map, new Handler()
		{
			@Override public void handleMessage(Message msg)
			{
				// Only a response code of 4096 takes the success path; any other code shows the
				// failure toast and keeps the entered text.
				if (msg.what == 4096)
				{
					showShortToast("任务状态已更改");
					// RESULT_OK with the launching intent tells the caller the task state
					// changed.
					setResult(RESULT_OK, getIntent());
					finish();
				}
				else
				{
					showShortToast("任务状态修改失败");
				}

				super.handleMessage(msg);
			}
		});
	}


	@OnClick(R.id.btn_save)
	public void onViewClicked()
	{
		commitTask();
	}
}
