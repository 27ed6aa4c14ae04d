/*
 * Lists the logged-in user's saved addresses and opens other screens to add or edit them. With
 * intent extra type 1 the screen acts as a picker: tapping a row returns the address fields to the
 * caller through setResult and closes. With any other type, row taps do nothing. In both modes,
 * add opens AddAddressActivity with type 1 and edit opens it with type 0 plus the address id. Each
 * RESULT_OK that comes back reloads the list. Delete posts the id and reloads on success. Every
 * load rewrites the "have_address" flag in shared preferences.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.AddressData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 地址管理 type 1为下单时选择收货地址
 */
public class AddressManageActivity extends BaseActivity {

    private ListView lvAddress;
    /**
     * Used to read the user id and to store the have_address flag after each load.
     */
    private SharedPreferencesUtil sp;
    /**
     * Read once in onCreate; this assumes getUser() returns a user object, otherwise getUid
     * throws.
     */
    private String uid;
    /**
     * 1 means pick-an-address mode; any other value, including the default 0 when the extra is
     * absent, means manage mode.
     */
    private int type;
    /**
     * Shared by both requests; each request clears it first, so keys from the previous call are
     * not sent again.
     */
    private Map map = new HashMap();
    /**
     * Replaced with a new list on each successful load rather than changed in place; the adapter
     * reads this field on every call, so it sees the new list.
     */
    private List<AddressData.InfoBean> addressList = new ArrayList<>();
    /**
     * Created at field init, before onCreate, because it only reads addressList and needs no
     * views.
     */
    private AddressAdapter adapter = new AddressAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        type = getIntent().getIntExtra("type", 0);
        // The title follows the mode: picker title for type 1, management title otherwise.
        toolbar((Toolbar) findViewById(R.id.toolbar), type == 1 ? "选择收货地址" : "地址管理", R.mipmap.left);
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        lvAddress = (ListView) findViewById(R.id.lv_address);
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only picker mode reacts to row taps; in manage mode the edit and delete buttons
                // inside each row do the work.
                if (type == 1) {
                    AddressData.InfoBean bean = addressList.get(position);
                    Intent intent = new Intent();
                    // The caller must read these exact keys, including the capital letters.
                    intent.putExtra("Consigner", bean.getConsigner());
                    intent.putExtra("Mobile", bean.getMobile());
                    // Returns the concatenated address built by fullAddress, not its separate
                    // parts.
                    intent.putExtra("Address", fullAddress(bean));
                    // Passes the raw is_default value, where "1" marks the default address in
                    // getView.
                    intent.putExtra("Isdefault", bean.getIs_default());
                    intent.putExtra("id", bean.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                // This screen passes type 1 for adding and type 0 with an id for editing.
                intent.putExtra("type", 1);
                // The request code is not checked in onActivityResult; only the result code
                // matters.
                startActivityForResult(intent, 1);
            }
        });
        getAddressList();
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, from add or edit, triggers a full reload; a cancelled result leaves the
        // list as it is.
        if (resultCode == RESULT_OK) {
            getAddressList();
        }
    }

    private String fullAddress(AddressData.InfoBean bean) {
        // Joins the parts with no separators, so province "P", city "C", district "D" and address
        // "12 Road" give "PCD12 Road". A null part appears as the text "null".
        return bean.getProvince_name() + bean.getCity_name() + bean.getDistrict_name() + bean.getAddress();
    }

    private void getAddressList() {
        // Clears the map so an "id" left by deleteAddress is not sent with the list request.
        map.clear();
        map.put("uid", uid);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(Constants.GETADDRESSLIST, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AddressManageActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // Swaps in the parsed list; the adapter picks it up through the field on the
                    // next notify.
                    addressList = GsonUtil.jsonToList(data.getInfoData(), AddressData.InfoBean.class);
                    // Stores 1 when at least one address exists and 0 otherwise, so deleting the
                    // last address sets it to 0 on the reload that follows.
                    sp.putInt("have_address", addressList.size() > 0 ? 1 : 0);
                    // Without this call the ListView keeps showing the old rows even though
                    // addressList has changed.
                    adapter.notifyDataSetChanged();
                } else {
                    MyUtils.showToast(AddressManageActivity.this, data.getMsg());
                }
            }
        });
    }

    private void deleteAddress(String id) {
        map.clear();
        map.put("uid", uid);
        map.put("id", id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在删除...");
        OKHttp3Util.postAsyn(Constants.DELETEADDRESSINFO, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AddressManageActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // The server message is shown whether the delete succeeded or not.
                MyUtils.showToast(AddressManageActivity.this, data.getMsg());
                if (data.getCode() == 1) {
                    // Reloads from the server instead of removing the row locally, which also
                    // refreshes the have_address flag.
                    getAddressList();
                }
            }
        });
    }

    class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids; nothing here depends on a stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, so every view inside the row is set again
            // below.
            if (convertView == null) {
                convertView = LayoutInflater.from(AddressManageActivity.this).inflate(R.layout.item_address_manage, parent, false);
            }
            final AddressData.InfoBean bean = addressList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_consigner)).setText(bean.getConsigner());
            ((TextView) convertView.findViewById(R.id.tv_mobile)).setText(bean.getMobile());
            ((TextView) convertView.findViewById(R.id.tv_address)).setText(fullAddress(bean));
            // Only the exact string "1" shows the badge; null or any other value hides it. Setting
            // both states matters because a recycled row may still show the badge from a previous
            // address.
            convertView.findViewById(R.id.tv_default).setVisibility("1".equals(bean.getIs_default()) ? View.VISIBLE : View.GONE);
            // The listeners are replaced on every call, so a recycled row acts on its current bean
            // rather than an earlier one.
            convertView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", bean.getId());
                    // Request code 0 marks an edit; onActivityResult treats it the same as an add.
                    startActivityForResult(intent, 0);
                }
            });
            convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes right away by id, with no confirmation step, and the list refreshes
                    // only after the server replies.
                    deleteAddress(bean.getId());
                }
            });
            return convertView;
        }
    }
}
