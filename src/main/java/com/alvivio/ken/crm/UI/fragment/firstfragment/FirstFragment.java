/*
 * Shows the logged-in user's customers in a paged list with pull-to-refresh, load-more, an
 * empty-data view and an add button. A refresh resets to page 1 and a load-more advances the page.
 * Both call getData, which sends the page number, a page size of 20 and the user id to the
 * customer-list endpoint, with the fragment's handler as the callback. The handler parses the JSON
 * reply into BeanCustomer objects, copies them into mList and posts itself the current type, whose
 * case then replaces or extends the adapter's rows. Because type and currentpage are read when the
 * reply arrives rather than when the request is sent, a newer request changes how an older reply
 * is applied.
 */
package com.alvivio.ken.crm.UI.fragment.firstfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.activity.customer.AddCustomerActivity;
import com.alvivio.ken.crm.UI.activity.customer.DetailCustomerActivity;
import com.alvivio.ken.crm.UI.adapter.CustomerAdapter;
import com.alvivio.ken.crm.UI.base.BaseFragment;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.UI.widget.refreshlistview.RefreshLayout;
import com.alvivio.ken.crm.bean.BeanCustomer;
import com.alvivio.ken.crm.constant.InterfaceUrl;
import com.alvivio.ken.crm.utils.JsonUtils;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;
import com.alvivio.ken.crm.utils.network.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstFragment extends BaseFragment {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.refresh_view)
    RefreshLayout refreshLayout;
    @Bind(R.id.rel_no_date)
    RelativeLayout linNodate;
    /**
     * 1 means refresh and 2 means load-more. The handler sends this value back to itself to choose
     * between replacing the list (1) and appending (0 or 2).
     */
    private int type = 0;
    /**
     * One-based page number sent with each request. A later page that comes back empty or fails to
     * parse is stepped back, so the next load-more asks for it again.
     */
    private int currentpage = 1;

    ToolHeader toolHeader = null;
    CustomerAdapter adapter=null;
    /**
     * Buffer reused for each reply: it is cleared, filled with the parsed page, then handed to the
     * adapter by the re-sent message.
     */
    List<BeanCustomer> mList=new ArrayList<>();

    @Override
    protected void setLayoutId() {
        layoutId=R.layout.fragment_first;
    }

    @Override
    protected void initBeforeData() {
        toolHeader=new ToolHeader(rootView,"客户");
        // Request code 1 is shared with the detail screen, so onActivityResult reloads after
        // either screen returns OK.
        toolHeader.setRightTvt("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        adapter=new CustomerAdapter(getActivity());
        listview.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is advanced after a one-second delay. The loading indicator is cleared
                // right after the request is sent, not when the reply arrives.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        type = 2;
                        currentpage++;
                        getData();
                        // The null check matters because the delayed runnable can run after unbind
                        // has cleared the field.
                        if (refreshLayout != null)
                            refreshLayout.setLoading(false);
                    }
                }, 1000);
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), DetailCustomerActivity.class);
                Bundle bundle = new Bundle();
                // Passes the tapped customer under the key "bean" inside the "bundle" extra, the
                // same layout the task rows use.
                bundle.putSerializable("bean", adapter.getItem(position));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void initAfterData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setRefreshing only shows the spinner here, so onRefresh is called by hand to
                // actually load the first page.
                refreshLayout.setRefreshing(true);
                onRefreshListener.onRefresh();
            }
        }, 100);
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 刷新列表数据
     */
    private void refreshData() {
        // Resets to type 1 and page 1 so the reply replaces the adapter's rows instead of
        // appending to them.
        type = 1;
        currentpage = 1;
        getData();
    }

    /**
     * Runs on the main thread. Code 4096 carries the response as a JSON array string. Codes 0, 1
     * and 2 are re-sent by this handler after parsing. Any other code shows the empty view for page
     * 1, and steps a later page back.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The reply can arrive after the fragment is detached; returning then keeps the
            // adapter and views from being touched with no activity.
            if (getActivity() == null) {
                return;
            }
            // Stops the spinner on every message, including the type messages this handler
            // re-sends to itself.
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);

            switch (msg.what){
                case 0:
                    // 0 is the initial value of type; like load-more, it appends.
                    adapter.appendToList(mList);
                    break;
                case 1:
                    adapter.updateData(mList);
                    break;
                case 2:
                    adapter.appendToList(mList);
                    break;

                case 4096:
                    try {
                        // Each array element becomes one BeanCustomer. optString and optInt give
                        // "" and 0 for missing keys, so absent fields never throw, while a body
                        // that is not a JSON array jumps to the catch.
                        JSONArray jsonArray=new JSONArray((String) msg.obj);
                        List<BeanCustomer> list=new ArrayList<>();
                        for (int i = 0; i< jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            BeanCustomer bean=new BeanCustomer();
                            bean.setAddress(object.optString("address"));
                            bean.setName(object.optString("name"));
                            bean.setId(object.optInt("id"));
                            bean.setState(object.optInt("state"));
                            bean.setType(object.optInt("type"));
                            bean.setTime(object.optString("time"));
                            bean.setLevel(object.optInt("level"));
                            bean.setPhone(object.optString("phone"));
                            bean.setProvince(object.optString("province"));
                            bean.setCity(object.optString("city"));
                            bean.setDistrict(object.optString("district"));
                            bean.setSex(object.optInt("sex"));
                            bean.setMoney(object.optInt("money"));
                            bean.setDays(object.optInt("days"));
                            bean.setProduct(object.optString("product"));
                            bean.setIdCard(object.optString("idCard"));
                            bean.setBirthday(object.optString("birthday"));
                            // The three contract arrays are converted by JsonUtils. optJSONArray
                            // yields null when a key is missing, and that null is passed to
                            // JsonUtils as is.
                            List<BeanCustomer.DebtContractsBean> debtContractsBeanList = JsonUtils.getInstance(BeanCustomer.DebtContractsBean.class, object.optJSONArray("debtContracts"));
                            List<BeanCustomer.StockContractsBean> stockContractsBeanList = JsonUtils.getInstance(BeanCustomer.StockContractsBean.class, object.optJSONArray("stockContracts"));
                            List<BeanCustomer.ApiContractsBean> apiContractsBeanList=JsonUtils.getInstance(BeanCustomer.ApiContractsBean.class,object.optJSONArray("apiContracts"));
                            bean.setDebtContracts(debtContractsBeanList);
                            bean.setStockContracts(stockContractsBeanList);
                            bean.setApiContracts(apiContractsBeanList);
                            list.add(bean);
                        }

                        // A non-empty page replaces mList and hides the empty view. The adapter
                        // itself changes only when the re-sent message is handled.
                        if (list!=null&&list.size()>0){
                            mList.clear();
                            mList.addAll(list);
                            handler.sendEmptyMessage(type);
                            linNodate.setVisibility(View.GONE);
                        }else{
                            // An empty first page still re-sends the type, so the adapter receives
                            // the now-empty mList, and the empty view is shown. For example, if
                            // page 3 comes back empty, currentpage drops back to 2 and the next
                            // load-more requests 3 again.
                            if (currentpage == 1) {
                                mList.clear();
                                handler.sendEmptyMessage(type);
                                linNodate.setVisibility(View.VISIBLE);
                            } else {
                                currentpage--;
                            }
                        }
                    } catch (JSONException e) {
                        showShortToast("数据出错，请稍后再试");
                        e.printStackTrace();
                        // As with an empty page, a failed later page keeps the rows and is asked
                        // for again by the next load-more.
                        if (currentpage == 1) {
                            linNodate.setVisibility(View.VISIBLE);
                        } else {
                            currentpage--;
                        }
                    }
                    break;
                default:
                    if (currentpage == 1) {
                        linNodate.setVisibility(View.VISIBLE);
                    } else {
                        currentpage--;
                    }
                    break;
            }
        }
    };
    /**
     * 网络请求数据
     */
    private void getData() {
        HashMap<String, String> map = new HashMap();
        map.put("page", currentpage+"");
        // Page size is fixed at 20, and every value is sent as a string.
        map.put("length", 20+"");
        // Expects a login user to be stored, since its id is read without a check.
        map.put("userId",SharedPreferencesUtil.getLoginUser(getActivity()).getId()+"");
        // The reply reaches handler as a message, and its what value selects the case there.
        NetWorkUtil.getDataCode("获取客户列表",getActivity(), InterfaceUrl.getCustomerList, map,handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload; request code 1 covers both the add and the detail
        // screen.
        if (resultCode == this.getActivity().RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Same delayed refresh as on first load, starting again from page 1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            refreshLayout.setRefreshing(true);
                            onRefreshListener.onRefresh();
                        }
                    }, 100);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
