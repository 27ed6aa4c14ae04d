/*
 * Shows the signed-in user's wallet. On create and on each restart it posts the stored uid to the
 * wallet endpoint while a loading dialog is shown. The info payload then fills the totals, the
 * friend-recharge banner and the user's own recharge list. enableWithDraw is set by showBalance
 * from each response and shared by the withdraw button, the list adapter and item clicks, so it
 * stays 0.0 until a response succeeds. Bill, recharge and withdraw are gated on the hasVerified
 * value from the launching intent.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.MyWalletData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**   我的钱包-界面
 */

public class MyWalletActivity extends BaseActivity {

	private static final String TAG = "MyWalletActivity";
	/**
	 * Reads the saved user for uid, and receives the customer-service phone from each successful
	 * response.
	 */
	private SharedPreferencesUtil sp ;
	@BindView(R.id.recyclerViewMessage) RecyclerView recyclerViewMessage  ;//消息列表
	@BindView(R.id.tvTotalAmount) TextView tvTotalAmount  ;//总充值+返利
	@BindView(R.id.tvTotalRebate) TextView tvTotalRebate  ;//总返利
	@BindView(R.id.tvTotalWithDraw) TextView tvTotalWithDraw  ;//可提现
	@BindView(R.id.tvHasRecharge) TextView tvHasRecharge  ;//400人已充值
	@BindView(R.id.tv2Time) TextView tv2Time  ;//充值时间
	@BindView(R.id.tv1Phone) TextView tv1Phone  ;//充值手机号
	@BindView(R.id.superBtnWithDraw) SuperButton superBtnWithDraw  ;//提现按钮
	@BindView(R.id.linTotalWithDraw) LinearLayout linTotalWithDraw  ;//可提现-线性布局
	@BindView(R.id.constMessage) ConstraintLayout constMessage  ;//充值好友布局

	/**
	 * Read once in onCreate and sent as the only parameter of every wallet request.
	 */
	private String uid;
	/**
	 * Reused for every request; requestMyWallet clears it first so only the current uid is posted.
	 */
	private Map map=new HashMap<String ,String>()  ;
	/**
	 * Last parsed wallet payload, replaced on each successful response.
	 */
	private MyWalletData.InfoBean infoBean ;
	/**
	 * Withdrawable amount from the latest response; showBalance writes it before the adapter is
	 * built, and item clicks and the withdraw intent read it.
	 */
	private double enableWithDraw = 0.0 ;
	/**
	 * Overwritten in onCreate by the "hasVerified" intent extra; onClick compares it with "no" and
	 * with the under-review string.
	 */
	private String hasVerified = "no" ;//是否实名认证
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet);
		// Must follow setContentView, because the generated binding looks views up in the window;
		// the @BindView fields stay null until this runs.
		ButterKnife.bind(this);
		// Pads the top bar constTop for the status bar via ImmersionBar.
		ImmersionBar.with(this).titleBar(R.id.constTop).init()	;
		sp = new SharedPreferencesUtil(MyWalletActivity.this);
		// uid has to be set before the first requestMyWallet below, which posts it.
		uid = sp.getUser().getUid();
		hasVerified = getIntent().getStringExtra("hasVerified") ;
		// The layout manager is set here so that each later request only needs to swap the
		// adapter.
		recyclerViewMessage.setLayoutManager(new LinearLayoutManager(this));
		requestMyWallet() ;
	}

	@Override
	protected void onRestart() {
		// onCreate does not run again when the activity returns from a stopped state, so the
		// wallet is reloaded here to show totals changed on other screens.
		super.onRestart();
		//界面重启
		requestMyWallet() ;
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@OnClick({R.id.linLeftBack,R.id.linRight,R.id.linMiddle,R.id.linShowRate,R.id.superBtnRecharge,R.id.superBtnWithDraw
			,R.id.constShare,R.id.constMessage})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.linLeftBack://返回
				finish();
				break;
			case R.id.constShare://分享好友返利比
				startActivity(new Intent(MyWalletActivity.this,ExtensionActivity.class));
				break;
			case R.id.linRight: //账单明细
				// Same three-way gate as recharge and withdraw: "no" shows a dialog whose button
				// opens VerifiedActivity, the under-review string only shows a wait notice, and
				// any other value opens the screen.
				if (hasVerified.equals("no")){
					MyUtils.showDialog2(MyWalletActivity.this, "请先实名认证!", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MyWalletActivity.this, VerifiedActivity.class));
							dialog.dismiss();
						}
					});
				}else if(hasVerified.equals("审核中")){//正在审核中
					MyUtils.showDialog2(MyWalletActivity.this, "实名认证还在审核中,请耐心等待!" );
				}else{
					startActivity(new Intent(MyWalletActivity.this, BillActivity.class));
				}

				break;
			case R.id.linShowRate://展示返利比
				startActivity(new Intent(MyWalletActivity.this, ShowRateActivity.class));
				break;
			case R.id.superBtnRecharge://充值
				if (hasVerified.equals("no")){
					MyUtils.showDialog2(MyWalletActivity.this, "请先实名认证!", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MyWalletActivity.this, VerifiedActivity.class));
							dialog.dismiss();
						}
					});
				}else if(hasVerified.equals("审核中")){//正在审核中
					MyUtils.showDialog2(MyWalletActivity.this, "实名认证还在审核中,请耐心等待!" );
				}else{
					startActivity(new Intent(MyWalletActivity.this, RechargeActivity.class));
				}
				break;
			case R.id.superBtnWithDraw://提现
				if (hasVerified.equals("no")){
					MyUtils.showDialog2(MyWalletActivity.this, "请先实名认证!", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MyWalletActivity.this, VerifiedActivity.class));
							dialog.dismiss();
						}
					});
				}else if(hasVerified.equals("审核中")){//正在审核中
					MyUtils.showDialog2(MyWalletActivity.this, "实名认证还在审核中,请耐心等待!" );
				}else{
					Intent intent = new Intent(MyWalletActivity.this, WithdrawActivity.class);
					intent.putExtra("from","myWallet");
					// Sent as a double extra, taken from the last showBalance; it is still 0.0 if
					// no response has succeeded yet.
					intent.putExtra("enableWithDraw",enableWithDraw);
					startActivity(intent);
				}
				break;
			case R.id.constMessage://近期充值成功充值看好友
				startActivity(new Intent(MyWalletActivity.this, RechargeRecordActivity.class));
				break;

		}
	}
	/**
	 * 	 查询我的钱包信息
	 * **/
	private void requestMyWallet() {
		// Shown before posting and dismissed first in both the error and the response callback.
		final Dialog dialog = MyDialogUtils.createLoadingDialog(MyWalletActivity.this,"正在加载...");
		// Clearing keeps a single "uid" entry even though the map lives across requests.
		map.clear() ;
		map.put("uid",uid);
		OKHttp3Util.postAsyn("https://app.example/ymapi/Public/yimei/?service=Deposit.MyWallet", map, new OKHttp3Util.ResultCallback(){
			@Override
			public void onError(Request request, Exception e) {
				dialog.dismiss();
				MyUtils.showToast(MyWalletActivity.this,"网络请求超时，请重试！");
			}
			@Override
			public void onResponse(Data data) {
				dialog.dismiss();
				// Code 1 means success; any other code shows the server's msg as a toast and
				// leaves the screen unchanged.
				if (data.getCode() == 1){
					// Any exception while parsing or filling views, including one from
					// setNewChargePhone, ends in the "no data" toast; views filled before the
					// throw keep their new values.
					try {
						infoBean= GsonUtil.GsonToBean(data.getInfoData(),MyWalletData.InfoBean.class) ;
						// Saved only when non-empty, so an empty value never replaces a stored
						// phone.
						if (infoBean.getKefu() !=null && infoBean.getKefu().length() > 0){
							sp.setKefuPhone(infoBean.getKefu());
						}
						//近期好友充值判断是否显示
						if(infoBean.getHas_recharge().equals("0")){
							// A count of "0" hides the banner; otherwise a count such as "400"
							// becomes "400人已充值" next to the newest recharge's time and masked
							// phone.
							constMessage.setVisibility(View.GONE);
						}else{
							constMessage.setVisibility(View.VISIBLE);
							tvHasRecharge.setText(infoBean.getHas_recharge()+"人已充值");
							tv2Time.setText(infoBean.getNew_recharge().getAdd_time()+"充值");
							tv1Phone.setText(setNewChargePhone(infoBean.getNew_recharge()));
						}
						//总余额
						showBalance(infoBean);
						//我的充值记录
						if (infoBean.getMy_recharge().size() == 0){
							// An empty my_recharge list hides the RecyclerView instead of setting
							// an adapter.
							recyclerViewMessage.setVisibility(View.GONE);
						}else {
							recyclerViewMessage.setVisibility(View.VISIBLE);
							// showBalance ran just above, so the adapter gets this response's
							// withdrawable amount rather than the previous one.
							RechargeResultRecordAdapter adapter = new RechargeResultRecordAdapter(R.layout.item_wallet_charge,infoBean.getMy_recharge(),enableWithDraw) ;
							recyclerViewMessage.setAdapter(adapter);
							adapter.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
									//点击事件
									MyWalletData.MyRecharge myRecharge = (MyWalletData.MyRecharge) adapter.getData().get(position);
									// A failed-review record opens RechargeChangeActivity with the
									// record as an extra; a record with withdraw_status 1 opens
									// withdraw only while the balance is positive; other taps do
									// nothing.
									if (myRecharge.getRemark().equals("审核失败")){//需要重新修改上传图片
										Intent intent = new Intent(MyWalletActivity.this,RechargeChangeActivity.class);
										intent.putExtra("RechargeChangeActivity",myRecharge ) ;
										startActivity(intent);
									}else if(myRecharge.getWithdraw_status() == 1 && enableWithDraw > 0){//直接提现
										Intent intent = new Intent(MyWalletActivity.this, WithdrawActivity.class);
										intent.putExtra("from","myWallet");
										intent.putExtra("enableWithDraw",enableWithDraw);
										startActivity(intent);
									}
								}
							});
						}
					}catch (Exception e){
						MyUtils.showToast(MyWalletActivity.this,"暂无数据!");
					}
				}else{
					MyUtils.showToast(MyWalletActivity.this,data.getMsg());
				}
			}
		});
	}
	/**   显示余额及可提现金额
	 */
	private void showBalance(MyWalletData.InfoBean infoBean) {
		// Both totals come from the response and are formatted by DoubleUtil before display.
		tvTotalAmount.setText(DoubleUtil.getDouble(infoBean.getTotal_amount()));
		tvTotalRebate.setText(DoubleUtil.getDouble(infoBean.getTotal_rebate()));
		// Stored in the field so the adapter, item clicks and the withdraw intent all see this
		// value.
		enableWithDraw = infoBean.getEnable() ;
		// A positive amount shows the formatted value, reveals the row and makes the button
		// clickable with one fill color; zero or less shows "0.00" and makes it unclickable with a
		// second fill color.
		if (enableWithDraw > 0){
			tvTotalWithDraw.setText(DoubleUtil.getDoubleFromDouble(enableWithDraw));
			linTotalWithDraw.setVisibility(View.VISIBLE);
			superBtnWithDraw.setClickable(true);
			SuperButton button = superBtnWithDraw.setShapeSolidColor(Color.parseColor("#DC6F48"));
			button.setUseShape();
		}else{
			tvTotalWithDraw.setText("0.00");
			// Unclickable means taps do not reach the withdraw case in onClick.
			superBtnWithDraw.setClickable(false);
			SuperButton button1 = superBtnWithDraw.setShapeSolidColor(Color.parseColor("#D8D8D8"));
			button1.setUseShape();
		}
	}
	/**   隐藏近期好友充值手机号中间四位
	 */
	private String setNewChargePhone(MyWalletData.NewRecharge newRecharge){
		String phone =newRecharge.getUser_tel();
		// Keeps characters 0–2 and from index 7 on, masking 3–6, e.g. "13812345678" gives
		// "138****5678"; fewer than 7 characters throws StringIndexOutOfBoundsException, which the
		// caller's catch handles.
		String newPhone = phone.substring(0,3)+"****"+phone.substring(7,phone.length());
		return newPhone ;
	}
}
