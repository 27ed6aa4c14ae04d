/*
 * Lets the user pick a city and returns it to the caller through an activity result. onCreate
 * binds the views, init loads previously picked cities from the lately_city table into tag chips
 * and wires every click handler, then getAllCity fetches the full city list asynchronously and
 * fills the ListView. Each way of picking a city (chip, list row or the located-city label) stores
 * the name and id on the application object, sets RESULT_OK with a "city" extra and finishes. The
 * database handle opened in init is shared with the list click handler and released through the
 * helper in onDestroy.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.CityListAdapter;
import com.ixrelin.taotaoshop.bean.CityBean;
import com.ixrelin.taotaoshop.bean.CityList;
import com.ixrelin.taotaoshop.bean.Citys;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.db.LatelyCityHelper;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.HanyuToPinyin;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.view.MyLetterListView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CityListActivity extends BaseActivity {
	private static final String TAG = "CityListActivity";
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_city)
	TextView tvCity;
	@BindView(R.id.city_list_lv)
	ListView cityListLv;
	@BindView(R.id.city_list_letter_lv)
	MyLetterListView cityListLetterLv;
	@BindView(R.id.activity_city_list)
	LinearLayout activityCityList;
	@BindView(R.id.city_list_tfl)
	TagFlowLayout cityListTfl;

	/**
	 * Renders latelyCitys as chips; it must be told through notifyDataChanged whenever that list
	 * grows.
	 */
	private TagAdapter<CityBean> tagAdapter;
	/**
	 * Filled only by getAllCity's response, so list row positions and the letter lookup index into
	 * this same list.
	 */
	private List<Citys.City> citys = new ArrayList<>(); // 总的城市列表
	private MyApplication app;
	private String currentCity;
	private ArrayList<CityBean> latelyCitys = new ArrayList<>();//最近访问的
	private LatelyCityHelper latelyCityHelper;
	/**
	 * Writable handle from latelyCityHelper, kept open for inserts on row clicks and closed by
	 * latelyCityHelper.close() in onDestroy.
	 */
	private SQLiteDatabase database;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		ButterKnife.bind(this);
		toolbar(toolbar, "城市定位", R.mipmap.left);
		app = (MyApplication) getApplication();
		// init runs first so all listeners exist before data arrives; until the response, the city
		// list is empty and row clicks cannot happen.
		init();
		getAllCity();

	}


	private void init() {
		// Without a located city the label keeps whatever text the layout gives it.
		if (app.getCurrentLocation() != null) {
			tvCity.setText(app.getCurrentLocation());
		}

		//查询选中的城市
		latelyCityHelper = new LatelyCityHelper(this);
		database = latelyCityHelper.getWritableDatabase();
		Cursor query = database.query("lately_city", null, null, null, null, null, null);
		// Cleared so the chips show exactly the stored rows.
		latelyCitys.clear();
		while (query.moveToNext()) {
			int columnIndex = query.getColumnIndex("cityname");
			int columnIndedx1 = query.getColumnIndex("cityid");
			String cityname = query.getString(columnIndex);
			String cityid= query.getString(columnIndedx1);
			CityBean cityBean = new CityBean();
			cityBean.setName(cityname);
			cityBean.setId(cityid);
			latelyCitys.add(cityBean);
		}
		query.close();

		tagAdapter = new TagAdapter<CityBean>(latelyCitys) {
			@Override
			public View getView(FlowLayout parent, int position, CityBean bean) {
				TextView tv = (TextView) LayoutInflater.from(CityListActivity.this).inflate(R.layout.fl_item_city, parent, false);
				tv.setText(bean.getName());
				//标签布局设置点击事件
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra("city", bean.getName());
						// The chip's stored id goes to the app together with the name, unlike the
						// located-city label, which has no id.
						app.setCurrentCityName(bean.getName());
						app.setCurrentCityId(bean.getId());
						setResult(RESULT_OK, intent);
						finish();
					}
				});
				//长按提示城市名
				tv.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// Returning true consumes the long press, so releasing it does not also
						// select the city.
						showTips(bean.getName());
						return true;
					}
				});
				return tv;
			}
		};
		cityListTfl.setAdapter(tagAdapter);

		cityListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter is built over citys, so the row position is a direct index into it.
				Citys.City city = citys.get(position);
				String cityname = city.getName();
				String cityid = city.getCityId();

				//记录选中的城市
				Cursor cursor = database.query("lately_city", new String[]{"cityname"}, "cityname=?",
						new String[]{cityname}, null, null, null);
				if (cursor.getCount() <= 0) {
					ContentValues values = new ContentValues();
					values.put("cityname", cityname);
					values.put("cityid", cityid);
					database.insert("lately_city", null, values);
					CityBean cityBean = new CityBean();
					cityBean.setName(cityname);
					cityBean.setId(cityid);
					latelyCitys.add(cityBean);
					tagAdapter.notifyDataChanged();
				}
				cursor.close();
				Intent intent = new Intent();
				intent.putExtra("city", cityname);
				app.setCurrentCityName(cityname);
				app.setCurrentCityId(cityid);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		cityListLetterLv.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// Scrolls to the first city whose initial equals the touched letter; a letter with
				// no city leaves the list where it is.
				for (int i = 0; i < citys.size(); i++) {
					if (citys.get(i).getInitial().equals(s)) {
						cityListLv.setSelection(i);
						break;
					}
				}
			}
		});

		//点击当前定位城市
		tvCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String cityName = tvCity.getText().toString().trim();
				Intent intent = new Intent();
				intent.putExtra("city", cityName);
				app.setCurrentCityName(cityName);
				// A located city has only a name, so the id is reset to an empty string.
				app.setCurrentCityId("");
				setResult(RESULT_OK, intent);
				finish();
			}
		});

	}

	/**
	 * 获取所有城市列表
	 */
	public void getAllCity() {
		// The loading dialog is dismissed on every callback path: error, failure code and success.
		final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
		OKHttp3Util.getAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Index.GetLocationCitys", new OKHttp3Util.ResultCallback() {
			@Override
			public void onError(Request request, Exception e) {
				dialog.dismiss();
				showTips("网络请求超时，请重试！");
			}

			@Override
			public void onResponse(Data data) {
				// Code 1 marks success; any other code shows a failure tip and leaves the list
				// empty.
				if (data.getCode() == 1) {
					List<CityList.InfoBean> infoBeenList = GsonUtil.jsonToList(data.getInfoData(), CityList.InfoBean.class);
					for (int i = 0; i < infoBeenList.size(); i++) {
						CityList.InfoBean infoBeen = infoBeenList.get(i);
						// The index letter is the uppercased first character of the name's pinyin,
						// for example pinyin "beijing" gives initial "B".
						String pinyin = HanyuToPinyin.HanToPiny(infoBeen.getName());
						Citys.City city = new Citys.City();
						city.setInitial(pinyin.substring(0, 1).toUpperCase());
						city.setCityPinYin(pinyin);
						city.setName(infoBeen.getName());
						city.setCityId(infoBeen.getId());
						citys.add(city);
					}
					// Built over the same citys list the click and letter handlers read, keeping
					// positions aligned.
					CityListAdapter cityListAdapter = new CityListAdapter(CityListActivity.this, citys);
					cityListLv.setAdapter(cityListAdapter);
					dialog.dismiss();

				} else {
					dialog.dismiss();
					showTips("加载城市失败，请重试！");
				}
			}
		});
	}

	@Override
	public void ToolBarLeftListener() {
		super.ToolBarLeftListener();
		finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing the helper also closes the database handle obtained from it in init.
		latelyCityHelper.close();
	}
}
