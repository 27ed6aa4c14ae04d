/*
 * Shows the user's saved bank cards in a list and lets them edit or delete one. The first list
 * comes in the launching intent. Later refreshes come from the Member.BankInfoLst endpoint and are
 * copied into the same list the adapter shows. Editing opens ChangeBankCardActivity with request
 * code 33, and a RESULT_OK return reloads the list. Deleting asks for confirmation in a dialog,
 * calls Member.BankDel, and reloads the list on success. Both requests share one parameter map and
 * show a loading dialog that each callback dismisses.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.BankCardRecordData;
import com.ixrelin.taotaoshop.bean.Data;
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

public class ManagerBankCardActivity extends BaseActivity {
    private static final String TAG = "ManagerBankCardActivity";
    @BindView(R.id.recyclerViewManagerBankCard)
    RecyclerView recyclerViewManagerBankCard;

    /**
     * List shared with the adapter. Refreshes clear and refill this same instance, so it must stay
     * the object the adapter was built with. onCreate replaces it with the intent extra.
     */
    private ArrayList<BankCardRecordData.InfoBean> infoBeanListTotal = new ArrayList<>();
    private ManagerBankCardAdapter managerBankCardAdapter;
    private String uid;
    private Dialog maBankCardDialog;
    /**
     * Request parameters reused by every call. Keys are overwritten but never removed, so an "id"
     * put by a delete is still sent with the list request that follows it.
     */
    private Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_bank_card);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        map = new HashMap();
        // The card list comes from the caller under "managerBankDataList" and replaces the empty
        // list created with the field.
        infoBeanListTotal = getIntent().getParcelableArrayListExtra("managerBankDataList");
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        managerBankCardAdapter = new ManagerBankCardAdapter(R.layout.item_manager_bank_card, infoBeanListTotal);
        recyclerViewManagerBankCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewManagerBankCard.setAdapter(managerBankCardAdapter);
        // Tapping a row opens the edit screen for that card. Code 33 is matched in
        // onActivityResult to reload the list.
        managerBankCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BankCardRecordData.InfoBean infoBean = (BankCardRecordData.InfoBean) adapter.getData().get(position);
                Intent intent = new Intent(ManagerBankCardActivity.this, ChangeBankCardActivity.class);
                intent.putExtra("changeBankCardItemData", infoBean);
                startActivityForResult(intent, 33);
            }
        });
        managerBankCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                BankCardRecordData.InfoBean bankItemData = (BankCardRecordData.InfoBean) adapter.getData().get(position);
                String bankName = bankItemData.getBank_name();
                String hideCardNo = hideCardNo(bankItemData.getBank_no());
                if (viewId == R.id.tvChangeBankName) {
                    Intent intent = new Intent(ManagerBankCardActivity.this, ChangeBankCardActivity.class);
                    intent.putExtra("changeBankCardItemData", bankItemData);
                    startActivityForResult(intent, 33);
                }
            }
        });
        // initCollageList swaps in a new adapter over the same list, with its own child-click
        // listener for edit and delete. The row-click listener is therefore read from the current
        // adapter first and set again on the replacement, or row taps would do nothing.
        OnItemClickListener onItemClick = managerBankCardAdapter.getOnItemClickListener();
        initCollageList(infoBeanListTotal);
        managerBankCardAdapter.setOnItemClickListener(onItemClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Back button, bound through ButterKnife; it closes the screen.
     */
    @OnClick({R.id.linLeftBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
        }
    }

    /*删除银行卡* */
    private void requestBankDelete(String id) {
        // Shows a loading dialog and posts uid and the card id to Member.BankDel. A response with
        // code 1 reloads the list; any other code only logs the response.
        Dialog dialog = MyDialogUtils.createLoadingDialog(ManagerBankCardActivity.this, "正在加载...");
        map.put("uid", uid);
        map.put("id", id);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.BankDel", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Both outcomes dismiss the loading dialog. A failed request leaves the list
                // unchanged and shows a timeout toast.
                dialog.dismiss();
                MyUtils.showToast(ManagerBankCardActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, new Object[]{data.string()});
                if (data.getCode() == 1) {
                    /*提交成功*/
                    requestBankList();
                }
            }

        });
    }

    /**
     * Reloads the cards for uid into infoBeanListTotal. Only a response with code 1 changes the
     * list. A non-empty result replaces the contents, and a missing or empty one clears them,
     * which is how the screen empties after the last card is deleted.
     */
    private void requestBankList() {
        Dialog dialog = MyDialogUtils.createLoadingDialog(ManagerBankCardActivity.this, "正在加载...");

        map.put("uid", uid);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.BankInfoLst", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ManagerBankCardActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Parsed before the code check, but the result is used only when code is 1.
                List<BankCardRecordData.InfoBean> infoBeanLists = GsonUtil.jsonToList(data.getInfoData(), BankCardRecordData.InfoBean.class);
                if (data.getCode() == 1) {
                    /*我的银行卡*/
                    if (infoBeanLists != null && infoBeanLists.size() > 0) {
                        // Clearing and refilling, rather than assigning a new list, keeps the
                        // adapter pointing at the data it shows.
                        infoBeanListTotal.clear();
                       
                        infoBeanListTotal.addAll(infoBeanLists);
                        managerBankCardAdapter.notifyDataSetChanged();
                    } else {
                        MLog.e(TAG, new Object[]{"删除完了!"});
                        MLog.e(TAG, new Object[]{(infoBeanLists == null ? 0 : infoBeanLists.size()) + "==="});
                        infoBeanListTotal.clear();
                        managerBankCardAdapter.notifyDataSetChanged();
                    }

                }
            }

        });
    }

    /**
     * Builds the adapter the screen actually uses and attaches child-click handling. The edit
     * button opens ChangeBankCardActivity just as a row tap does. The delete button first asks for
     * confirmation with a message such as "工商银行(*7890)的银行卡信息", then calls requestBankDelete with
     * the card id.
     */
    private void initCollageList(List<BankCardRecordData.InfoBean> infoBeans) {
        managerBankCardAdapter = new ManagerBankCardAdapter(R.layout.item_manager_bank_card, infoBeans);
        recyclerViewManagerBankCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewManagerBankCard.setAdapter(managerBankCardAdapter);
        managerBankCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                BankCardRecordData.InfoBean bankItemData = (BankCardRecordData.InfoBean) adapter.getData().get(position);
                String bankName = bankItemData.getBank_name();
                String hideCardNo = hideCardNo(bankItemData.getBank_no());
                switch (viewId) {
                    case R.id.tvChangeBankName:
                        Intent intent = new Intent(ManagerBankCardActivity.this, ChangeBankCardActivity.class);
                        intent.putExtra("changeBankCardItemData", bankItemData);
                        startActivityForResult(intent, 33);
                        break;
                    case R.id.tvDeleteBankName:
                        createMaBankCardDialog(view.getContext(), "确定删除", bankName + hideCardNo + "的银行卡信息", new DialogCancle() {
                            @Override
                            public void dialogCancle(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, new DialogPositive() {
                            @Override
                            public void dialogPositive(Dialog dialog, String data) {
                                dialog.dismiss();
                                requestBankDelete(bankItemData.getId());
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Masks a card number down to its last four characters in parentheses, e.g. "6222021234567890"
     * becomes "(*7890)". It needs at least four characters; a shorter string makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private String hideCardNo(String bankCardNo) {
        int length = bankCardNo.length();
        String substring = bankCardNo.substring(length - 4, length);
        String s = "(*" + substring + ")";
        return s;
    }

    /*删除的那个提示弹框*/
    private Dialog createMaBankCardDialog(Context context, String title, String data, DialogCancle dialogCancle, DialogPositive dialogPositive) {
        // Builds and shows a confirmation dialog with the given title and message, then routes its
        // two buttons to the callbacks, which decide whether to dismiss it. The confirm callback
        // also receives the message text.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_manager_bank_card, null);
        ConstraintLayout maBankCard = dialogView.findViewById(R.id.dialog_manager_bank_card_view);
        LinearLayout linCancle = maBankCard.findViewById(R.id.linLeft);
        LinearLayout linPositive = maBankCard.findViewById(R.id.linRight);
        TextView tv2DialogMaBankCard = maBankCard.findViewById(R.id.tv2DialogMaBankCard);
        TextView tv1DialogMaBankCard = maBankCard.findViewById(R.id.tv1DialogMaBankCard);

        tv1DialogMaBankCard.setText(title);
        tv2DialogMaBankCard.setText(data);

        maBankCardDialog = new Dialog(context, R.style.WalletDialogStyle1);
        maBankCardDialog.setCancelable(true);
        // The back key cancels the dialog but a tap outside does not, so the user must pick a
        // button or go back.
        maBankCardDialog.setCanceledOnTouchOutside(false);
        maBankCardDialog.setContentView(maBankCard, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        Window addAdressDialogWindow = maBankCardDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attr = addAdressDialogWindow.getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Width is 80% of the display width, e.g. a 1080 px display gives 864 px. Height follows
        // the content.
        attr.width = (int) (point.x * 0.8);
        attr.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        addAdressDialogWindow.setGravity(Gravity.CENTER);
        addAdressDialogWindow.setAttributes(attr);
        addAdressDialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);
        maBankCardDialog.show();

        // The listeners pass the maBankCardDialog field as it is at click time, which is the
        // dialog most recently created by this method.
        linCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCancle.dialogCancle(maBankCardDialog);
            }
        });
        linPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPositive.dialogPositive(maBankCardDialog, data);
            }
        });
        return maBankCardDialog;

    }

    /**
     * Callback for the cancel button. It receives the dialog so the caller can dismiss it.
     */
    public interface DialogCancle {
        void dialogCancle(Dialog dialog);
    }

    /**
     * Callback for the confirm button. It receives the dialog and the message text the dialog
     * showed.
     */
    public interface DialogPositive {
        void dialogPositive(Dialog dialog, String content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen (request 33) reloads the list. Cancelled
        // or other results leave it as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 33:
                    /*银行卡修改返回*/
                    requestBankList();
                    break;
                default:
                    break;
            }
        }
    }
}
