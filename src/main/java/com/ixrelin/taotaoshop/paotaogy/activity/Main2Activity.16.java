package com.ixrelin.taotaoshop.paotaogy.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.bean.KaiKenBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ZhongZhiBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import java.util.Map;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener,View.OnClickListener {
	private TextView tv_addnum;
	private RelativeLayout main;
	private ImageView iv_wodecangku;
	private int imageWidth,imageHeight;//图片的宽高
	private PathMeasure mPathMeasure;
	//贝塞尔曲线中间过程的点的坐标
	private float[] mCurrentPosition;
	
	private Map<String,String> map;
	//储存园id
	private int gardenId;
	//储存当前选择门店id
	private int storeId;
	private void showKaiKenDialog(final int landid,final FrameLayout frameLayout,final ImageView iv_garden) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_kai_ken, null);
		final Dialog dialog = MyDialogUtils.showChosedDialog(this, v, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		final EditText et_count = (EditText) v.findViewById(R.id.et_count);
		tv_sure.setTypeface(MyApplication.hwhp);
		TextView tv_landNo = (TextView) v.findViewById(R.id.tv_landNo);
		tv_landNo.setText(String.valueOf(landid));
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(et_count.getText().toString().trim())) {
					MyUtils.showToast(Main2Activity.this, "请输入蟠桃数量");
					return;
				}
				//开垦当前园的土地
				//清空map
				map.clear();
				//添加园id
				map.put("gardenId", String.valueOf(gardenId));
				//添加当前地编号
				map.put("landNo", String.valueOf(landid));
				//添加数量
				map.put("count", et_count.getText().toString().trim());
				//添加当前选择门店id
				map.put("storeId", String.valueOf(storeId));

				MLog.e("Main2Activity", "gardenId="+gardenId);
				MLog.e("Main2Activity", "landNo="+String.valueOf(landid));
				MLog.e("Main2Activity", "count="+et_count.getText().toString().trim());
				MLog.e("Main2Activity", "storeId="+storeId);
				
				//从本地获取token
				final String token = SPrefUtil.getString(Main2Activity.this, "token","111");
				if(!token.equals("111")) {
					final Dialog progressDialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");

					//发送请求
					OKHttp3Util.postAsyn("http://app.orchard.example/api/HomePage/OpenLand" , token ,map, new OKHttp3Util.ResultCallback<KaiKenBean>() {
						@Override
						public void onError(Request request, Exception e) {
							MLog.e("Main2Activity", "请求失败=" + e.toString());
							MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(KaiKenBean bean) {
							MLog.e("Main2Activity","请求成功="+bean.toString());
							progressDialog.dismiss();
							if(bean.getCode()==1) {
								//刷新数据
								getMain(0, null, null);
								dialog.dismiss();
							}else if(bean.getCode()==3) {
								MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
								SPrefUtil.setString(Main2Activity.this, "token", "111");
								MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
							}else {
								MyUtils.showToast(Main2Activity.this, bean.getMessage());
							}
						}
					});
				}
			}
		});
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	
	private void showZhongZhiDialog(final int landNo,final int landid) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_zhong_zhi, null);
		final Dialog dialog = MyDialogUtils.showChosedDialog(this, v, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		final EditText et_count = (EditText) v.findViewById(R.id.et_count);
		tv_sure.setTypeface(MyApplication.hwhp);
		TextView tv_landNo = (TextView) v.findViewById(R.id.tv_landNo);
		tv_landNo.setText(String.valueOf(landNo));
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(et_count.getText().toString().trim())) {
					MyUtils.showToast(Main2Activity.this, "请输入种子数量");
					return;
				}
				//种植当前园的土地
				//清空map
				map.clear();
				//添加园id
				map.put("gardenId", String.valueOf(gardenId));
				//添加当前地id
				map.put("landId", String.valueOf(landid));
				//添加当前地编号
				map.put("landNo", String.valueOf(landNo));
				//添加种子数量
				map.put("count", et_count.getText().toString().trim());
				//添加当前选择门店id
				map.put("storeId", String.valueOf(storeId));
				//从本地获取token
				final String token = SPrefUtil.getString(Main2Activity.this, "token","111");
				if(!token.equals("111")) {
					final Dialog progressDialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");
					
					//发送请求
					OKHttp3Util.postAsyn("http://app.orchard.example/api/HomePage/PlantTree" ,token,map, new OKHttp3Util.ResultCallback<ZhongZhiBean>() {
						@Override
						public void onError(Request request, Exception e) {
							MLog.e("Main2Activity", "请求失败=" + e.toString());
							MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(ZhongZhiBean bean) {
							MLog.e("Main2Activity","请求成功="+bean.toString());
							progressDialog.dismiss();
							if(bean.getCode()==1) {
								dialog.dismiss();
								MyUtils.showToast(Main2Activity.this, "种了"+et_count.getText().toString().trim()+"颗蟠桃啦");
								//刷新数据
								getMain(0, null, null);
							}else if(bean.getCode()==3) {
								MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
								SPrefUtil.setString(Main2Activity.this, "token", "111");
								MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
							}else {
								MyUtils.showToast(Main2Activity.this, bean.getMessage());
							}
						}
					});
				}
			}
		});
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	private void showShiFeiDialog(final FrameLayout frameLayout,final int landNo,final int landid) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_shi_fei, null);
		final Dialog dialog = MyDialogUtils.showChosedDialog(this, v, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		final EditText et_count = (EditText) v.findViewById(R.id.et_count);
		tv_sure.setTypeface(MyApplication.hwhp);
		TextView tv_landNo = (TextView) v.findViewById(R.id.tv_landNo);
		tv_landNo.setText(String.valueOf(landNo));
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(et_count.getText().toString().trim())) {
					MyUtils.showToast(Main2Activity.this, "请输入甘露数量");
					return;
				}
				//施肥
				//清空map
				map.clear();
				//添加地id
				map.put("landId", String.valueOf(landid));
				//添加施肥数量
				map.put("count", et_count.getText().toString().trim());
				//添加当前选择门店id
				map.put("storeId", String.valueOf(storeId));
				//从本地获取token
				final String token = SPrefUtil.getString(Main2Activity.this, "token","111");
				if(!token.equals("111")) {
					final Dialog progressDialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");
					//发送请求
					OKHttp3Util.postAsyn("http://app.orchard.example/api/HomePage/Manure" , token,map, new OKHttp3Util.ResultCallback<ZhongZhiBean>() {
						@Override
						public void onError(Request request, Exception e) {
							MLog.e("Main2Activity", "请求失败=" + e.toString());
							MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(ZhongZhiBean bean) {
							MLog.e("Main2Activity","请求成功="+bean.toString());
							progressDialog.dismiss();
							if(bean.getCode()==1) {
								dialog.dismiss();
								MyUtils.showToast(Main2Activity.this, "撒了"+et_count.getText().toString().trim()+"的甘露啦");
								//刷新数据
								getMain(2, frameLayout, null);
							}else if(bean.getCode()==3) {
								MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
								SPrefUtil.setString(Main2Activity.this, "token", "111");
								MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
							}else {
								MyUtils.showToast(Main2Activity.this, bean.getMessage());
							}
						}
					});
				}
			}
		});
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	//显示施肥动画
	private void showShiFeiPop(View v) {
		//创建弹出菜单
		View popoView = LayoutInflater.from(this).inflate(R.layout.layout_shi_fei_popouwin, null);
		final ImageView iv_shifei = (ImageView) popoView.findViewById(R.id.iv_shifei);
		final PopupWindow popupWindow = new PopupWindow(popoView, imageWidth, LayoutParams.WRAP_CONTENT,true);
		//测量高度
		popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//赋予背景才能用back取消
		popupWindow.getContentView().getMeasuredHeight();
		popupWindow.showAsDropDown(v, imageWidth/2, -(imageHeight*2));
		final AnimationDrawable shifeiDrawable = new AnimationDrawable();
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx1), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx1), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx1), 300);
		shifeiDrawable.setOneShot(true);
		iv_shifei.setBackgroundDrawable(shifeiDrawable);
		shifeiDrawable.start();
		//渐隐动画，结束后关闭弹窗
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(1800);
		iv_shifei.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				shifeiDrawable.stop();
				iv_shifei.setBackgroundDrawable(null);
				popupWindow.dismiss();
			}
		});
	}
	
	
	
	private void showCaiZhaiDialog(final FrameLayout frameLayout,final int landNo,final int landid) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_cai_zhai, null);
		final Dialog dialog = MyDialogUtils.showChosedDialog(this, v, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		final EditText et_count = (EditText) v.findViewById(R.id.et_count);
		tv_sure.setTypeface(MyApplication.hwhp);
		TextView tv_landNo = (TextView) v.findViewById(R.id.tv_landNo);
		tv_landNo.setText(String.valueOf(landNo));
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TextUtils.isEmpty(et_count.getText().toString().trim())) {
					MyUtils.showToast(Main2Activity.this, "请输入采摘数量");
					return;
				}
				//采摘
				//清空map
				map.clear();
				//添加当前地id
				map.put("landId", String.valueOf(landid));
				//添加采摘数量
				map.put("count", et_count.getText().toString().trim());
				//添加当前选择门店id
				map.put("storeId", String.valueOf(storeId));

				//从本地获取token
				final String token = SPrefUtil.getString(Main2Activity.this, "token","111");
				if(!token.equals("111")) {
					final Dialog progressDialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");
					//发送请求
					OKHttp3Util.postAsyn("http://app.orchard.example/api/HomePage/Pick" , token,map, new OKHttp3Util.ResultCallback<ZhongZhiBean>() {
						@Override
						public void onError(Request request, Exception e) {
							MLog.e("Main2Activity", "请求失败=" + e.toString());
							MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(ZhongZhiBean bean) {
							MLog.e("Main2Activity","请求成功="+bean.toString());
							progressDialog.dismiss();
							if(bean.getCode()==1) {
							dialog.dismiss();
							MyUtils.showToast(Main2Activity.this, "摘了"+et_count.getText().toString().trim()+"蟠桃啦");
							//刷新数据
							getMain(1, frameLayout, et_count.getText().toString().trim());

							}else if(bean.getCode()==3) {
								MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
								SPrefUtil.setString(Main2Activity.this, "token", "111");
								MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
							}else {
								MyUtils.showToast(Main2Activity.this, bean.getMessage());
							}
						}
					});
				}
			}
		});
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	
	private void addCart(final FrameLayout frameLayout,final String count) {
		final ImageView goods = new ImageView(Main2Activity.this);

		goods.setImageResource(R.mipmap.ptgyt);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		main.addView(goods, params);

		//起始位置
		int[] mainLoc=new int[2];
		main.getLocationInWindow(mainLoc);
		int[] startLoc=new int[2];
		frameLayout.getLocationInWindow(startLoc);


		//获取终点控件位置
		int[] endloc=new int[2];
		iv_wodecangku.getLocationInWindow(endloc);

		//获取运动轨迹（相对main的坐标）
		float startX=startLoc[0]-mainLoc[0]+frameLayout.getWidth()/2;//起点X：起始布局的水平中心
		float startY=startLoc[1]-mainLoc[1]+frameLayout.getHeight()/2;//起点Y：起始布局的垂直中心
		float endX=endloc[0]-mainLoc[0]+iv_wodecangku.getWidth()/5;//终点X：仓库图标左侧加自身宽度的1/5
		float endY=endloc[1]-mainLoc[1];//终点Y：仓库图标顶部
		//二阶贝塞尔曲线
		Path mpath=new Path();
		//起点  
		mpath.moveTo(startX, startY);
		//终点
		mpath.quadTo((startX + endX) / 2, startY, endX, endY);

		//创建出pathMeasure
		//传一个false不闭合
		mPathMeasure=new PathMeasure(mpath, false);
		//属性动画，数值从0到路径总长度
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, mPathMeasure.getLength());

		valueAnimator.setDuration(1000);
		//匀速线性插入器
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				//当前运动到的位置
				float length = (Float) animation.getAnimatedValue();
				//获取当前位置的坐标存到mCurrentPosition
				mPathMeasure.getPosTan(length, mCurrentPosition, null);

				//执行属性动画
				goods.setTranslationX(mCurrentPosition[0]);
				goods.setTranslationY(mCurrentPosition[1]);
			}

		});
		valueAnimator.start();

		valueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				//显示 + 数量
				tv_addnum.setVisibility(View.VISIBLE);
				tv_addnum.setText("+"+count);

				AlphaAnimation alphaAnimation=new AlphaAnimation(1.0f, 0.0f);
				alphaAnimation.setDuration(1000);
				tv_addnum.startAnimation(alphaAnimation);
				alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						tv_addnum.setVisibility(View.GONE);
					}
				});

				main.removeView(goods);

			}
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	}
}
