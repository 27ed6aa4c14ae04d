/*
 * Shows the stored user's orders in two switchable modes: ordinary orders under six status tabs
 * and collage orders under four, each with its own TabLayout and ListView. The intent extra tag
 * picks the starting mode (0 collage, 1 ordinary, default 1), and the toolbar's right button flips
 * it. Every tab change or mode switch posts a list request, and the response builds a fresh
 * adapter for the matching list. Row buttons in both adapters post order actions or open payment,
 * detail and evaluation screens with request codes 7, 19 or 21, and onActivityResult reloads the
 * affected list when those return RESULT_OK. While collage rows exist, a Handler redraws them once
 * a second so their countdowns tick; onPause removes its pending messages.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.OrderShopListAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.OrderCollageListBean;
import com.ixrelin.taotaoshop.bean.OrderListData;
import com.ixrelin.taotaoshop.utils.GlideUtils;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyListView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyOrderListActivity extends BaseActivity {

	private static final String TAG = "MyOrderListActivity";
	/**
	 * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
	 */
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.lv_order_list)
	ListView lvOrderList;
	@BindView(R.id.tab_my_order)
	TabLayout tabMyOrder;
	@BindView(R.id.tab_my_collage_order)
	TabLayout tabMyCollageOrder;
	@BindView(R.id.lv_collage_order_list)
	ListView lvCollageOrderList;
	/**
	 * Status code sent with the ordinary list request, set by the tab listener and reused by later
	 * reloads so they keep the chosen tab.
	 */
	private int status = 0;
	private String uid;
	/**
	 * Request parameter map shared by both list requests; each request clears it and puts its own
	 * keys.
	 */
	private Map map;
	/**
	 * Holds the refresh flag that onResume reads.
	 */
	private MyApplication app;
	/**
	 * The adapter currently shown in the collage list; it stays null until the first collage
	 * response, and the redraw Handler dereferences it.
	 */
	private MyCollageOrderListAdapter myCollageOrderListAdapter;
	/**
	 * Status sent with the collage list request; -1 stands for the first tab and is the starting
	 * value.
	 */
	private int collagestatus=-1;
	/**
	 * Current mode: 0 shows collage orders, 1 shows ordinary orders.
	 */
	private int tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_list);
		// Binding must follow setContentView so that the annotated ids can be found in the
		// inflated layout.
		ButterKnife.bind(this);
		// Defaults to 1 when the caller sets no extra, so ordinary orders show first.
		tag=getIntent().getIntExtra("tag",1);
		app= (MyApplication) getApplication();
		map = new HashMap();
		// The user id is read once here and sent with every list request; a stored user must
		// exist.
		uid = new SharedPreferencesUtil(this).getUser().getUid();
		// init adds the tabs and their listeners before the first request is made.
		init();
	}
	@Override
	public void ToolBarRightListener() {
		super.ToolBarRightListener();
		// Flips the mode. With tag 0 it switches to ordinary orders, with tag 1 to collage orders;
		// in each case it passes the new title and the other mode's name to toolbar, swaps which
		// tab bar and list are visible, and reloads using the status last chosen in that mode's
		// tabs. Any other tag value changes nothing.
		if (tag==0){
			tag=1;
			toolbar(toolbar, "我的订单", R.mipmap.left, "拼团订单");
			tabMyOrder.setVisibility(View.VISIBLE);
			tabMyCollageOrder.setVisibility(View.GONE);
			lvOrderList.setVisibility(View.VISIBLE);
			lvCollageOrderList.setVisibility(View.GONE);
			getOrderList(status);
		}else if (tag==1){
			tag=0;
			toolbar(toolbar, "拼团订单", R.mipmap.left, "普通订单");
			tabMyOrder.setVisibility(View.GONE);
			tabMyCollageOrder.setVisibility(View.VISIBLE);
			lvOrderList.setVisibility(View.GONE);
			lvCollageOrderList.setVisibility(View.VISIBLE);
			getCollageOrderList(collagestatus);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the application flag is 1 the ordinary list is reloaded once and the flag reset to
		// 0, so later resumes skip the reload until the flag is set again.
		if (app.getNeedRefreshOrderList() == 1) {
			getOrderList(status);
			app.setNeedRefreshOrderList(0);
		}
		// A non-null adapter means collage rows exist; onPause removed the pending tick, so the
		// redraw loop is restarted here after an immediate redraw.
		if (myCollageOrderListAdapter != null) {
			myCollageOrderListAdapter.notifyDataSetChanged();
			handler_timeCurrent.sendEmptyMessageDelayed(0,1000);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removing every pending message stops the once-a-second collage redraw while the screen
		// is not in front.
		handler_timeCurrent.removeCallbacksAndMessages(null);
	}

	/**
	 * Builds both tab bars. Tab order matters because the listeners turn tab positions into status
	 * codes, and the initial load happens only after both listeners are attached.
	 */
	private void init() {
		tabMyOrder.addTab(tabMyOrder.newTab().setText("全部"));
		tabMyOrder.addTab(tabMyOrder.newTab().setText("待付款"));
		tabMyOrder.addTab(tabMyOrder.newTab().setText("待发货"));
		tabMyOrder.addTab(tabMyOrder.newTab().setText("待收货"));
		tabMyOrder.addTab(tabMyOrder.newTab().setText("已完成"));
		tabMyOrder.addTab(tabMyOrder.newTab().setText("退款中"));

		// Turns the tab position into the status code sent to the server: positions 0 to 5 send 0,
		// 1, 5, 2, 3 and 4. For example, tapping the third tab (position 2) sets status to 5 and
		// reloads. The field is assigned so that later reloads keep the same tab.
		tabMyOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				switch (tab.getPosition()) {
					case 0:
						status = 0;
						break;
					case 1:
						status = 1;
						break;
					case 2:
						status = 5;
						break;
					case 3:
						status = 2;
						break;
					case 4:
						status = 3;
						break;
					case 5:
						status = 4;
						break;
				}
				getOrderList(status);
			}

			// Reselecting the current tab does nothing, so tapping the active tab does not reload
			// the list.
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		tabMyCollageOrder.addTab(tabMyCollageOrder.newTab().setText("全部"));
		tabMyCollageOrder.addTab(tabMyCollageOrder.newTab().setText("拼团中"));
		tabMyCollageOrder.addTab(tabMyCollageOrder.newTab().setText("拼团成功"));
		tabMyCollageOrder.addTab(tabMyCollageOrder.newTab().setText("拼团失败"));

		// Collage tab positions 0 to 3 send -1, 0, 1 and 2; position 1 sends 0, for example.
		tabMyCollageOrder.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				switch (tab.getPosition()) {
					case 0:
						collagestatus = -1;
						break;
					case 1:
						collagestatus = 0;
						break;
					case 2:
						collagestatus = 1;
						break;
					case 3:
						collagestatus = 2;
						break;
				}
				getCollageOrderList(collagestatus);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// Shows the starting mode chosen by tag and loads its list with the default status (-1 for
		// collage, 0 for ordinary). A tag other than 0 or 1 sets no title and loads nothing.
		if (tag==0){
			toolbar(toolbar, "拼团订单", R.mipmap.left, "普通订单");
			tabMyOrder.setVisibility(View.GONE);
			tabMyCollageOrder.setVisibility(View.VISIBLE);
			lvOrderList.setVisibility(View.GONE);
			lvCollageOrderList.setVisibility(View.VISIBLE);
			getCollageOrderList(collagestatus);
		}else if(tag==1){
			toolbar(toolbar, "我的订单", R.mipmap.left, "拼团订单");
			tabMyOrder.setVisibility(View.VISIBLE);
			tabMyCollageOrder.setVisibility(View.GONE);
			lvOrderList.setVisibility(View.VISIBLE);
			lvCollageOrderList.setVisibility(View.GONE);
			getOrderList(status);
		}
	}

	/*订单列表*/
	private void getOrderList(int status) {
		map.clear();
		map.put("uid", uid);
		map.put("status", status);
		/*加载框*/
		final Dialog dialog = MyDialogUtils.createLoadingDialog(MyOrderListActivity.this, "正在加载...");
		OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetOrderList", map, new OKHttp3Util.ResultCallback() {

			@Override
			public void onError(Request request, Exception e) {
				dialog.dismiss();
				// A network failure keeps the current adapter and only shows a toast.
				MyUtils.showToast(MyOrderListActivity.this, "网络请求超时，请重试！");

			}

			@Override
			public void onResponse(Data bean) {
				dialog.dismiss();
				// Only code 1 is success; any other code builds the adapter with null, which the
				// adapter reports as zero rows, so the list empties.
				if (bean.getCode() == 1) {
					List<OrderListData.InfoBean> list = GsonUtil.jsonToList(bean.getInfoData(), OrderListData.InfoBean.class);
					initList(list);
				} else {
					initList(null);
				}
			}
		});
	}

	/*拼团订单列表*/
	public void getCollageOrderList(int collagestatus) {
		map.clear();
		map.put("user_id", uid);
		map.put("status", collagestatus);
		/*加载框*/
		final Dialog dialog = MyDialogUtils.createLoadingDialog(MyOrderListActivity.this, "正在加载...");
		OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageOrderList", map, new OKHttp3Util.ResultCallback() {

			@Override
			public void onError(Request request, Exception e) {
				dialog.dismiss();
				MyUtils.showToast(MyOrderListActivity.this, "网络请求超时，请重试！");

			}

			@Override
			public void onResponse(Data bean) {
				dialog.dismiss();
				// As in the ordinary request, a non-1 code empties the collage list by passing
				// null.
				if (bean.getCode() == 1) {
					List<OrderCollageListBean.InfoBean> list = GsonUtil.jsonToList(bean.getInfoData(), OrderCollageListBean.InfoBean.class);
					initCollageList(list);
				} else {
					initCollageList(null);
				}
			}
		});
	}

	/**
	 * A new adapter is built for every response rather than updating the old one.
	 */
	private void initList(List<OrderListData.InfoBean> list) {
		MyOrderListAdapter adapter=new MyOrderListAdapter(this,list);
		lvOrderList.setAdapter(adapter);
	}

	/**
	 * Stores the new adapter first, because the Handler redraws whatever this field points to,
	 * then schedules the first tick one second later.
	 */
	private void initCollageList(List<OrderCollageListBean.InfoBean> list) {
		myCollageOrderListAdapter=new MyCollageOrderListAdapter(this,list);
		lvCollageOrderList.setAdapter(myCollageOrderListAdapter);
		handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * The left toolbar button closes the screen.
	 */
	@Override
	public void ToolBarLeftListener() {
		super.ToolBarLeftListener();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case 7:
				if (resultCode==RESULT_OK){
					if (tag==0){
						getCollageOrderList(collagestatus);
					}else if (tag==1){
						getOrderList(status);
					}
				}
				break;
			case 19:
				if (resultCode == RESULT_OK) {
					getOrderList(status);
				}
				break;
			case 21:
				if (resultCode == RESULT_OK) {
					getCollageOrderList(collagestatus);
				}
				break;
		}
	}

	/**
	 * Builds collage order rows, each showing a status label, an order-state panel, a price and a
	 * countdown while the collage is forming. It posts confirm and delete requests with its own
	 * parameter map and reloads through the outer activity.
	 */
	public class MyCollageOrderListAdapter extends BaseAdapter{


		private Activity activity;
		private List<OrderCollageListBean.InfoBean> mData;
		private String user_id;
		/**
		 * Maps each position to the row view inflated for it. convertView is ignored, so every
		 * position keeps its own view and holder, and the per-second redraw writes into the same
		 * row each time.
		 */
		private  final  HashMap viewCache;
		/**
		 * Separate from the activity's map; confirm and delete clear it before filling it.
		 */
		private Map map=new HashMap();
		private static final String TAG = "MyOrderListAdapter";

		public MyCollageOrderListAdapter(Activity activity, List<OrderCollageListBean.InfoBean> mData) {
			this.activity = activity;
			this.mData = mData;
			// The user id is read again here for the confirm and delete requests.
			user_id = new SharedPreferencesUtil(activity).getUser().getUid();
			viewCache=new HashMap();

		}

		@Override
		public int getCount() {
			// A null list, which a failed request produces, gives zero rows.
			return mData != null ? mData.size():0;
		}

		@Override
		public Object getItem(int position) {
			return mData != null ? mData.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			// Ids are simply positions.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View view = null;
			if (viewCache.get(position) ==null) {
				view = LayoutInflater.from(activity).inflate(R.layout.item_my_collage_order_list, null);
				holder = new ViewHolder(view);
				viewCache.put(position, view);
				view.setTag(holder);
			} else {
				view = (View) viewCache.get(position);
				holder = (ViewHolder)view.getTag();
			}
			holder.tvOrderNo.setText("订单号：" + mData.get(position).getOrder_no());
			holder.tvNum.setText(mData.get(position).getNum());
			// Only the exact string "0" hides the price; any other value is shown after a currency
			// sign.
			if ("0".equals(mData.get(position).getOrder_money())){
				holder.tvPrice.setVisibility(View.GONE);
			}else {
				holder.tvPrice.setVisibility(View.VISIBLE);
				holder.tvPrice.setText("¥" + mData.get(position).getOrder_money());
			}
			/*拼团状态：0 进行中，1 成功，2 失败*/
			switch (mData.get(position).getCollage_status()){
				case "0":
					holder.tvCollageStatus.setText("拼团中");
					holder.tvOrderStatus.setVisibility(View.GONE);
					holder.tv_failure_reason.setVisibility(View.GONE);
					// The countdown appears only when order_status is "1" and a finish time is
					// present.
					if ("1".equals(mData.get(position).getOrder_status())) {
						if (!TextUtils.isEmpty(mData.get(position).getFinish_time())) {
							holder.ll_clock.setVisibility(View.VISIBLE);
							// startClock recomputes the remaining time from the current clock on
							// every call, so each redraw shows an up-to-date value.
							startClock(holder, mData.get(position).getFinish_time(), position);
						} else {
							holder.ll_clock.setVisibility(View.GONE);
						}
					} else {
						holder.ll_clock.setVisibility(View.GONE);
					}
					break;
				case "1":
					holder.tvCollageStatus.setText("拼团成功");
					holder.tvOrderStatus.setVisibility(View.VISIBLE);
					holder.tv_failure_reason.setVisibility(View.GONE);
					holder.ll_clock.setVisibility(View.GONE);
					break;
				case "2":
					holder.tvCollageStatus.setText("拼团失败");
					holder.tvOrderStatus.setVisibility(View.GONE);
					holder.tv_failure_reason.setVisibility(View.VISIBLE);
					holder.ll_clock.setVisibility(View.GONE);
					break;
			}
			/*订单状态：-1 退款中，0 待付款，1 待发货，2 待收货，3 已收货，4 已完成，5 已关闭*/
			switch (mData.get(position).getOrder_status()){
				case "0":
					holder.tvOrderStatus.setText("(待付款)");
					holder.rlWaitPay.setVisibility(View.VISIBLE);
					holder.rlCompleteEd.setVisibility(View.GONE);
					holder.rlRefundIng.setVisibility(View.GONE);
					holder.rlWaitTake.setVisibility(View.GONE);
					break;
				case "1":
					holder.tvOrderStatus.setText("(待发货)");
					holder.rlWaitPay.setVisibility(View.GONE);
					holder.rlCompleteEd.setVisibility(View.GONE);
					holder.rlRefundIng.setVisibility(View.GONE);
					holder.rlWaitTake.setVisibility(View.GONE);
					break;
				case "2":
					holder.tvOrderStatus.setText("(待收货)");
					holder.rlWaitPay.setVisibility(View.GONE);
					holder.rlCompleteEd.setVisibility(View.GONE);
					holder.rlRefundIng.setVisibility(View.GONE);
					holder.rlWaitTake.setVisibility(View.VISIBLE);
					break;
				case "3":
					holder.tvOrderStatus.setText("(已收货)");
					holder.rlWaitPay.setVisibility(View.GONE);
					holder.rlCompleteEd.setVisibility(View.VISIBLE);
					holder.tvDeleteOrder.setVisibility(View.GONE);
					holder.tvBuyAgain.setVisibility(View.GONE);
					holder.tvGoEvaluate.setVisibility(View.VISIBLE);
					holder.rlRefundIng.setVisibility(View.GONE);
					holder.rlWaitTake.setVisibility(View.GONE);
					break;
				case "4":
					holder.tvOrderStatus.setText("(已完成)");
					holder.rlWaitPay.setVisibility(View.GONE);
					holder.rlCompleteEd.setVisibility(View.VISIBLE);
					holder.tvDeleteOrder.setVisibility(View.VISIBLE);
					holder.tvBuyAgain.setVisibility(View.GONE);
					holder.tvGoEvaluate.setVisibility(View.GONE);
					holder.rlRefundIng.setVisibility(View.GONE);
					holder.rlWaitTake.setVisibility(View.GONE);
					break;
				case "5":
					holder.tvOrderStatus.setText("(已关闭)");
					holder.rlWaitPay.setVisibility(View.GONE);
					holder.rlRefundIng.setVisibility(View.GONE);
					holder.rlWaitTake.setVisibility(View.GONE);
					// For a closed order, only a failed collage ("2") shows the completion panel.
					switch (mData.get(position).getCollage_status()){
						case "0":
						case "1":
							holder.rlCompleteEd.setVisibility(View.GONE);
							break;
						case "2":
							holder.rlCompleteEd.setVisibility(View.VISIBLE);
							break;
					}
					break;
				case "-1":
					holder.tvOrderStatus.setText("(退款中)");
					holder.rlWaitPay.setVisibility(View.GONE);
					holder.rlCompleteEd.setVisibility(View.GONE);
					holder.rlRefundIng.setVisibility(View.GONE);
					holder.rlWaitTake.setVisibility(View.GONE);
					break;

			}

			// Loads the goods image from its URL, with a drawable placeholder.
			GlideUtils.GlideForUrl(activity, mData.get(position).getGoods_picture(), R.drawable.zwt, holder.iv_goods_picture);
			holder.tv_goods_name.setText(mData.get(position).getGoods_name());
			// The group size is followed by a fixed suffix.
			holder.tv_attr.setText(mData.get(position).getGroup_num() + "人成团");
			holder.tv_failure_reason.setText(mData.get(position).getFail_reason());

			// position is final and captured, so each click reads that row's data at click time.
			// Request code 21 makes a RESULT_OK return reload the collage list.
			holder.ll_goods.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(activity, CollageOrderDetailActivity.class);
					intent.putExtra("orderid", mData.get(position).getOrder_id());
					activity.startActivityForResult(intent, 21);
				}
			});

			// Opens payment with tag 0 and type 0 extras; code 21 reloads the collage list on
			// success.
			holder.tvGoPay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(activity, OrderPayActivity.class);
					intent.putExtra("order_id", mData.get(position).getOrder_id());
					intent.putExtra("tag", 0);
					intent.putExtra("type", 0);
					((com.ixrelin.taotaoshop.activity.MyOrderListActivity)activity).startActivityForResult(intent, 21);
				}
			});

			// Confirms receipt on the server for this row.
			holder.tvShouhuo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					confirmOrder(position);
				}
			});

			// Opens evaluation with code 7, so a RESULT_OK return reloads the mode that is
			// showing.
			holder.tvGoEvaluate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(activity, OrderEvaluationActivity.class);
					intent.putExtra("type", "1");
					intent.putExtra("tag", "MyOrderList");
					intent.putExtra("order_id", mData.get(position).getOrder_id());
					intent.putExtra("imageUrl", mData.get(position).getGoods_picture());
					activity.startActivityForResult(intent, 7);
				}
			});

			/*删除订单*/
			holder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					closeOrder(position);
				}
			});
			return view;
		}

		/**
		 * Its fields are filled by ButterKnife.bind in the constructor, using the row's binding
		 * class.
		 */
		class ViewHolder {
			@BindView(R.id.item)
			LinearLayout item;
			@BindView(R.id.tv_order_no)
			TextView tvOrderNo;
			@BindView(R.id.tv_collage_status)
			TextView tvCollageStatus;
			@BindView(R.id.tv_order_status)
			TextView tvOrderStatus;
			@BindView(R.id.iv_goods_picture)
			ImageView iv_goods_picture;
			@BindView(R.id.tv_goods_name)
			TextView tv_goods_name;
			@BindView(R.id.tv_attr)
			TextView tv_attr;
			@BindView(R.id.tv_failure_reason)
			TextView tv_failure_reason;
			@BindView(R.id.ll_clock)
			LinearLayout ll_clock;
			@BindView(R.id.tv_hour)
			TextView tv_hour;
			@BindView(R.id.tv_minute)
			TextView tv_minute;
			@BindView(R.id.tv_second)
			TextView tv_second;
			@BindView(R.id.tv_num)
			TextView tvNum;
			@BindView(R.id.tv_price)
			TextView tvPrice;
			@BindView(R.id.tv_sum_point)
			TextView tvSumPoint;
			@BindView(R.id.tv_go_pay)
			TextView tvGoPay;
			@BindView(R.id.rl_wait_pay)
			RelativeLayout rlWaitPay;
			@BindView(R.id.tv_tuihuo)
			TextView tvTuihuo;
			@BindView(R.id.tv_wuliu)
			TextView tvWuliu;
			@BindView(R.id.tv_shouhuo)
			TextView tvShouhuo;
			@BindView(R.id.rl_wait_take)
			RelativeLayout rlWaitTake;
			@BindView(R.id.tv_delete_order)
			TextView tvDeleteOrder;
			@BindView(R.id.tv_buy_again)
			TextView tvBuyAgain;
			@BindView(R.id.tv_go_evaluate)
			TextView tvGoEvaluate;
			@BindView(R.id.rl_complete_ed)
			RelativeLayout rlCompleteEd;
			@BindView(R.id.tv_look_money)
			TextView tvLookMoney;
			@BindView(R.id.rl_refund_ing)
			RelativeLayout rlRefundIng;
			@BindView(R.id.ll_goods)
			LinearLayout ll_goods;

			ViewHolder(View view){
				ButterKnife.bind(this,view);
			}
		}

		/**
		 * Strips "-", ":" and spaces from finish_time and reads fixed digit positions as year,
		 * month, day, hour, minute and second, so it needs at least fourteen digits. A shorter
		 * value throws StringIndexOutOfBoundsException, and a non-digit throws
		 * NumberFormatException. The time is taken in the device's default time zone. Because
		 * Calendar.getInstance starts at the current instant and MILLISECOND is never set, the
		 * target keeps the current millisecond fraction.
		 */
		private void startClock(ViewHolder holder, String finish_time, int position) {
			Date date = new Date(System.currentTimeMillis());
			Long timeStamp = date.getTime();

			String time = finish_time;
			time = time.replace("-", "").replace(":", "").replace(" ", "");
			int year = Integer.parseInt(time.substring(0, 4));
			int month = Integer.parseInt(time.substring(4, 6));
			int day = Integer.parseInt(time.substring(6, 8));
			int hour = Integer.parseInt(time.substring(8, 10));
			int minute = Integer.parseInt(time.substring(10, 12));
			int second = Integer.parseInt(time.substring(12, 14));

			Calendar calendar = Calendar.getInstance();

			calendar.set(Calendar.YEAR, year);
			// Calendar months are zero-based, so month 1 becomes 0.
			calendar.set(Calendar.MONTH, month - 1);
			calendar.set(Calendar.DAY_OF_MONTH, day);
			calendar.set(Calendar.HOUR_OF_DAY, hour);
			calendar.set(Calendar.MINUTE, minute);
			calendar.set(Calendar.SECOND, second);

			long time1 = calendar.getTimeInMillis();
			long diff = time1 - timeStamp;
			// Once the finish time has passed, the row is marked failed ("2") and a redraw is
			// requested. The next getView then takes the failure branch, hides the clock and no
			// longer calls this method for that row.
			if (diff <= 0) {
				mData.get(position).setCollage_status("2");
				notifyDataSetChanged();
			}
			if (diff <= 0) {
				holder.tv_hour.setText("00");
				holder.tv_minute.setText("00");
				holder.tv_second.setText("00");
			} else {
				// Splits the remaining milliseconds into zero-padded hours, minutes and seconds.
				// For example, diff 3,725,000 gives s1 3725, s 5 ("05"), miu1 62, m1 2 ("02") and
				// hour1 1 ("01"). Hours are not wrapped at 24, so 100,000 seconds shows 27 hours.
				long s1 = diff / 1000;
				long s = s1 % 60;
				String s2 = "";
				if (s < 10) {
					s2 = "0" + s;
				} else {
					s2 += s;
				}
				long miu1 = (s1 - s) / 60;
				long m1 = miu1 % 60;
				String m = "";
				if (m1 < 10) {
					m = "0" + m1;
				} else {
					m += m1;
				}
				long hour1 = (miu1 - m1) / 60;
				String h = "";
				if (hour1 < 10) {
					h = "0" + hour1;
				} else {
					h += hour1;
				}
				holder.tv_hour.setText(h);
				holder.tv_minute.setText(m);
				holder.tv_second.setText(s2);
			}
		}

		/**
		 * Posts order_id and user_id. On code 1 it reloads the collage list with the current tab;
		 * otherwise it shows the server's message.
		 */
		private void confirmOrder(final int position) {
			map.clear();
			map.put("order_id", mData.get(position).getOrder_id());
			map.put("user_id", user_id);
			/*加载框*/
			final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
			OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageOrderConfirm", map, new OKHttp3Util.ResultCallback() {

				@Override
				public void onError(Request request, Exception e) {
					dialog.dismiss();
					MyUtils.showToast(activity, "网络请求超时，请重试！");

				}

				@Override
				public void onResponse(Data bean) {
					dialog.dismiss();
					if (bean.getCode() == 1) {
						getCollageOrderList(collagestatus);
					} else {
						MyUtils.showToast(activity, bean.getMsg());
					}
				}
			});
		}

		/*删除订单*/
		private void closeOrder(final int position) {
			map.clear();
			map.put("order_id", mData.get(position).getOrder_id());
			map.put("type", "1");
			map.put("uid", user_id);
			/*加载框*/
			final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
			OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostCloseOrder", map, new OKHttp3Util.ResultCallback() {

				@Override
				public void onError(Request request, Exception e) {
					dialog.dismiss();
					MyUtils.showToast(activity, "网络请求超时，请重试！");

				}

				@Override
				public void onResponse(Data bean) {
					dialog.dismiss();
					if (bean.getCode() == 1) {
						getCollageOrderList(collagestatus);
						MyUtils.showToast(activity, bean.getMsg());
					} else {
						MyUtils.showToast(activity, bean.getMsg());
					}
				}
			});
		}
	}

	/**
	 * Builds ordinary order rows, each with a nested goods list, a status label, an optional prize
	 * block and one action button whose label and action depend on order_status. Unlike the
	 * collage adapter, it reuses convertView.
	 */
	public class MyOrderListAdapter extends BaseAdapter {
		private Activity activity;
		private List<OrderListData.InfoBean> mData;
		private String user_id;
		/**
		 * The adapter's own parameter map for confirm, buy-again and delete requests.
		 */
		private Map map = new HashMap();
		private static final String TAG = "MyOrderListAdapter";

		public MyOrderListAdapter(Activity activity, List<OrderListData.InfoBean> mData) {
			this.activity = activity;
			this.mData = mData;
			user_id = new SharedPreferencesUtil(activity).getUser().getUid();

		}

		@Override
		public int getCount() {
			return mData != null ? mData.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mData != null ? mData.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled row's holder comes from its tag, so these views may still show what an
		 * earlier order set until this call overwrites them.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View view = null;
			if (convertView == null) {
				view = LayoutInflater.from(activity).inflate(R.layout.item_my_order_list, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			holder.tvOrderNo.setText("订单号：" + mData.get(position).getOrder_no());
			holder.tvNum.setText(mData.get(position).getNum());
			// sum_point must be non-null, because equals is called on it. "0" hides the points
			// line; other values get a unit suffix.
			if (mData.get(position).getSum_point().equals("0")) {
				holder.tvSumPoint.setVisibility(View.GONE);
			} else {
				holder.tvSumPoint.setVisibility(View.VISIBLE);
				holder.tvSumPoint.setText(mData.get(position).getSum_point() + "桃子");
			}
			if ("0".equals(mData.get(position).getSum_money())){
				holder.tvPrice.setVisibility(View.GONE);
			}else {
				holder.tvPrice.setVisibility(View.VISIBLE);
				holder.tvPrice.setText("¥" + mData.get(position).getSum_money());
			}
			/*订单状态：-1 退款中，0 待付款，1 待发货，2 待收货，3 已收货，4 已完成，5 已关闭*/
			switch (mData.get(position).getOrder_status()) {
				case "0":
					holder.tvOrderStatus.setText("待付款");
					if (mData.get(position).getAllow_prize()==1){
						holder.ll_prize.setVisibility(View.VISIBLE);
						if (mData.get(position).getResidue_num()!=0){
							holder.tv_prize_number.setVisibility(View.VISIBLE);
							holder.tv_prize_number.setText("该订单获得"+mData.get(position).getPrize_num()+"次抽奖次数");
							holder.tv_go_prize.setText("前往抽奖");
						}else {
							holder.tv_prize_number.setVisibility(View.GONE);
							holder.tv_go_prize.setText("查看中奖纪录");
						}
					}else {
						holder.ll_prize.setVisibility(View.GONE);
					}
					holder.rlCompleteEd.setVisibility(View.VISIBLE);
					holder.ll_status.setVisibility(View.VISIBLE);
					holder.tvBuyAgain.setVisibility(View.VISIBLE);
					holder.tvDeleteOrder.setVisibility(View.GONE);
					holder.tvBuyAgain.setText("立即付款");
					break;
				case "1":
					holder.tvOrderStatus.setText("待发货");
					if (mData.get(position).getAllow_prize()==1){
						holder.rlCompleteEd.setVisibility(View.VISIBLE);
						holder.ll_prize.setVisibility(View.VISIBLE);
						holder.ll_status.setVisibility(View.GONE);
						if (mData.get(position).getResidue_num()!=0){
							holder.tv_prize_number.setVisibility(View.VISIBLE);
							holder.tv_prize_number.setText("该订单获得"+mData.get(position).getPrize_num()+"次抽奖次数");
							holder.tv_go_prize.setText("前往抽奖");
						}else {
							holder.tv_prize_number.setVisibility(View.GONE);
							holder.tv_go_prize.setText("查看中奖纪录");
						}
					}else {
						holder.rlCompleteEd.setVisibility(View.GONE);
					}
					break;
				case "2":
					holder.tvOrderStatus.setText("待收货");
					if (mData.get(position).getAllow_prize()==1){
						holder.ll_prize.setVisibility(View.VISIBLE);
						if (mData.get(position).getResidue_num()!=0){
							holder.tv_prize_number.setVisibility(View.VISIBLE);
							holder.tv_prize_number.setText("该订单获得"+mData.get(position).getPrize_num()+"次抽奖次数");
							holder.tv_go_prize.setText("前往抽奖");
						}else {
							holder.tv_prize_number.setVisibility(View.GONE);
							holder.tv_go_prize.setText("查看中奖纪录");
						}
					}else {
						holder.ll_prize.setVisibility(View.GONE);
					}
					holder.rlCompleteEd.setVisibility(View.VISIBLE);
					holder.ll_status.setVisibility(View.VISIBLE);
					holder.tvBuyAgain.setVisibility(View.VISIBLE);
					holder.tvDeleteOrder.setVisibility(View.GONE);
					holder.tvBuyAgain.setText("确认收货");
					break;
				case "3":
					holder.tvOrderStatus.setText("已收货");
					if (mData.get(position).getAllow_prize()==1){
						holder.rlCompleteEd.setVisibility(View.VISIBLE);
						holder.ll_prize.setVisibility(View.VISIBLE);
						holder.ll_status.setVisibility(View.GONE);
						if (mData.get(position).getResidue_num()!=0){
							holder.tv_prize_number.setVisibility(View.VISIBLE);
							holder.tv_prize_number.setText("该订单获得"+mData.get(position).getPrize_num()+"次抽奖次数");
							holder.tv_go_prize.setText("前往抽奖");
						}else {
							holder.tv_prize_number.setVisibility(View.GONE);
							holder.tv_go_prize.setText("查看中奖纪录");
						}
					}else {
						holder.rlCompleteEd.setVisibility(View.GONE);
					}

					break;
				case "4":
					holder.tvOrderStatus.setText("已完成");
					if (mData.get(position).getAllow_prize()==1){
						holder.ll_prize.setVisibility(View.VISIBLE);
						if (mData.get(position).getResidue_num()!=0){
							holder.tv_prize_number.setVisibility(View.VISIBLE);
							holder.tv_prize_number.setText("该订单获得"+mData.get(position).getPrize_num()+"次抽奖次数");
							holder.tv_go_prize.setText("前往抽奖");
						}else {
							holder.tv_prize_number.setVisibility(View.GONE);
							holder.tv_go_prize.setText("查看中奖纪录");
						}
					}else {
						holder.ll_prize.setVisibility(View.GONE);
					}
					holder.rlCompleteEd.setVisibility(View.VISIBLE);
					holder.ll_status.setVisibility(View.VISIBLE);
					holder.ll_status.setVisibility(View.VISIBLE);
					holder.tvBuyAgain.setVisibility(View.VISIBLE);
					holder.tvDeleteOrder.setVisibility(View.VISIBLE);
					holder.tvBuyAgain.setText("再次购买");
					break;
				case "5":
					holder.tvOrderStatus.setText("已关闭");
					if (mData.get(position).getAllow_prize()==1){
						holder.rlCompleteEd.setVisibility(View.VISIBLE);
						holder.ll_prize.setVisibility(View.VISIBLE);
						holder.ll_status.setVisibility(View.GONE);
						if (mData.get(position).getResidue_num()!=0){
							holder.tv_prize_number.setVisibility(View.VISIBLE);
							holder.tv_prize_number.setText("该订单获得"+mData.get(position).getPrize_num()+"次抽奖次数");
							holder.tv_go_prize.setText("前往抽奖");
						}else {
							holder.tv_prize_number.setVisibility(View.GONE);
							holder.tv_go_prize.setText("查看中奖纪录");
						}
					}else {
						holder.rlCompleteEd.setVisibility(View.GONE);
					}
					break;
				case "-1":
					holder.tvOrderStatus.setText("退款中");
					if (mData.get(position).getAllow_prize()==1){
						holder.rlCompleteEd.setVisibility(View.VISIBLE);
						holder.ll_prize.setVisibility(View.VISIBLE);
						holder.ll_status.setVisibility(View.GONE);
						if (mData.get(position).getResidue_num()!=0){
							holder.tv_prize_number.setVisibility(View.VISIBLE);
							holder.tv_prize_number.setText("该订单获得"+mData.get(position).getPrize_num()+"次抽奖次数");
							holder.tv_go_prize.setText("前往抽奖");
						}else {
							holder.tv_prize_number.setVisibility(View.GONE);
							holder.tv_go_prize.setText("查看中奖纪录");
						}
					}else {
						holder.rlCompleteEd.setVisibility(View.GONE);
					}
					break;

			}

			// A new nested adapter over this order's items is built on every getView.
			OrderShopListAdapter myOrderShopListAdapter = new OrderShopListAdapter(activity, mData.get(position).getItem());
			holder.lvOrderShopList.setAdapter(myOrderShopListAdapter);

			// Tapping any goods row opens the order detail with code 19, so a RESULT_OK return
			// reloads the ordinary list.
			holder.lvOrderShopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					Intent intent = new Intent(activity, OrderDetailsActivity.class);
					intent.putExtra("orderid", mData.get(position).getOrder_id());
					((com.ixrelin.taotaoshop.activity.MyOrderListActivity)activity).startActivityForResult(intent, 19);
				}
			});

			// The prize screen is started without a result, so returning from it does not reload
			// the list.
			holder.tv_go_prize.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//前往抽奖
					Intent intent = new Intent(activity, LuckDrawActivity.class);
					intent.putExtra("order_id",mData.get(position).getOrder_id());
					activity.startActivity(intent);
				}
			});
			// The action is chosen from order_status at click time: "0" opens payment with code
			// 19, "2" confirms receipt, "4" re-adds the goods to the cart. Any other status does
			// nothing.
			holder.tvBuyAgain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (mData.get(position).getOrder_status()) {
						//待付款
						case "0":
							Intent intent = new Intent(activity, OrderPayActivity.class);
							intent.putExtra("order_id", mData.get(position).getOrder_id());
							intent.putExtra("type", 0);
							intent.putExtra("tag",1);
							((com.ixrelin.taotaoshop.activity.MyOrderListActivity)activity).startActivityForResult(intent, 19);
							break;
						//待收货
						case "2":
							confirmOrder(position);
							break;
						case "4":
							buyAgain(position);
							break;
					}
				}
			});
			holder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeOrder(position);
				}
			});
			return view;
		}

		/**
		 * Posts order_id and user_id to the confirm-receipt service. On code 1 it does not reload;
		 * it sets this row to "3" locally, redraws, and opens the evaluation screen. Otherwise it
		 * shows the server's message.
		 */
		private void confirmOrder(final int position) {
			map.clear();
			map.put("order_id", mData.get(position).getOrder_id());
			map.put("user_id", user_id);
			/*加载框*/
			final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
			OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.ConfirmOrder", map, new OKHttp3Util.ResultCallback() {

				@Override
				public void onError(Request request, Exception e) {
					dialog.dismiss();
					MyUtils.showToast(activity, "网络请求超时，请重试！");

				}

				@Override
				public void onResponse(Data bean) {
					dialog.dismiss();
					if (bean.getCode() == 1) {
						mData.get(position).setOrder_status("3");
						notifyDataSetChanged();
						Intent intent = new Intent(activity, MyEvaluationActivity.class);
						activity.startActivity(intent);
					} else {
						MyUtils.showToast(activity, bean.getMsg());
					}
				}
			});
		}

		private void showRedDialog(String money, final int position) {
			final Dialog dialog = new Dialog(activity,R.style.My_dialog);
			View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_order,null);
			LinearLayout ll_order =view.findViewById(R.id.ll_integral);
			ImageView iv_close =view.findViewById(R.id.iv_close);
			TextView tv_money  =view.findViewById(R.id.tv_money);
			TextView tv_seeBalance =view.findViewById(R.id.tv_see_balance);

			tv_money.setText(money);
			iv_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(activity,OrderEvaluationActivity.class);
					intent.putExtra("tag","OrderDetails");
					intent.putExtra("order_id",mData.get(position).getOrder_id());
					intent.putExtra("order_goods_id",mData.get(position).getItem().get(0).getOrder_goods_id());
					intent.putExtra("imageUrl",mData.get(position).getItem().get(0).getGoods_picture());
					activity.startActivity(intent);
					dialog.dismiss();
				}
			});
			tv_seeBalance.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, MyYuEActivity.class);
					activity.startActivity(intent);
					dialog.dismiss();
				}
			});

			dialog.setContentView(view);
			Window dialogWindow = dialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER);
			dialogWindow.setWindowAnimations(R.style.dialog_anim);
			// 获取当前窗口的管理类
			WindowManager wm = activity.getWindowManager();
			// 获取屏幕
			Display display = wm.getDefaultDisplay();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// 高度为屏幕高度的0.6，宽度为屏幕宽度的0.8
			lp.height = (int) (display.getHeight() * 0.6);
			lp.width = (int) (display.getWidth() * 0.8);
			dialogWindow.setAttributes(lp);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = (int) (display.getHeight()*0.5/6.5);
			ll_order.setGravity(Gravity.CENTER_HORIZONTAL);
			ll_order.setLayoutParams(layoutParams);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();


		}

		/**
		 * Asks the server to add this order's goods to the cart again. On code 1 it shows the
		 * server's message and opens the main screen with a flag extra naming this list; otherwise
		 * it only shows the message.
		 */
		private void buyAgain(final int position) {
			map.clear();
			map.put("order_id", mData.get(position).getOrder_id());
			map.put("uid", user_id);
			/*加载框*/
			final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
			OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostAddCartAngin", map, new OKHttp3Util.ResultCallback() {

				@Override
				public void onError(Request request, Exception e) {
					dialog.dismiss();
					MyUtils.showToast(activity, "网络请求超时，请重试！");

				}

				@Override
				public void onResponse(Data bean) {
					dialog.dismiss();
					if (bean.getCode() == 1) {
						MyUtils.showToast(activity, bean.getMsg());
						activity.startActivity(new Intent(activity, MainActivity.class).putExtra("flag", "MyOrderList"));
					} else {
						MyUtils.showToast(activity, bean.getMsg());
					}
				}
			});
		}

		/*删除订单*/
		private void closeOrder(final int position) {
			map.clear();
			map.put("order_id", mData.get(position).getOrder_id());
			map.put("type", "0");
			map.put("uid", user_id);
			/*加载框*/
			final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
			OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostCloseOrder", map, new OKHttp3Util.ResultCallback() {

				@Override
				public void onError(Request request, Exception e) {
					dialog.dismiss();
					MyUtils.showToast(activity, "网络请求超时，请重试！");

				}

				@Override
				public void onResponse(Data bean) {
					dialog.dismiss();
					if (bean.getCode() == 1) {
						getOrderList(status);
						MyUtils.showToast(activity, bean.getMsg());
					} else {
						MyUtils.showToast(activity, bean.getMsg());
					}
				}
			});
		}

		/**
		 * Bound by ButterKnife in the constructor from the inflated ordinary row.
		 */
		class ViewHolder {
			@BindView(R.id.item)
			LinearLayout item;
			@BindView(R.id.tv_order_no)
			TextView tvOrderNo;
			@BindView(R.id.tv_order_status)
			TextView tvOrderStatus;
			@BindView(R.id.lv_order_shop_list)
			MyListView lvOrderShopList;
			@BindView(R.id.tv_num)
			TextView tvNum;
			@BindView(R.id.tv_price)
			TextView tvPrice;
			@BindView(R.id.tv_sum_point)
			TextView tvSumPoint;
			@BindView(R.id.rl_complete_ed)
			RelativeLayout rlCompleteEd;
			@BindView(R.id.ll_prize)
			LinearLayout ll_prize;
			@BindView(R.id.tv_prize_number)
			TextView tv_prize_number;
			@BindView(R.id.tv_go_prize)
			TextView tv_go_prize;
			@BindView(R.id.ll_status)
			LinearLayout ll_status;
			@BindView(R.id.tv_delete_order)
			TextView tvDeleteOrder;
			@BindView(R.id.tv_buy_again)
			TextView tvBuyAgain;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}

	/**
	 * Each message redraws the collage adapter and schedules the next message one second later, so
	 * one message keeps the loop running until onPause removes it. Messages are sent only once
	 * myCollageOrderListAdapter has been assigned, which the dereference here relies on.
	 */
	private Handler handler_timeCurrent = new Handler(){
        @Override
        public void handleMessage(Message msg) {
                myCollageOrderListAdapter.notifyDataSetChanged();
                handler_timeCurrent.sendEmptyMessageDelayed(0, 1000);
        }
    };
}
