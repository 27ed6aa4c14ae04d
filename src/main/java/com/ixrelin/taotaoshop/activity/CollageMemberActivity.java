/*
 * Shows the members of one group-buy order and, while the group is still open, a countdown to its
 * deadline. onCreate reads the user id from preferences and collage_id and collage_status from the
 * intent, then initView finds the views and requests the member data. On success configInfo stores
 * the rule text and group size, sets what is shown by status, and fills a grid of avatars and a
 * list of member rows from the same member list. The right toolbar action opens a dialog with the
 * stored rule. The countdown flags a refresh on the app and closes the screen when it ends;
 * onDestroy cancels it.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.CollageMemberBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GlideUtils;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyGridView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class CollageMemberActivity extends BaseActivity {


	private SharedPreferencesUtil sp;
	private String uid;
	private CollageMemberActivity activity;
	private String TAG = "CollageMemberActivity--";
	/**
	 * Request parameters, reused and cleared before each request.
	 */
	private HashMap map;
	private String collage_id;
	/**
	 * The default is replaced in onCreate by the intent extra.
	 */
	private String collage_status = "2";
	/**
	 * Group size as a string from the server, parsed by the grid adapter; set in configInfo before
	 * any adapter is created.
	 */
	private String group_num;
	/**
	 * Rule text for the toolbar dialog; null until the member request succeeds.
	 */
	private String rule;
	private MyApplication app;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collage_member);
		map = new HashMap();
		activity = this;
		app = (MyApplication) getApplication();
		sp = new SharedPreferencesUtil(this);
		uid = sp.getUser().getUid();
		collage_id = getIntent().getStringExtra("collage_id");
		collage_status = getIntent().getStringExtra("collage_status");
		initView();
	}

	private void initView() {
		toolbar = findViewById(R.id.toolbar);
		tv_hour = (TextView) findViewById(R.id.tv_hour);
		tv_minute = (TextView) findViewById(R.id.tv_minute);
		tv_second = (TextView) findViewById(R.id.tv_second);
		ll_lack_time = (LinearLayout) findViewById(R.id.ll_lack_time);
		gv_collage_people = (MyGridView) findViewById(R.id.gv_collage_people);
		tv_lack_number = (TextView) findViewById(R.id.tv_lack_number);
		lv_member = (ListView) findViewById(R.id.lv_member);
		// The extra "规则" (rule) label pairs with the ToolBarRightListener override below, which
		// shows the rule.
		toolbar(toolbar, "拼团成员", R.mipmap.left,  "规则");
		getCollageMember();
	}

	private void getCollageMember() {
		map.clear();
		map.put("user_id", uid);
		map.put("collage_id", collage_id);
		final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
		OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.GetCOllageMember", map, new OKHttp3Util.ResultCallback() {

			@Override
			public void onError(Request request, Exception e) {
				dialog.dismiss();
				MyUtils.showToast(activity, "网络请求超时，请重试！");
			}

			@Override
			public void onResponse(Data data) {
				// Dismissed before branching so the dialog closes for both success and failure
				// codes.
				dialog.dismiss();
				if (data.getCode() == 1) {
					CollageMemberBean.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), CollageMemberBean.InfoBean.class);
					configInfo(infoBean);
				} else {
					MyUtils.showToast(activity, data.getMsg());
				}
			}
		});
	}

	private void configInfo(CollageMemberBean.InfoBean infoBean) {
		rule = infoBean.getRule();
		group_num = infoBean.getCollage_info().getGroup_num();
		//判断拼团状态，0拼团中，1拼团成功，2拼团失败
		switch (collage_status) {
			case "0": //拼团中,展示剩余拼团时间及剩余人数，如已满也不展示
				if(infoBean.getCollage_info().getNeed_num() == 0){
					ll_lack_time.setVisibility(View.GONE);
					tv_lack_number.setVisibility(View.GONE);
				}else{
					ll_lack_time.setVisibility(View.VISIBLE);
					tv_lack_number.setVisibility(View.VISIBLE);
					String finishTime = infoBean.getCollage_info().getFinish_time();
					// Only this branch starts the timer, so timer can still be null in onDestroy.
					startClock(finishTime);
					tv_lack_number.setText("(还差" + infoBean.getCollage_info().getNeed_num() + "个人就可以拼团成功了~)");
				}

				break;
			case "1": //拼团成功
				ll_lack_time.setVisibility(View.GONE);
				tv_lack_number.setVisibility(View.GONE);
				break;
			// Here the time row stays hidden even when members are missing, because the deadline
			// has passed.
			case "2": //拼团失败,已满也不展示
				if(infoBean.getCollage_info().getNeed_num() == 0){
					ll_lack_time.setVisibility(View.GONE);
					tv_lack_number.setVisibility(View.GONE);
				}else{
					ll_lack_time.setVisibility(View.GONE);
					tv_lack_number.setVisibility(View.VISIBLE);
					tv_lack_number.setText("(还差" + infoBean.getCollage_info().getNeed_num() + "个人就可以拼团成功了~)");
				}
				break;
		}
		// Both adapters share the member list; only the grid adds an extra cell.
		gv_collage_people.setAdapter(new MyCollageOrderDetailMemberAdapter(infoBean
				.getCollage_memeber()));
		lv_member.setAdapter(new MyCollageMemberAdapter(infoBean.getCollage_memeber()));

	}

	@Override
	public void ToolBarLeftListener() {
		super.ToolBarLeftListener();
		finish();
	}

	@Override
	public void ToolBarRightListener() {
		super.ToolBarRightListener();
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_collage_rule, null);
		ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
		TextView tv_rule = (TextView) view.findViewById(R.id.tv_rule);
		tv_rule.setText(rule);
		final AlertDialog show = new AlertDialog.Builder(activity)
				.setView(view)
				.create();
		show.show();
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show.dismiss();
			}
		});

	}

	public class MyCollageOrderDetailMemberAdapter extends BaseAdapter {
		private List<CollageMemberBean.InfoBean.CollageMemeberBean> collage_memeber;

		private MyCollageOrderDetailMemberAdapter(List<CollageMemberBean.InfoBean.CollageMemeberBean> collage_memeber) {
			this.collage_memeber = collage_memeber;
		}

		@Override
		public int getCount() {
			// A full group shows one cell per member; otherwise one more cell follows, e.g.
			// group_num "5" with 3 members gives 4 cells.
			if (collage_memeber.size() == Integer.parseInt(group_num)) {
				return collage_memeber.size();
			} else {
				return collage_memeber.size() + 1;
			}

		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (null == convertView) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.item_collage_member, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// In a full group every position is a member; otherwise positions past the last member
			// get the placeholder image.
			if (collage_memeber.size() == Integer.parseInt(group_num)) {
				GlideUtils.GlideToCircle(activity, collage_memeber.get(position).getUser_head(),
						R.drawable.zwt, viewHolder.iv_member);
			} else {
				if (position < collage_memeber.size()) {
					GlideUtils.GlideToCircle(activity, collage_memeber.get(position).getUser_head(),
							R.drawable.zwt, viewHolder.iv_member);
				} else {
					Glide.with(activity).load(R.mipmap.collage_member).placeholder(R.drawable.zwt).into(viewHolder.iv_member);
				}
			}
			return convertView;
		}

		class ViewHolder {
			public View rootView;
			public ImageView iv_member;

			public ViewHolder(View rootView) {
				this.rootView = rootView;
				this.iv_member = (ImageView) rootView.findViewById(R.id.iv_member);
			}

		}
	}

	public class MyCollageMemberAdapter extends BaseAdapter {
		private List<CollageMemberBean.InfoBean.CollageMemeberBean> collage_memeber;

		public MyCollageMemberAdapter(List<CollageMemberBean.InfoBean.CollageMemeberBean> collage_memeber) {
			this.collage_memeber = collage_memeber;
		}

		@Override
		public int getCount() {
			return collage_memeber.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (null == convertView) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.item_collage_member_lv, null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			GlideUtils.GlideToCircle(activity, collage_memeber.get(position).getUser_head(),
					R.drawable.zwt, viewHolder.iv_member_img);
			viewHolder.tv_member_name.setText(collage_memeber.get(position).getUser_name());
			// An is_leader of "1" labels the time as opening the group (开团); anything else as
			// joining it (参团).
			if ("1".equals(collage_memeber.get(position).getIs_leader())) {
				viewHolder.tv_time.setText(collage_memeber.get(position).getCreate_time() + "开团");
			} else {
				viewHolder.tv_time.setText(collage_memeber.get(position).getCreate_time() + "参团");
			}
			return convertView;
		}

		class ViewHolder {
			public View rootView;
			public ImageView iv_member_img;
			public TextView tv_member_name, tv_time;

			public ViewHolder(View rootView) {
				this.rootView = rootView;
				this.iv_member_img = (ImageView) rootView.findViewById(R.id.iv_member_img);
				this.tv_member_name = (TextView) rootView.findViewById(R.id.tv_member_name);
				this.tv_time = (TextView) rootView.findViewById(R.id.tv_time);
			}

		}
	}

	private Toolbar toolbar;
	//拼团剩余时间
	private TextView tv_lack_number, tv_hour, tv_minute, tv_second;

	private MyGridView gv_collage_people;
	private ListView lv_member;
	private LinearLayout ll_lack_time;

	private void startClock(String finishTime) {
		//结束时间
		long endTime; //于 1970 年 1 月 1 日 00:00:00 GMT 之间经过的毫
		// Current time in milliseconds; the countdown length is the deadline minus this.
		long startTime = new Date(System.currentTimeMillis()).getTime();//开始时间(当前时间)

//将 finishTime 解析成毫秒时间
		finishTime =finishTime.replace ("-", "");
		finishTime =finishTime.replace (":", "");
		finishTime =finishTime.replace (" ", "");
		int year = Integer.parseInt(finishTime.substring(0, 4));
		int month  = Integer.parseInt(finishTime.substring(4, 6));
		int date = Integer.parseInt(finishTime.substring(6, 8));
		int hourOfDay = Integer.parseInt(finishTime.substring(8, 10));
		int minute = Integer.parseInt(finishTime.substring(10, 12));
		int second = Integer.parseInt(finishTime.substring(12, 14));
		Calendar cd = Calendar.getInstance();
		cd.set(Calendar.YEAR,year);
		// Calendar months count from zero, hence the minus one.
		cd.set(Calendar.MONTH, month - 1);
		cd.set(Calendar.DATE,date);
		cd.set(Calendar.HOUR_OF_DAY,hourOfDay);
		cd.set(Calendar.MINUTE,minute);
		cd.set(Calendar.SECOND,second);
		endTime = cd.getTimeInMillis();

// 如果截止时间小于开始时间，则定为活动已过期
		if ((endTime - startTime) <= 0) {
			tv_hour.setText("00");
			tv_minute.setText("00");
			tv_second.setText("00");
		} else {
			// Ticks once per second over the remaining milliseconds.
			timer = new CountDownTimer((endTime - startTime), 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Splits the remaining time into zero-padded fields, e.g. 3725000 ms gives
					// 3725 s, second 5 ("05"), 62 minutes, minute 2 ("02"), hour 1 ("01"); hours
					// are not capped at 24.
					long totalSeconds = millisUntilFinished / 1000;
					long second = totalSeconds % 60;
					String mSecond;
					if (second < 10) {
						mSecond = "0" + second;
					} else {
						mSecond = "" + second;
					}
					long totalMinutes = (totalSeconds - second) / 60;
					long minute = totalMinutes % 60;
					String mMinute;
					if (minute < 10) {
						mMinute = "0" + minute;
					} else {
						mMinute = "" + minute;
					}
					long hour = (totalMinutes - minute) / 60;
					String mHour;
					if (hour < 10) {
						mHour = "0" + hour;
					} else {
						mHour = "" + hour;
					}
					tv_hour.setText(mHour);
					tv_minute.setText(mMinute);
					tv_second.setText(mSecond);
				}

				@Override
				public void onFinish() {
					// Sets the app's refresh flag to 1 before closing so another screen can reload
					// the group state.
					app.setNeedRefresh(1);
					finish();
				}
			}.start();
		}
	}


	/**
	 * Set only when startClock starts a countdown.
	 */
	private CountDownTimer timer;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onTick from writing to views and onFinish from running after the
		// activity is destroyed.
		if (timer != null) {
			timer.cancel();
		}
	}

}
