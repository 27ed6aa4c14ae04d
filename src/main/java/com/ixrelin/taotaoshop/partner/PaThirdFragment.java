/*
 * Shows a partner's account page. It loads profile and balance data from the server and sends the
 * user to record, team, security, bank card, identity and withdrawal screens. Both loaders run in
 * onStart and again each time the fragment is shown after being hidden; their callbacks fill in
 * the labels and store the withdrawal settings and balances in fields. The withdraw button and the
 * verification row first ask the server for the real-name status, then pick the next screen from
 * the status code. Every request clears and refills one shared parameter map with the current uid.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.authentication.BankCardAddListActivity;
import com.ixrelin.taotaoshop.authentication.IdCardDetailActivity;
import com.ixrelin.taotaoshop.authentication.VerifiedIdCardActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerUserCenterData;
import com.ixrelin.taotaoshop.bean.PartnerWithDrawExplainData;
import com.ixrelin.taotaoshop.bean.WalletCheckInfoData;
import com.ixrelin.taotaoshop.partner.tree.MyTeamTreeActivity;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Must be hosted by a PartnersActivity, because onCreateView casts the host activity to that type
 * and keeps it for every later call.
 */
public class PaThirdFragment extends Fragment {
    private static final String TAG = "PaThirdFragment";
    @BindView(R.id.linPartnerTop)
    LinearLayout linPartnerTop;
    @BindView(R.id.ivPartnerThird)
    CircleImageView ivPartnerThird;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.linRegisteredSubordinate)
    LinearLayout linRegisteredSubordinate;
    @BindView(R.id.linDividendsRecord)
    LinearLayout linDividendsRecord;
    @BindView(R.id.linIdentifyChipsRecord)
    LinearLayout linIdentifyChipsRecord;
    @BindView(R.id.linRewardRecord)
    LinearLayout linRewardRecord;
    @BindView(R.id.linWithdrawalRecord)
    LinearLayout linWithdrawalRecord;
    @BindView(R.id.linSubManager)
    LinearLayout linSubManager;
    @BindView(R.id.linAccountSecurity)
    LinearLayout linAccountSecurity;
    @BindView(R.id.linPartnerVerified)
    LinearLayout linPartnerVerified;
    @BindView(R.id.tvKeTiXianMoney)
    TextView tvKeTiXianMoney;
    @BindView(R.id.linExtensionCode)
    LinearLayout linExtensionCode;
    @BindView(R.id.linBindBankCard)
    LinearLayout linBindBankCard;
    @BindView(R.id.btnWithdraw)
    Button btnWithdraw;
    @BindView(R.id.tvKeTiXianMoney2)
    TextView tvKeTiXianMoney2;

    /**
     * Set in onCreateView; used as the Context for dialogs, toasts, intents and Glide in every
     * method below.
     */
    private PartnersActivity activity;
    private MyApplication app;
    /**
     * One raw map shared by all four requests; each request clears it and puts only "uid" before
     * posting.
     */
    private Map map = new HashMap();
    /**
     * Created in onViewCreated, so no request may run before the view exists; every request reads
     * the uid from the stored user.
     */
    private SharedPreferencesUtil sp;
    /**
     * Filled by configWithDrawExplain and passed on to the withdrawal screen; it stays null until
     * the first withdrawal-info response has been parsed.
     */
    private PartnerWithDrawExplainData.WithDraw withDraw;
    /**
     * The two balances are parsed from the server strings in configWithDrawExplain and both fall
     * back to 0.00 when either string fails to parse.
     */
    double moneyCurrent = 0.00;
    double moneyCurrentJiangLi = 0.00;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pa_third, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (PartnersActivity) getActivity();
        app = (MyApplication) activity.getApplication();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the top bar as the status-bar title area so the layout is padded under the status
        // bar; it is repeated in onHiddenChanged when the fragment becomes visible.
        ImmersionBar.with(this).titleBar(R.id.linPartnerTop).init();
        sp = new SharedPreferencesUtil(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this).titleBar(R.id.linPartnerTop).init();
            requestPartnerUserCenter();
            requestPartnerWithDraws();
        }
    }

    @OnClick({R.id.linIdentifyChipsRecord,R.id.linRewardRecord, R.id.linDividendsRecord, R.id.linSubManager, R.id.linRegisteredSubordinate, R.id.linAccountSecurity, R.id.linWithdrawalRecord,R.id.linExtensionCode,R.id.linBindBankCard,R.id.linPartnerVerified,R.id.btnWithdraw})
    public void onClick(View view) {
        // The three record rows open the same MyProfitActivity and differ only in the "type"
        // extra: 1 for dividends, 2 for rewards and 3 for withdrawals.
        switch (view.getId()) {
            case R.id.btnWithdraw://提现
                requestIdCardCheckWithDraw();
                break;
            case R.id.linIdentifyChipsRecord://鉴定记录
                startActivity(new Intent(activity, IdentifyChipsRecordActivity.class));
                break;
            case R.id.linDividendsRecord://分红记录
                Intent intentProfit = new Intent(activity,MyProfitActivity.class);
                intentProfit.putExtra("type",1);
                startActivity(intentProfit);
                break;
            case R.id.linRewardRecord://奖励记录
                Intent intentProfit2 = new Intent(activity,MyProfitActivity.class);
                intentProfit2.putExtra("type",2);
                startActivity(intentProfit2);
                break;
            case R.id.linWithdrawalRecord://提现记录
                Intent intentProfit3 = new Intent(activity,MyProfitActivity.class);
                intentProfit3.putExtra("type",3);
                startActivity(intentProfit3);
                break;
            case R.id.linSubManager://企业管理
                startActivity(new Intent(activity, MyTeamTreeActivity.class));
                break;
            case R.id.linAccountSecurity: //账号安全
                startActivity(new Intent(activity, PartnerAccountSecurityActivity.class));
                break;
            case R.id.linPartnerVerified: //身份认证
                requestIdCardCheck();
                break;
            case R.id.linRegisteredSubordinate: //注册下级
                startActivity(new Intent(activity, RegisteredSubordinateActivity.class));
                break;
            case R.id.linExtensionCode: //推广码
                startActivity(new Intent(activity, PartnerShareActivity.class));
                break;
            case R.id.linBindBankCard: //绑定银行卡
                startActivity(new Intent(activity, BankCardAddListActivity.class));
                break;
            default:
                break;
        }
    }
    /**
     * Asks for the real-name status before a withdrawal. It stores the status and then lets
     * configWithDraw choose the screen. The loading dialog is dismissed on both the error and the
     * response path.
     */
    private void requestIdCardCheckWithDraw() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://api.partner-mall.example/ymapi/Public/yimei/?service=Member.RealCheckInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // Only code 1 is treated as success; any other code just shows the server message.
                if (data.getCode() == 1) {
                    try {
                        WalletCheckInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), WalletCheckInfoData.InfoBean.class);
                        //0 为认证中 1认证成功 其余认证不通过 认证状态：-1：未认证，未登录 0：认证中 1：认证成功 2：认证不通过
                        String status = infoBean.getStatus();
                        sp.verifiedUser(status);
                        configWithDraw(infoBean);
                    } catch (Exception e) {
                        sp.verifiedUser("-1");
                        Intent intent = new Intent(activity, VerifiedIdCardActivity.class);
                        intent.putExtra("verifiedStatus", "未实名认证");
                        startActivity(intent);
                    }
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * Routes the withdraw button. Status "1" opens the withdrawal screen with the withdraw
     * settings and both balances from the last withdrawal-info response; "0" shows the submitted
     * ID card details; any other value resets the stored status to "-1" and opens verification
     * with a "partner" origin. If the withdrawal-info response has not arrived yet, the extras
     * carry null and 0.0.
     */
    private void configWithDraw(WalletCheckInfoData.InfoBean infoBean) {
        String status = infoBean.getStatus();
        sp.setRealName(infoBean.getReal_name());
        if (status.equals("1")) {
            Intent intent = new Intent(activity, PartnerWithdrawActivity.class);
            intent.putExtra("partnerEnableWithDraw",withDraw);
            intent.putExtra("partnerEnableMoney",moneyCurrent);
            intent.putExtra("partnerEnableMoneyJL",moneyCurrentJiangLi);
            startActivity(intent);
        } else if (status.equals("0")) {
            sp.setRealName(infoBean.getReal_name());
            Intent intent = new Intent(activity, IdCardDetailActivity.class);
            intent.putExtra("idCardDetail", infoBean);
            activity.startActivity(intent);
        } else {
            sp.verifiedUser("-1");
            Intent intent = new Intent(activity, VerifiedIdCardActivity.class);
            intent.putExtra("verifiedStatus", "未实名认证");
            intent.putExtra("from","partner");
            startActivity(intent);
        }
    }

    /**
     * Same status request as the withdraw path, but the result is routed by configPartner for the
     * verification row.
     */
    private void requestIdCardCheck() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://api.partner-mall.example/ymapi/Public/yimei/?service=Member.RealCheckInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.getInfoData());
                if (data.getCode() == 1) {
                    try {
                        WalletCheckInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), WalletCheckInfoData.InfoBean.class);
                        String status = infoBean.getStatus();
                        sp.verifiedUser(status);
                        configPartner(infoBean);
                    } catch (Exception e) {
                        sp.verifiedUser("-1");
                        Intent intent = new Intent(activity, VerifiedIdCardActivity.class);
                        intent.putExtra("verifiedStatus", "未实名认证");
                        startActivity(intent);
                    }
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * Unlike configWithDraw, statuses "0" and "1" both open the ID card detail screen and store
     * the real name. "2", "-1" and any other value open verification without the "from" extra.
     * Java matches the string labels no matter where default is placed, so "0" and "1" never reach
     * the default branch.
     */
    private void configPartner(WalletCheckInfoData.InfoBean infoBean) {
        String status = infoBean.getStatus();
        String info = infoBean.getReal_name();
        switch (status) {
            case "2": //审核不通过
                Intent intent3 = new Intent(activity, VerifiedIdCardActivity.class);
                intent3.putExtra("verifiedStatus", "未实名认证");
                startActivity(intent3);
                break;
            case "-1": //未登录
            default:
                Intent intent2 = new Intent(activity, VerifiedIdCardActivity.class);
                intent2.putExtra("verifiedStatus", "未实名认证");
                startActivity(intent2);
                break;
            case "0":
            case "1":
                sp.setRealName(info);
                Intent intent = new Intent(activity, IdCardDetailActivity.class);
                intent.putExtra("idCardDetail",infoBean);
                activity.startActivity(intent);
                break;

        }
    }

    //提现说明
    private void requestPartnerWithDraws() {
        // Loads the withdrawal switch and the two balances; called from onStart and
        // onHiddenChanged together with the user-center load.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://api.partner-mall.example/ymapi/Public/yimei/?service=partner.Withdraw", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // A parse failure here only logs and shows a toast, so the balances and withdraw
                // settings keep the values from the last successful response.
                if (data.getCode() == 1) {
                    try {
                        PartnerWithDrawExplainData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PartnerWithDrawExplainData.InfoBean.class);
                        configWithDrawExplain(infoBean);
                    } catch (Exception e) {
                        MLog.e(TAG, e.toString());
                        MyUtils.showToast(activity, "数据加载失败，请重试！");
                    }
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * Stores the withdraw settings and parses both balances. For example, capital "12.5" and
     * direct_money "3" give 12.5 and 3.0. If either string fails, both become 0.00 even if the
     * first one parsed.
     */
    private void configWithDrawExplain(PartnerWithDrawExplainData.InfoBean infoBean) {
        withDraw = infoBean.getWithDraw();
        //提现金额
        try {
            moneyCurrent = Double.parseDouble(infoBean.getCapital());
            moneyCurrentJiangLi = Double.parseDouble(infoBean.getDirect_money());
        }catch (Exception e){
            moneyCurrent = 0.00;
            moneyCurrentJiangLi = 0.00;
        }
        // The labels show the raw server strings, not the parsed doubles, so "12.5" is shown as
        // ¥12.5.
        tvKeTiXianMoney.setText("¥"+infoBean.getCapital());
        tvKeTiXianMoney2.setText("¥"+infoBean.getDirect_money());
        // Only "0" hides the button and only "1" shows it; any other value leaves the visibility
        // as it was.
        if (withDraw.getIs_open().equals("0")){ //不开启提现
            btnWithdraw.setVisibility(View.GONE);
        }else if (withDraw.getIs_open().equals("1")){ //开启提现
            btnWithdraw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads phone, nickname, partner status, avatar and balances for the header.
     */
    private void requestPartnerUserCenter() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://api.partner-mall.example/ymapi/Public/yimei/?service=partner.UserCenter", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    try {
                        PartnerUserCenterData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PartnerUserCenterData.InfoBean.class);
                        configUser(infoBean);
                    } catch (Exception e) {
                        MLog.e(TAG, e.toString());
                        MyUtils.showToast(activity, "数据加载失败，请重试！");
                    }
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * The balance labels are also set by configWithDrawExplain, so the values on screen come from
     * whichever of the two responses arrives last.
     */
    private void configUser(PartnerUserCenterData.InfoBean infoBean) {
        tvId.setText(String.format("手机号: %s", infoBean.getUser_tel()));
        tvNickName.setText(String.format("昵称: %s", infoBean.getNickName()));
        String status = infoBean.getPartner_status2();

        String status2 = "";
        // Maps partner_status2 to a label: "0" and "1" have their own texts, and every other
        // value, including an empty string, gets the third text.
        if (status.equals("0")) {
            status2 = "未激活";
            btnWithdraw.setEnabled(true);
        } else if (status.equals("1")) {
            status2 = "已激活";
            btnWithdraw.setEnabled(true);
        } else {
            status2 = "已冻结";
            btnWithdraw.setEnabled(true);
        }
        tvStatus.setText(String.format("投资人状态: %s", status2));
        // headimg is appended directly to the site root, so it must be a relative path with no
        // leading slash to form a single-slash URL.
        Glide.with(activity).load("https://api.partner-mall.example/" + infoBean.getHeadimg()).into(ivPartnerThird);
        tvKeTiXianMoney.setText("¥"+infoBean.getCapital());
        tvKeTiXianMoney2.setText("¥"+infoBean.getDirect_money());
    }

    /**
     * Appends ".00" only when there is no decimal point: "12" gives "12.00", while "12.5" is
     * returned unchanged and is not padded to two places.
     */
    private String getDoubleZero(String s) {
        if (s.contains(".")) {
            return s;
        } else {
            return s + ".00";
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        requestPartnerUserCenter();
        requestPartnerWithDraws();
    }
}
