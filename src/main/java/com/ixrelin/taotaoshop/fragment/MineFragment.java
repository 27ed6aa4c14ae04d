/*
 * Shows the signed-in user's profile page. On each resume while logged in, it fetches the member
 * record, stores it through the shared-preferences wrapper, and fills in balance, coin, name,
 * avatar, level badge, orchard entry and unread-message badge. Taps on the bound rows open the
 * matching activities. The ID-card and wallet rows are the exception: they first query the
 * real-name check status and then route by that status. The top message bar is pushed below the
 * system status bar when the view is created and whenever the hidden state changes. Both server
 * calls share one parameter map and show a loading dialog until their callback runs.
 */
package com.ixrelin.taotaoshop.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cdc.dialogs.DialogUtils;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AboutUsActivity;
import com.ixrelin.taotaoshop.activity.AddressManageActivity;
import com.ixrelin.taotaoshop.activity.AssociatedOrchardActivity;
import com.ixrelin.taotaoshop.activity.BrowseRecordsActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.MemberList1Activity;
import com.ixrelin.taotaoshop.activity.MessageCentreActivity;
import com.ixrelin.taotaoshop.activity.MyCollectActivity;
import com.ixrelin.taotaoshop.activity.MyDataActivity;
import com.ixrelin.taotaoshop.activity.MyEvaluationActivity;
import com.ixrelin.taotaoshop.activity.MyOrderListActivity;
import com.ixrelin.taotaoshop.activity.MyTaoBiActivity;
import com.ixrelin.taotaoshop.activity.MyYuEActivity;
import com.ixrelin.taotaoshop.activity.SettingActivity;
import com.ixrelin.taotaoshop.authentication.BankCardAddListActivity;
import com.ixrelin.taotaoshop.authentication.IdCardDetailActivity;
import com.ixrelin.taotaoshop.authentication.VerifiedIdCardActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.bean.WalletCheckInfoData;
import com.ixrelin.taotaoshop.paotaogy.activity.LoginActivity;
import com.ixrelin.taotaoshop.partner.PartnersActivity;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.CircleImageView;
import com.ixrelin.taotaoshop.wallet.MyWalletActivity;
import com.ixrelin.taotaoshop.wallet.VerifiedIdCardWalletActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Must be hosted by MainActivity, whose Application must be MyApplication; both are cast without
 * checks in onCreateView, and MainActivity.showTips reports failed profile loads.
 */
public class MineFragment extends Fragment {
    /**
     * Log tag passed to MLog in requestIdCardCheck.
     */
    private final static String TAG = "MineFragment";
    private MyApplication app;
    private MainActivity activity;
    /**
     * Created in init, which onViewCreated calls, so onResume and the click handlers depend on the
     * view having been created first.
     */
    private SharedPreferencesUtil sp;
    /**
     * Reused by getMemberInfo and requestIdCardCheck; each clears it and puts only "uid" before
     * posting.
     */
    private Map map;//post方法的Map集合参数
    private static final int READ_PHONE_STATE_PERMISSION = 256;

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.mine_iv_head)
    CircleImageView mMineIvHead;
    @BindView(R.id.mine_tv_name)
    TextView mMineTvName;
    @BindView(R.id.mine_tv_tel)
    TextView mMineTvTel;
    @BindView(R.id.iv_user_level)
    ImageView mIvUserLevel;
    @BindView(R.id.mine_tv_balance)
    TextView mMineTvBalance;
    @BindView(R.id.mine_tv_taobi)
    TextView mine_tv_taobi;
    @BindView(R.id.ll_my_yu_e)
    LinearLayout llMyYuE;
    @BindView(R.id.ll_my_orchard)
    LinearLayout llMyOrchard;
    @BindView(R.id.ll_my_taobi)
    LinearLayout ll_my_taobi;


    @BindView(R.id.rl_associated_orchard)
    RelativeLayout rlAssociatedOrchard;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_my_partners)
    RelativeLayout rlMyPartners;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.rl_my_collect)
    RelativeLayout rlMyCollect;
    @BindView(R.id.rl_my_evaluation)
    RelativeLayout rlMyEvaluation;
    @BindView(R.id.rl_my_address)
    RelativeLayout rlMyAddress;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlUs;

    @BindView(R.id.rl_advertisement)
    RelativeLayout rl_advertisement;
    @BindView(R.id.ll_haveguoyuan)
    LinearLayout llhaveguoyuan;
    @BindView(R.id.rlIdCard)
    RelativeLayout rlIdCard;
    @BindView(R.id.rlBankCard)
    RelativeLayout rlBankCard;


    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.rl_if_read)
    RelativeLayout rlIfRead;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;

    private DialogUtils dialogUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fills every @BindView field and wires onClick; the fields stay null until this runs.
        ButterKnife.bind(this, view);
        // activity and app are kept for later callbacks, which need a Context after the request
        // returns.
        activity = (MainActivity) getActivity();
        app = (MyApplication) activity.getApplication();

        dialogUtils = new DialogUtils(activity);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 适配全面屏 起始高度变成状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin equals the status bar height in pixels; for example, a 63 px status
            // bar gives rlMsg a 63 px margin, so the message bar sits below it.
            lp.setMargins(0, getStatusBarHeight(activity), 0, 0);
            rlMsg.setLayoutParams(lp);
        }
        // init must follow binding and the activity cast, because it builds sp from activity.
        init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again: the application's category id is
        // reset to an empty string.
        if (!hidden) {
            app.setCategory_id("");
        }
        // 适配全面屏 起始高度变成状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs on both hide and show, and unlike onViewCreated it adds 10 extra pixels; with a
            // 63 px status bar the margin becomes 73 px.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This callback can arrive before onCreateView has stored activity, so the host is
            // looked up again here.
            if (activity == null) {
                activity = (MainActivity) getActivity();
            }
            lp.setMargins(0, getStatusBarHeight(activity) + 10, 0, 0);
            // rlMsg is null until ButterKnife binds the views, so the margin is skipped in that
            // case.
            if (rlMsg != null) {
                rlMsg.setLayoutParams(lp);
            }
        }
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Asks the platform's own "android" package for its status_bar_height dimension;
        // getIdentifier returns 0 when the resource does not exist.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the identifier is 0 the method returns 0, and the callers then place the bar with no
        // status-bar offset (or just the extra 10 px).
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void init() {
        map = new HashMap();
        sp = new SharedPreferencesUtil(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile data is refreshed on every resume, but only for a logged-in user; otherwise the
        // views keep their layout defaults.
        if (sp.isLogin()) {
            getMemberInfo();
        }
    }

    /**
     * 获取用户详细信息
     */
    private void getMemberInfo() {
        // Clears values from any earlier request that used the shared map.
        map.clear();
        map.put("uid", sp.getUser().getUid());
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetMemberInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
            }
            @Override
            public void onResponse(Data bean) {
                dialog.dismiss();
                // Code 1 means success; any other code shows the server's message instead.
                if (bean.getCode() == 1) {
                    User.InfoBean info = GsonUtil.GsonToBean(bean.getInfoData(), User.InfoBean.class);
                    // The stored user is cleared first and then rewritten from the freshly fetched
                    // info, so later sp.getUser() calls see the server's current values.
                    sp.logout();
                    sp.onLoginSuccess(info);
                    String balance = info.getBalance();//余额
                    String coin = info.getCoin();//陶币
                    String nick_name = info.getNick_name();//用户名
                    String user_level = info.getUser_level();//用户等级
                    String user_headimg = info.getUser_headimg();//用户头像
                    info.getUser_tel();
                    info.getUser_name();
                    String msg_nums = info.getMsg_number();//消息条数
                    String is_guoyuan = info.getIs_guoyuan();//0没成为果园
                    DecimalFormat df = new DecimalFormat("0.00");//取两位小数点
                    // Only the exact string "0" hides the orchard row; any other value, including
                    // null, shows it.
                    if ("0".equals(is_guoyuan)) {
                        llMyOrchard.setVisibility(View.GONE);
                    } else {
                        llMyOrchard.setVisibility(View.VISIBLE);
                    }
                    // The balance is parsed and shown with exactly two decimals: "12.5" becomes
                    // "12.50" and "3" becomes "3.00". An empty or null balance shows "0.00".
                    if (!TextUtils.isEmpty(balance) && balance != null) {
                        double v = Double.parseDouble(balance);
                        mMineTvBalance.setText(df.format(v));
                    } else {
                        mMineTvBalance.setText("0.00");
                    }
                    // Coin is shown as the raw string, with "0" shown when it is empty or null.
                    if (!TextUtils.isEmpty(coin) && coin != null) {
                        mine_tv_taobi.setText(coin);
                    } else {
                        mine_tv_taobi.setText("0");
                    }
                    mMineTvName.setText(nick_name);
                    Glide.with(activity).load("" + user_headimg).into(mMineIvHead);
                    // The ordinary level is shown as text in mMineTvTel with the badge hidden. The
                    // three other known levels hide that text and show badge images member1,
                    // member2 and member3. Any other level string leaves both views as they were.
                    if ("普通会员".equals(user_level)) {
                        mMineTvTel.setVisibility(View.VISIBLE);
                        mIvUserLevel.setVisibility(View.GONE);
                        mMineTvTel.setText(user_level);
                    } else if ("金牌会员".equals(user_level)) {
                        mMineTvTel.setVisibility(View.GONE);
                        mIvUserLevel.setVisibility(View.VISIBLE);
                        mIvUserLevel.setImageResource(R.mipmap.member1);
                    } else if ("金牌主管".equals(user_level)) {
                        mMineTvTel.setVisibility(View.GONE);
                        mIvUserLevel.setVisibility(View.VISIBLE);
                        mIvUserLevel.setImageResource(R.mipmap.member2);
                    } else if ("金牌经理".equals(user_level)) {
                        mMineTvTel.setVisibility(View.GONE);
                        mIvUserLevel.setVisibility(View.VISIBLE);
                        mIvUserLevel.setImageResource(R.mipmap.member3);
                    }
                    // "0" hides the unread badge; any other value, even empty or null, shows the
                    // badge with that text.
                    if ("0".equals(msg_nums)) {
                        rlIfRead.setVisibility(View.GONE);
                    } else {
                        rlIfRead.setVisibility(View.VISIBLE);
                        tvMessageNum.setText(msg_nums);
                    }
                } else {
                    // Server-side failure text is shown through the host activity rather than as a
                    // toast.
                    activity.showTips(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler serves every listed id. Most ids open an activity directly; the ID-card and
     * wallet rows go through requestIdCardCheck instead.
     */
    @OnClick({R.id.iv_setting, R.id.rlBankCard, R.id.rlIdCard, R.id.mine_iv_head, R.id.ll_my_yu_e, R.id.ll_my_orchard, R.id.ll_my_taobi, R.id.rl_associated_orchard, R.id.rl_my_wallet,
            R.id.rl_my_partners, R.id.rl_share, R.id.rl_my_order, R.id.rl_my_collect, R.id.rl_my_evaluation, R.id.rl_my_address, R.id.rl_about_us,
            R.id.rl_advertisement, R.id.rl_msg})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_setting:
                intent = new Intent(activity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_iv_head:
                intent = new Intent(activity, MyDataActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_yu_e:
                intent = new Intent(activity, MyYuEActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_taobi:
                intent = new Intent(activity, MyTaoBiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_orchard:
                // The orchard entry opens LoginActivity from the paotaogy package.
                intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_associated_orchard:
                intent = new Intent(activity, AssociatedOrchardActivity.class);
                startActivity(intent);
                break;

            case R.id.rlIdCard:
                // Type 1 tells requestIdCardCheck to route with configAuth.
                requestIdCardCheck(1);
                break;
            case R.id.rlBankCard:
                // The bank-card row opens its list directly, with no status check.
                intent = new Intent(activity, BankCardAddListActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_my_wallet:
                // Type 3 tells requestIdCardCheck to route with configWallet.
                requestIdCardCheck(3);
                break;
            case R.id.rl_my_partners:
                intent = new Intent(activity, PartnersActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_share:
                intent = new Intent(activity, MemberList1Activity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_order:
                intent = new Intent(activity, MyOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_collect:
                intent = new Intent(activity, MyCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_evaluation:
                intent = new Intent(activity, MyEvaluationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_address:
                intent = new Intent(activity, AddressManageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about_us:
                intent = new Intent(activity, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_advertisement:
                intent = new Intent(activity, BrowseRecordsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_msg:
                startActivity(new Intent(activity, MessageCentreActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Posts the user's uid to the real-name check service, then routes by the returned status.
     * Type 1 sends the result to configAuth and type 3 to configWallet; other types only store the
     * status. Network errors show a timeout toast and open nothing.
     */
    private void requestIdCardCheck(final int type) {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        map.put("uid", sp.getUser().getUid());
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.RealCheckInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data bean) {
                dialog.dismiss();
                // Logs the raw info payload before parsing, which helps when the parse below
                // fails.
                MLog.e(TAG, bean.getInfoData());
                if (bean.getCode() == 1) {
                    try {
                        WalletCheckInfoData.InfoBean item = GsonUtil.GsonToBean(bean.getInfoData(), WalletCheckInfoData.InfoBean.class);
                        String s = item.getStatus();//0审核中；1已通过；2审核未通过
                        // The status is saved before routing, so both configAuth and configWallet
                        // run with the preference already updated.
                        sp.verifiedUser(s);
                        if (type == 1) {
                            configAuth(item);
                        } else if (type == 3) {
                            configWallet(item);
                        }
                    } catch (Exception e) {
                        // Any exception thrown while parsing or routing lands here and is handled
                        // as "no verification record". A null status from configAuth's or
                        // configWallet's switch is one such case.
                        MLog.e(TAG, e.getLocalizedMessage());
                        //未验证
                        if (type == 1) {
                            Intent intent = new Intent(activity, VerifiedIdCardActivity.class);
                            intent.putExtra("verifiedStatus", "未实名认证");
                            startActivity(intent);
                        } else if (type == 3) {
                            // Only the wallet path records "-1" as the status; the ID-card path
                            // leaves the stored value unchanged.
                            sp.verifiedUser("-1");
                            Intent intent = new Intent(activity, VerifiedIdCardWalletActivity.class);
                            intent.putExtra("verifiedStatus", "未实名认证");
                            startActivity(intent);
                        }
                    }
                } else {
                    // A non-success code shows the server's message as a toast and opens nothing.
                    MyUtils.showToast(activity, bean.getMsg());
                }
            }
        });
    }

    /**
     * Routes the ID-card row by status. Pending and approved records both open the detail screen
     * with the parsed item. A rejected record opens the verification form with the item so it can
     * be resubmitted. Each of these cases saves the real name first.
     */
    private void configAuth(WalletCheckInfoData.InfoBean item) {
        String s = item.getStatus();
        String realName = item.getReal_name();
        // A status other than "0", "1" or "2" matches no case, so no screen opens.
        switch (s) {
            case "0":
            case "1"://0审核中；1已通过；2审核未通过
                sp.setRealName(realName);
                Intent intent1 = new Intent(activity, IdCardDetailActivity.class);
                intent1.putExtra("idCardDetail", item);
                activity.startActivity(intent1);
                break;
            case "2"://0审核中；1已通过；2审核未通过
                sp.setRealName(realName);
                Intent intent = new Intent(activity, VerifiedIdCardActivity.class);
                intent.putExtra("idCardDetail", item);
                activity.startActivity(intent);
                break;
        }
    }


    /**
     * Routes the wallet row by status. Each case opens either MyWalletActivity with a hasVerified
     * extra or VerifiedIdCardWalletActivity with a verifiedStatus extra.
     */
    private void configWallet(WalletCheckInfoData.InfoBean item) {
        String s = item.getStatus();
        String realName = item.getReal_name();
        switch (s) {
            case "0":
                // A pending review still opens the wallet, but its hasVerified extra is the
                // pending text rather than "yes", and the real name is not saved.
                Intent intent1 = new Intent(activity, MyWalletActivity.class);
                intent1.putExtra("hasVerified", "审核中");
                startActivity(intent1);
                break;
            case "1"://0审核中；1已通过；2审核未通过
                // Only the approved case saves the real name before opening the wallet with
                // hasVerified "yes".
                sp.setRealName(realName);
                Intent intent = new Intent(activity, MyWalletActivity.class);
                intent.putExtra("hasVerified", "yes");
                startActivity(intent);
                break;
            case "2"://0审核中；1已通过；2审核未通过
                // A rejected record opens the wallet verification form and passes the item as
                // verifiedItem so the earlier submission is available there.
                intent = new Intent(activity, VerifiedIdCardWalletActivity.class);
                intent.putExtra("verifiedStatus", "审核未通过");
                intent.putExtra("verifiedItem", item);
                startActivity(intent);
                break;
            default:
                //未验证
                sp.verifiedUser("-1");
                intent = new Intent(activity, VerifiedIdCardWalletActivity.class);
                intent.putExtra("verifiedStatus", "未实名认证");
                startActivity(intent);
                break;
        }
    }

}
