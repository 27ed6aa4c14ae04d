/*
 * Creates or edits a delivery address, choosing the mode from the intent's "type" extra; in edit
 * mode it first loads the stored record into the form. Region choice happens in a bottom popup
 * with province, city and district tabs. Each tap in the shared list adapter stores that level's
 * id and name, requests the next level through getAddress and slides an underline with
 * setLineAnimation. Shared fields carry state between popup clicks, adapter callbacks and the save
 * handlers: the request map, the fromX/toX offsets, currentTag and the region ids. Save checks the
 * fields in order and then posts to the edit or add endpoint.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.AddressData;
import com.ixrelin.taotaoshop.bean.AddressInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class AddAddressActivity extends BaseActivity {

    private static final String TAG = "AddAddressActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_region)
    TextView etRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.ll_set_default)
    LinearLayout llSetDefault;
    @BindView(R.id.activity_add_address)
    LinearLayout activityAddAddress;
    /**
     * One parameter map is shared by every request, so each request method clears it before
     * filling it.
     */
    private Map map;
    private int type;  //0是修改，1是新建
    private String did;
    /**
     * Either 0 or 1; toggled by the set-default row and sent as a string by both save requests.
     */
    private int is_default = 0;
    private String uid;
    private PopupWindow popupWindow;
    private TextView tv_sheng, tv_shi, tv_qu, tv_line;
    /**
     * The x offsets of the tab underline. fromX always holds where the last slide ended, because
     * setLineAnimation writes its toX back into it.
     */
    private float shengTo = 0;
    private float shiTo = 0;
    private float quTo = 0;
    private float fromX = 0;
    private float toX;
    private SharedPreferencesUtil sp;
    private ListView lv_address;
    private ShengShiQuAdapter addressAdapter;
    /**
     * Passed as pid when the popup opens; "0" selects the top-level branch of getAddress.
     */
    private String currentId = "0";
    /**
     * Ids of the chosen province, city and district; each is used as the pid when requesting the
     * next level's list.
     */
    private String shengId;
    private String shiId;
    private String quId;
    /**
     * Screen width in pixels, used to scale the margins that are written as fractions of 1080. For
     * example, on a 720 px screen, 720 * 51 / 1080 gives 34 with integer division.
     */
    private int width;

    /**
     * Region ids sent by the save requests. They come from the loaded record in edit mode and from
     * adapter taps otherwise.
     */
    private String province;
    private String city;
    private String district;
    private int currentTag = 1;   //当前选中的级别

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        tvSave.setBackground(getDrawableBuilder()
                .corner(getDp(R.dimen.dp15))
                .fill("#ed6e1d")
                .line((int) getDp(R.dimen.dp1), "#ed6e1d")
                .alpha(0.7f)
                .build());
        map = new HashMap();
        // Defaults to -1 when the extra is missing; neither case then runs, so no toolbar title is
        // set and did stays null.
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 0:
                toolbar(toolbar, "修改地址", R.mipmap.left);
                did = getIntent().getStringExtra("id");
                // Loading is asynchronous, so the form fields are filled later, in setAddressInfo.
                getAddressInfo(did);
                break;
            case 1:
                toolbar(toolbar, "新建地址", R.mipmap.left);
                break;
        }
        sp = new SharedPreferencesUtil(this);
        // Needs a stored user; uid is included in both save requests.
        uid = sp.getUser().getUid();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        Log.e(TAG, "屏幕宽度：" + String.valueOf(width));
        // The popup is built once here and reused every time the region field is tapped.
        initSelectAddressPop();
    }

    //获取地址的详细信息
    private void getAddressInfo(String did) {
        // Clears values left in the shared map by an earlier request.
        map.clear();
        map.put("id", did);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Member.GetAddressInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AddAddressActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Only code 1 counts as success; any other code leaves the form as it was, with no
                // message.
                if (data.getCode() == 1) {
                    // infoData is parsed as a single InfoBean, unlike the region calls, which
                    // parse a list.
                    AddressInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), AddressInfoData.InfoBean.class);
                    setAddressInfo(infoBean);
                }
            }
        });
    }

    private void setAddressInfo(AddressInfoData.InfoBean infoBean) {
        province = infoBean.getProvince();
        city = infoBean.getCity();
        district = infoBean.getDistrict();
        etUsername.setText(infoBean.getConsigner());
        etPhone.setText(infoBean.getMobile());
        etRegion.setText(infoBean.getProvince_name() + infoBean.getCity_name() + infoBean.getDistrict_name());
        etAddress.setText(infoBean.getAddress());
        // Only a value equal to the Integer 0 counts as non-default; any other value shows the
        // selected icon and stores 1.
        if (infoBean.getIs_default().equals(0)) {
            ivDefault.setImageResource(R.mipmap.select1);
            is_default = 0;
        } else {
            ivDefault.setImageResource(R.mipmap.select);
            is_default = 1;
        }
    }

    //初始化选择地区弹框
    private void initSelectAddressPop() {
        // The content view is inflated once, and its tabs, underline and list are kept in fields
        // so the adapter callbacks can change them.
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_address, null);
        ImageView iv_close = view.findViewById(R.id.iv_colse);
        tv_sheng = view.findViewById(R.id.tv_sheng);
        tv_shi = view.findViewById(R.id.tv_shi);
        tv_qu = view.findViewById(R.id.tv_qu);
        tv_line = view.findViewById(R.id.tv_line);
        lv_address = view.findViewById(R.id.lv_address_list);
        popupWindow.setContentView(view);
        // Start state: only the province tab is visible, showing the prompt text.
        tv_sheng.setText("请选择");
        tv_shi.setVisibility(View.GONE);
        tv_qu.setVisibility(View.GONE);
        tv_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waits for the pre-draw pass so getMeasuredWidth returns the laid-out width, then
                // removes itself so the underline is sized only once per click.
                tv_sheng.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The underline is 3 px high and as wide as the tab. Its left margin is
                        // 51/1080 of the screen, e.g. 51 px on a 1080 px screen.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tv_sheng.getMeasuredWidth(), 3);
                        layoutParams.leftMargin = width * 51 / 1080;
                        layoutParams.topMargin = 18;
                        tv_line.setLayoutParams(layoutParams);
                        tv_sheng.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                // Going back to the province level hides the lower tabs; a target of 0 slides the
                // underline to the start.
                tv_shi.setVisibility(View.GONE);
                tv_qu.setVisibility(View.GONE);
                shengTo = 0;
                toX = shengTo;
                setLineAnimation(fromX, toX);
                // pid "0" makes getAddress fetch the top-level list and show it at level 1.
                getAddress(1, "0");
            }
        });
        tv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shi.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tv_shi.getMeasuredWidth(), 3);
                        layoutParams.leftMargin = width * 51 / 1080;
                        layoutParams.topMargin = 18;
                        tv_line.setLayoutParams(layoutParams);
                        tv_shi.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                tv_qu.setVisibility(View.GONE);
                // The city tab offset is the province tab width plus 100/1080 of the screen, e.g.
                // 120 + 100 = 220 on a 1080 px screen.
                shiTo = tv_sheng.getMeasuredWidth() + width * 100 / 1080;
                toX = shiTo;
                setLineAnimation(fromX, toX);
                currentTag = 2;
                // Reloads the cities of the chosen province; shengId is set when a province row is
                // tapped.
                getAddress(2, shengId);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Reset so the next slide starts from the left edge.
                fromX = 0;
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window opacity that onViewClicked dims to 0.7 when the popup opens.
                backgroundAlpha(1.0f);
            }
        });
    }

    //0代表第一次加载
    private void getAddress(final int tag, String pid) {
        // pid "0" sends a fixed pid of "1" and handles only tag 1. Any other pid is sent as is,
        // and tag picks the level (1, 2 or 3) shown by the adapter.
        if (pid.equals("0")) {
            map.clear();
            map.put("pid", "1");
            final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Member.GetDeliveryRegion", map, new OKHttp3Util.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    MyUtils.showToast(AddAddressActivity.this, "网络请求超时，请重试！");
                }

                @Override
                public void onResponse(Data data) {
                    dialog.dismiss();
                    if (data.getCode() == 1) {
                        Gson gson = new Gson();
                        // A TypeToken is needed so Gson builds a List of InfoBean rather than a
                        // list of untyped maps.
                        Type type = new TypeToken<List<AddressData.InfoBean>>() {
                        }.getType();
                        List<AddressData.InfoBean> dataBean = gson.fromJson(data.getInfoData(), type);
                        if (tag == 1) {
                            // The first load creates the adapter. Later loads reuse it: setDatas
                            // clears the selection and the list scrolls back to the top.
                            if (addressAdapter == null) {
                                addressAdapter = new ShengShiQuAdapter(dataBean);
                                addressAdapter.setTag(1);
                                lv_address.setAdapter(addressAdapter);
                            } else {
                                addressAdapter.setTag(1);
                                addressAdapter.setDatas(dataBean);
                                lv_address.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
            });
        } else {
            map.clear();
            map.put("pid", pid);
            final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Member.GetDeliveryRegion", map, new OKHttp3Util.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    MyUtils.showToast(AddAddressActivity.this, "网络请求超时，请重试！");
                }

                @Override
                public void onResponse(Data data) {
                    dialog.dismiss();
                    if (data.getCode() == 1) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<AddressData.InfoBean>>() {
                        }.getType();
                        List<AddressData.InfoBean> dataBean = gson.fromJson(data.getInfoData(), type);
                        switch (tag) {
                            case 1:
                                if (addressAdapter == null) {
                                    addressAdapter = new ShengShiQuAdapter(dataBean);
                                    addressAdapter.setTag(1);
                                    lv_address.setAdapter(addressAdapter);
                                } else {
                                    addressAdapter.setTag(1);
                                    addressAdapter.setDatas(dataBean);
                                    lv_address.smoothScrollToPosition(0);
                                }
                                break;
                            case 2:
                                // Levels 2 and 3 rely on an earlier level-1 load having created
                                // the adapter.
                                addressAdapter.setTag(2);
                                addressAdapter.setDatas(dataBean);
                                lv_address.smoothScrollToPosition(0);
                                break;
                            case 3:
                                addressAdapter.setTag(3);
                                addressAdapter.setDatas(dataBean);
                                lv_address.smoothScrollToPosition(0);
                                break;
                        }
                    }
                }
            });
        }
    }

    //移动的动画
    public void setLineAnimation(float fromX, float toX) {
        // Slides the underline from fromX to toX over 500 ms. fillAfter keeps it at the end
        // position once the animation finishes.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        tv_line.setAnimation(translateAnimation);
        // Stores the end point so the next slide starts where this one stopped.
        this.fromX = toX;
    }

    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole window's opacity: 0.7 while the popup shows, 1.0 after it is
        // dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.et_region, R.id.ll_set_default, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_region:
                // A tap on the region field toggles the popup.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(activityAddAddress, Gravity.BOTTOM, 0, 0);
                    tv_sheng.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tv_sheng.getMeasuredWidth(), 3);
                            layoutParams.leftMargin = width * 51 / 1080;
                            layoutParams.topMargin = 18;
                            tv_line.setLayoutParams(layoutParams);
                            tv_sheng.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                    // Replays the last slide so the underline returns to the tab it was on.
                    setLineAnimation(fromX, toX);
                    backgroundAlpha(0.7f);
                    // Reloads the list for currentTag using currentId as the pid.
                    getAddress(currentTag, currentId);
                }
                break;
            case R.id.ll_set_default:
                if (is_default == 0) {
                    is_default = 1;
                    ivDefault.setImageResource(R.mipmap.select);
                } else {
                    is_default = 0;
                    ivDefault.setImageResource(R.mipmap.select1);
                }
                break;
            case R.id.tv_save:
                // Checks run in order; the first failing check shows its message and stops the
                // save.
                if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    MyUtils.showToast(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    MyUtils.showToast(this, "请输入电话号码");
                    return;
                }
                // String.matches requires the whole text to match Constants.PHONE_REGEX.
                if (!etPhone.getText().toString().matches(Constants.PHONE_REGEX)) {
                    MyUtils.showToast(this, "请正确输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(etRegion.getText().toString().trim())) {
                    MyUtils.showToast(this, "请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    MyUtils.showToast(this, "请选择详细地址");
                    return;
                }
                // type picks the endpoint. Any other value does nothing after the fields pass
                // validation.
                switch (type) {
                    case 0:
                        postEditAddressInfo();
                        break;
                    case 1:
                        postAddAdress();
                        break;
                }
        }
    }

    private void postEditAddressInfo() {
        map.clear();
        // Only the edit request sends the record id; the add request identifies the owner by uid
        // alone.
        map.put("id", did);
        map.put("uid", uid);
        map.put("consigner", etUsername.getText().toString().trim());
        map.put("mobile", etPhone.getText().toString().trim());
        // Sends the region ids, not the names shown in the region field.
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", etAddress.getText().toString().trim());
        map.put("is_default", String.valueOf(is_default));
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在保存...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Member.PostEditAddressInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AddAddressActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    MyUtils.showToast(AddAddressActivity.this, "修改成功！");
                    // Reports success to the starting activity before closing.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MyUtils.showToast(AddAddressActivity.this, data.getMsg());
                }
            }
        });
    }

    private void postAddAdress() {
        map.clear();
        map.put("uid", uid);
        map.put("consigner", etUsername.getText().toString().trim());
        map.put("mobile", etPhone.getText().toString().trim());
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("address", etAddress.getText().toString().trim());
        map.put("is_default", String.valueOf(is_default));
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在保存...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Member.PostAddAdress", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AddAddressActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    MyUtils.showToast(AddAddressActivity.this, "保存成功！");
                    // Records in preferences that the user now has at least one address.
                    sp.putInt("have_address", 1);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MyUtils.showToast(AddAddressActivity.this, data.getMsg());
                }
            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    /**
     * One instance serves all three region levels; tag decides which level a tapped row fills, and
     * getAddress swaps in each new list.
     */
    class ShengShiQuAdapter extends BaseAdapter {
        private List<AddressData.InfoBean> dataBean;
        /**
         * -1 means no row is highlighted; setDatas resets it for every new list.
         */
        private int selectionPosition = -1;
        private int tag;

        public ShengShiQuAdapter(List<AddressData.InfoBean> dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public int getCount() {
            return dataBean.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled, so the holder is created only for a new view and is read from the
            // view tag otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(AddAddressActivity.this).inflate(R.layout.pop_item_create_address, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvCity.setText(dataBean.get(position).getName());
            // The listener is set again on every bind so it captures this row's current position.
            viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights the tapped row until the next list arrives and clears the
                    // selection.
                    setSelectionPosition(position);
                    switch (tag) {
                        case 1:
                            // Province tap: stores its id, shows the city tab with the prompt,
                            // loads cities and slides the underline to the city tab.
                            province = dataBean.get(position).getId();
                            tv_sheng.setText(dataBean.get(position).getName());
                            tv_shi.setVisibility(View.VISIBLE);
                            tv_qu.setVisibility(View.GONE);
                            tv_shi.setText("请选择");
                            shengId = dataBean.get(position).getId();
                            getAddress(2, shengId);
                            // Measures with UNSPECIFIED specs so the tab width reflects the new
                            // name now, without waiting for layout.
                            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            tv_sheng.measure(w, h);
                            int measuredWidth = tv_sheng.getMeasuredWidth();
                            // e.g. a province name measured at 150 px on a 1080 px screen gives
                            // 150 + 100 = 250.
                            shiTo = measuredWidth + width * 100 / 1080;
                            toX = shiTo;
                            setLineAnimation(fromX, toX);
                            currentTag = 1;
                            break;
                        case 2:
                            city = dataBean.get(position).getId();
                            tv_shi.setText(dataBean.get(position).getName());
                            tv_qu.setVisibility(View.VISIBLE);
                            tv_qu.setText("请选择");
                            shiId = dataBean.get(position).getId();
                            getAddress(3, shiId);
                            int w1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int h1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            tv_shi.measure(w1, h1);
                            int width1 = tv_shi.getMeasuredWidth();
                            // Adds to fromX, which after the city slide holds the city tab offset;
                            // e.g. 250 + 120 + 102 = 472 on a 1080 px screen.
                            quTo = fromX + width1 + width * 102 / 1080;
                            toX = quTo;
                            setLineAnimation(fromX, toX);
                            currentTag = 2;
                            break;
                        case 3:
                            // District tap finishes the choice: it stores the id, closes the
                            // popup, writes the three names into the region field and resets the
                            // underline position.
                            district = dataBean.get(position).getId();
                            tv_qu.setText(dataBean.get(position).getName());
                            quId = dataBean.get(position).getId();
                            tv_qu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tv_qu.getMeasuredWidth(), 3);
                                    // The margin includes fromX, the district tab offset, so the
                                    // resized underline stays under that tab.
                                    layoutParams.leftMargin = (int) (fromX + width * 51 / 1080);
                                    layoutParams.topMargin = 18;
                                    tv_line.setLayoutParams(layoutParams);
                                    tv_qu.getViewTreeObserver().removeOnPreDrawListener(this);
                                    return true;
                                }
                            });
                            popupWindow.dismiss();
                            // The three tab texts are joined with no separator.
                            String region = tv_sheng.getText().toString() + tv_shi.getText().toString() + tv_qu.getText().toString();
                            etRegion.setText(region);
                            fromX = 0;
                            currentTag = 3;
                            break;
                    }
                }
            });
            // Highlight state is applied on every bind because a recycled view may still carry
            // another row's colour and icon.
            if (selectionPosition == position) {
                viewHolder.tvCity.setTextColor(getResources().getColor(R.color.pop_city_text_red));
                viewHolder.ivOk.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvCity.setTextColor(getResources().getColor(R.color.pop_city_text_black));
                viewHolder.ivOk.setVisibility(View.GONE);
            }
            return convertView;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        /**
         * Replaces the list, clears the highlight and redraws the rows.
         */
        public void setDatas(List<AddressData.InfoBean> dataBean) {
            this.dataBean = dataBean;
            selectionPosition = -1;
            notifyDataSetChanged();
        }

        /**
         * Redraws all rows so only the new position is highlighted.
         */
        public void setSelectionPosition(int selectionPosition) {
            this.selectionPosition = selectionPosition;
            notifyDataSetChanged();
        }

        /**
         * Holds the row's three views; ButterKnife fills them from the row layout when the holder
         * is built.
         */
        class ViewHolder {
            @BindView(R.id.tv_city)
            TextView tvCity;
            @BindView(R.id.iv_ok)
            ImageView ivOk;
            @BindView(R.id.rl_item)
            LinearLayout rlItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
