/*
 * Lists the open group-buy entries for one goods item in a pull-to-refresh list, and lets a
 * logged-in user join one of them. getAllWaitCollage posts goods_id, collage_goods_id and a page
 * number to the server. A successful page 1 replaces the rows and fills the goods header, and
 * later pages append to the rows. A once-a-second handler redraws the list so each row's countdown
 * is recomputed from the device clock. A row's join button opens a bottom spec-selection dialog,
 * and its confirm button checks the quantity against stock, posts the buy request and, on success,
 * opens the order confirmation screen with the same values.
 */
package com.ixrelin.taotaoshop.activity;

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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.DialogCollageWaitLvAdapter;
import com.ixrelin.taotaoshop.bean.CollageWaitBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.bean.PostBuyNowCollage;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/****
 * 所有拼单界面
 */
public class CollageWaitAllActivity extends BaseActivity {


    private String TAG = "CollageWaitAllActivity--";
    private Toolbar toolbar;
    private ImageView item_home_iv3;
    private TextView item_home_goodsname;
    private TextView ym_service_detail_tv_price;
    private TextView tv_collage_peoper_number;
    private TextView tv_have_collage;
    private TextView tv_wait_collage_number;
    private PullToRefreshListView lv_wait_collage;
    /**
     * goods_id and collage_goods_id come from the launching intent and are sent with every list
     * request and with the buy request.
     */
    private String goods_id;
    private String collage_goods_id;
    /**
     * Parameter map shared by getAllWaitCollage and postBuyNowCollage; each clears it first so
     * keys from one request never reach the other.
     */
    private Map map;
    /**
     * Rows shown by the adapter; page 1 replaces this reference with the response's list, later
     * pages append to it, and getCount reads its size.
     */
    private List<CollageWaitBean.InfoBean.CollageBean> collage = new ArrayList<>();
    /**
     * Spec groups from the last successful response; handed to the dialog adapter, and their count
     * decides whether a spec must be picked before confirming.
     */
    private List<CollageWaitBean.InfoBean.GoodsNatureBean>goods_nature = new ArrayList<>();
    /**
     * Cache of inflated row views keyed by list position, so each position keeps its own view and
     * holder instead of recycling convertView.
     */
    private HashMap map2;
    private CollageWaitAllActivity activity;
    private CollageWaitListAdapter collageWaitListAdapter;
    /**
     * Current page; pull-up increments it before the request, and a failed request for a page
     * above 1 steps it back so the next pull-up asks for the same page again.
     */
    private int page = 1;

    private String goods_name,goods_picture;
    private String collage_price;
    private String shop_id;
    private String sku_id;
    /**
     * Overwritten by each successful list response and again by a spec chosen in the dialog;
     * parsed as an int when confirming.
     */
    private String stock = "0";  //我们默认是0库存
    /**
     * Set when a row's join button is tapped and sent as collage_id in the buy request and the
     * order intent.
     */
    private String collage_id;
    private SharedPreferencesUtil sp;
    private MyApplication app;
    /**
     * Spec chosen in the currently open dialog; reset to null each time the dialog opens so
     * confirm can tell whether anything was picked.
     */
    private GoodsAttrInfo.InfoBean goodsAttrInfo;
    /**
     * Number of spec groups when the dialog opened; non-zero with no chosen spec blocks confirm.
     */
    private int dataSize;


    /**
     * Both maps must exist before initView, because initView issues the first request and that
     * request clears map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_wait_all);
        //获取商品id
        goods_id = getIntent().getStringExtra("goods_id");
        collage_goods_id = getIntent().getStringExtra("collage_goods_id");
        sp = new SharedPreferencesUtil(this);
        app = (MyApplication) getApplication();
        activity = this;
        map = new HashMap();
        map2 = new HashMap();
        initView();
    }

    /**
     * When the application's needRefresh flag is 1, page 1 is reloaded once and the flag is reset
     * to 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(app.getNeedRefresh()==1){
            page = 1;
            //刷新
            getAllWaitCollage(1);
            app.setNeedRefresh(0);
        }
        // The tick is restarted only when an adapter exists, since handleMessage calls
        // notifyDataSetChanged on it; on first start the adapter is still null and initWaitCollage
        // starts the tick after the first load.
        if(collageWaitListAdapter!=null){
            collageWaitListAdapter.notifyDataSetChanged();
            handler_timeCurrent.sendEmptyMessageDelayed(0,1000);
        }
    }

    @Override
    protected void onPause() {
        // Removing all pending messages stops the countdown redraws while the screen is hidden;
        // onResume starts them again.
        super.onPause();
        handler_timeCurrent.removeCallbacksAndMessages(null);
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        item_home_iv3 = (ImageView) findViewById(R.id.item_home_iv3);
        item_home_goodsname = (TextView) findViewById(R.id.item_home_goodsname);
        ym_service_detail_tv_price = (TextView) findViewById(R.id.ym_service_detail_tv_price);
        tv_collage_peoper_number = (TextView) findViewById(R.id.tv_collage_peoper_number);
        tv_have_collage = (TextView) findViewById(R.id.tv_have_collage);
        tv_wait_collage_number = (TextView) findViewById(R.id.tv_wait_collage_number);
        lv_wait_collage = (PullToRefreshListView) findViewById(R.id.lv_wait_collage);
        //配置标题栏
        toolbar(toolbar,"所有拼单", R.mipmap.left);
        //配置刷新
        lv_wait_collage.setMode(PullToRefreshBase.Mode.BOTH);
        lv_wait_collage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getAllWaitCollage(page);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getAllWaitCollage(page);
            }
        });

        // First load, with page still at its initial value 1.
        getAllWaitCollage(page);
    }

    /***
     *  获取所有待拼单列表
     */
    private void getAllWaitCollage(int page) {

        // The parameter page shadows the field; the callbacks compare the page this request was
        // made for and write the field through CollageWaitAllActivity.this.page.
        map.clear();

        // uid is added only for a logged-in user; otherwise the request goes out without it.
        if(sp.isLogin()){
            map.put("uid",sp.getUser().getUid());
        }

        map.put("goods_id",goods_id);
        map.put("collage_goods_id",collage_goods_id);
        map.put("pageno",page);
        map.put("pagesize","10");

        // The loading dialog is dismissed in both callbacks, and onRefreshComplete always ends the
        // pull animation.
        Dialog dialog = MyDialogUtils.createLoadingDialog(this,"正在加载...");
        OKHttp3Util.postAsyn("https://app.store.example/ymapi/Public/yimei/?service=Beauty.BeingCollageList",map,new OKHttp3Util.ResultCallback(){
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                lv_wait_collage.onRefreshComplete();
                // Example: a pull-up moves the field from 2 to 3 and the request fails, so the
                // field goes back to 2 and the next pull-up asks for page 3 again. Page 1 is never
                // stepped back.
                if(page > 1){
                    CollageWaitAllActivity.this.page = page - 1;
                }
                MyUtils.showToast(activity,"网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                lv_wait_collage.onRefreshComplete();
                // Only code 1 counts as success; any other code steps the page back the same way
                // as onError, without a toast.
                if(data.getCode()==1){
                    CollageWaitBean.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(),CollageWaitBean.InfoBean.class);

                    // These goods values are refreshed on every successful page and are later read
                    // by the spec dialog and the buy request.
                    goods_name = infoBean.getGoods_info().getGoods_name();
                    collage_price = infoBean.getGoods_info().getCollage_price();
                    goods_picture = infoBean.getGoods_info().getGoods_picture();
                    goods_nature = infoBean.getGoods_nature();
                    shop_id = infoBean.getGoods_info().getShop_id();
                    stock = infoBean.getGoods_info().getStock();

                    if(page == 1){

                        //设置参数
                        tv_wait_collage_number.setText(""+infoBean.getCollage_member_num() + "人正在拼单");
                        // Header text and the goods card are set only from page 1 responses.
                        configGoods(infoBean.getGoods_info());
                        //初始化
                        collage.clear();
                        // The field now points at the response's list, and initWaitCollage builds
                        // a fresh adapter over it and restarts the tick.
                        collage = infoBean.getCollage();
                        initWaitCollage();

                    }else{
                        // An empty later page adds no rows and only shows a tip.
                        if(infoBean.getCollage().size() == 0){
                            showTips("没有更多数据哟");
                        }else{
                            collage.addAll(infoBean.getCollage());
                            // The adapter can still be null when page 1 never succeeded, so the
                            // appended rows get a new adapter instead of a refresh.
                            if(collageWaitListAdapter == null){
                                initWaitCollage();
                            }else{
                                collageWaitListAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }else if(page > 1){
                    CollageWaitAllActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * Clearing pending messages before sending one keeps a single tick chain running; two chains
     * would redraw twice a second.
     */
    private void initWaitCollage() {
        collageWaitListAdapter = new CollageWaitListAdapter();
        lv_wait_collage.setAdapter(collageWaitListAdapter);
        //开始计时
        handler_timeCurrent.removeCallbacksAndMessages(null);
        handler_timeCurrent.sendEmptyMessageDelayed(0,1000);
    }


    /**
     * Reads the outer collage field on every call, so a reassigned list is picked up by the next
     * notifyDataSetChanged.
     */
    class CollageWaitListAdapter extends BaseAdapter{
        CollageWaitListAdapter() {

        }

        @Override
        public int getCount() {
            return collage.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders; getView indexes collage directly by
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View rootView;

            // The position is autoboxed as the key. A position seen for the first time inflates a
            // view and stores it with its holder as tag; later calls reuse that same view.
            if(map2.get(position)==null){
                rootView = LayoutInflater.from(activity).inflate(R.layout.item_collage_wait_all_list,parent,false);
                holder = new ViewHolder(rootView);
                map2.put(position,rootView);
                rootView.setTag(holder);
            }else{
                rootView = (View) map2.get(position);
                holder = (ViewHolder) rootView.getTag();
            }
            // Loads the user's avatar with a circular transform, caching on disk both the source
            // and the transformed result.
            Glide.with(activity).load(collage.get(position).getUser_headimg()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform(activity)).into(holder.iv_collage_user_headimg);
            holder.tv_collage_user_name.setText(collage.get(position).getUser_name());
            holder.tv_lack_number.setText("剩余"+collage.get(position).getNum()+"个名额");
            // Called on every bind, and the tick rebinds each row every second, so the countdown
            // text tracks the clock.
            startClock(holder,collage.get(position).getFinish_time());
            // A new listener is attached on each bind, capturing this row's position so the click
            // reads that entry of collage.
            holder.tv_go_collage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!sp.isLogin()){
                        showTips("您还未登录！");
                        startActivity(new Intent(activity,LoginActivity.class));
                    }else{
                        collage_id = collage.get(position).getCollage_id();
                        //参团
                        showSelectStyleDialog(2);
                    }
                }
            });

            return rootView;
        }

        /**
         * Holds the row's child views; stored as the root view's tag so a cached row skips the
         * findViewById calls.
         */
        class ViewHolder{
            public View rootView;
            public ImageView iv_collage_user_headimg;
            public TextView tv_collage_user_name,tv_lack_number,tv_hour,tv_minute,tv_second,tv_go_collage;
            public ViewHolder(View rootView){
                this.rootView = rootView;
                this.iv_collage_user_headimg = (ImageView) rootView.findViewById(R.id.iv_collage_user_headimg);
                this.tv_collage_user_name = (TextView) rootView.findViewById(R.id.tv_collage_user_name);
                this.tv_lack_number = (TextView) rootView.findViewById(R.id.tv_lack_number);
                this.tv_hour = (TextView) rootView.findViewById(R.id.tv_hour);
                this.tv_minute = (TextView) rootView.findViewById(R.id.tv_minute);
                this.tv_second = (TextView) rootView.findViewById(R.id.tv_second);
                this.tv_go_collage = (TextView) rootView.findViewById(R.id.tv_go_collage);
            }

        }

        /**
         * finish_time is expected as year-month-day hour:minute:second; stripping '-', ':' and
         * spaces leaves 14 digits laid out as yyyyMMddHHmmss. A shorter or non-numeric value makes
         * substring or parseInt throw.
         */
        private void startClock(ViewHolder viewHolder,String finish_time) {

            long currentTime = new Date(System.currentTimeMillis()).getTime();
            long EndTime = 0;
            //格式化时间倒计时时间

                String finishTime = finish_time.replace("-","").replace(":","").replace(" ","");
                int year = Integer.parseInt(finishTime.substring(0,4));

                int month = Integer.parseInt(finishTime.substring(4,6))

                        ;
                int day = Integer.parseInt(finishTime.substring(6,8));
                int hour = Integer.parseInt(finishTime.substring(8,10));
                int minute = Integer.parseInt(finishTime.substring(10,12));
                int second = Integer.parseInt(finishTime.substring(12,14));
                // Calendar.getInstance uses the device's default time zone, and MILLISECOND is
                // never set, so the end time carries the current sub-second part.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // Calendar months are zero-based, so a parsed 5 becomes index 4.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, second);
                long endDate = calendar.getTimeInMillis();
                EndTime = endDate;


            long compare_date = EndTime - currentTime;
            //时间差表示过期
            if(compare_date==0){
                //刷新一下
                page = 1;
                // Page 1 is reloaded only when the difference is exactly 0 ms; a negative
                // difference skips this and reaches the zero display below.
                getAllWaitCollage(page);
            }
            if(compare_date <= 0) {
                viewHolder.tv_hour.setText("00");
                viewHolder.tv_minute.setText("00");
                viewHolder.tv_second.setText("00");
                // A row at or past its end shows zeros while the other rows keep counting down.
            }else
            {
                // Example: compare_date = 3,725,000 ms gives 3725 s, leftsecond = 5, leftminute =
                // (3720 / 60) % 60 = 2, lefthour = 3720 / 3600 = 1, shown as 01:02:05. Hours are
                // not wrapped at 24, so 30 hours shows "30".
                long leftsecond = (compare_date / 1000) % 60;
                // Zero padding is added only below 10, keeping two digits for values 0 to 9.
                String leftsecond_string = (leftsecond < 10) ? "0" + leftsecond
                        : "" + leftsecond;
                long leftminute = ((compare_date / 1000) - leftsecond) / 60 % 60;

                String leftminute_string = (leftminute < 10) ? "0" + leftminute
                        : "" + leftminute;
                long lefthour =   ((compare_date / 1000) - leftsecond) / 60 / 60 ;
                String lefthour_string = (lefthour < 10) ? "0" + lefthour
                        : "" + lefthour;

                viewHolder.tv_hour.setText(lefthour_string);
                viewHolder.tv_minute.setText(leftminute_string);
                viewHolder.tv_second.setText(leftsecond_string);

            }
        }
    }

    /***
     * 配置商品信息
     */
    private void configGoods(CollageWaitBean.InfoBean.GoodsInfoBean goods_info) {
        // Fills the header card; the picture gets a placeholder drawable while it loads.
        Glide.with(this).load(""+goods_info.getGoods_picture()).placeholder(R.drawable.zwt).into(item_home_iv3);
        item_home_goodsname.setText(goods_info.getGoods_name());
        ym_service_detail_tv_price.setText("¥"+goods_info.getCollage_price());
        tv_collage_peoper_number.setText(goods_info.getGroup_num()+"人成团");

        // Sales of exactly "0" hide the sold count; any other value, including null, shows it.
        if("0".equals(goods_info.getSales())){
            tv_have_collage.setVisibility(View.GONE);
        }else{
            tv_have_collage.setVisibility(View.VISIBLE);
            tv_have_collage.setText("·已拼"+goods_info.getSales()+"件");
        }
            }


    /**
     * Builds a new dialog on each call, so its quantity, spec state and listeners never carry over
     * from an earlier one.
     */
    private void showSelectStyleDialog(final int buyType) {

        final Dialog dialog = new Dialog(this, R.style.My_dialog);
        final View popView = LayoutInflater.from(this).inflate(R.layout.dialog_detail_layout1, null);
        Button btn_ok =  popView.findViewById(R.id.dialog_btn_ok);
        // Only the buy button stays visible, relabelled as the confirm button.
        btn_ok.setVisibility(View.GONE);
        final Button btn_buy =  popView.findViewById(R.id.dialog_btn_buy);
        btn_buy.setText("确定");
        TextView tv_dismiss = (TextView)popView.findViewById(R.id.dialog_tv_dismiss);
        final ImageView mIvImg = (ImageView) popView.findViewById(R.id.dialog_iv_img);
        final TextView mTvTitle = (TextView) popView.findViewById(R.id.dialog_tv_title);
        final TextView mTvPrice = (TextView) popView.findViewById(R.id.dialog_tv_price);
        final TextView mTvGoodsNum = (TextView) popView.findViewById(R.id.dialog_tv_goods_num);
        MyListView lv = (MyListView)popView.findViewById(R.id.dialog_lv);
        final TextView tv_minus = (TextView)popView.findViewById(R.id.tv_minus);
        final TextView tv_num = (TextView)popView.findViewById(R.id.tv_num);
        final TextView tv_plus = (TextView)popView.findViewById(R.id.tv_plus);

        mTvTitle.setText(goods_name);
        mTvPrice.setText(collage_price);
        mTvGoodsNum.setText("商品编号："+goods_id);
        Glide.with(this).load(""+goods_picture).placeholder(R.drawable.zwt).into(mIvImg);
        //设置Dialog的商品属性列表
        DialogCollageWaitLvAdapter dialogLvAdapter = new DialogCollageWaitLvAdapter(activity,goods_nature,goods_id,collage_goods_id,buyType);
        lv.setAdapter(dialogLvAdapter);
        // Clearing the chosen spec and recounting the groups per dialog is what the confirm
        // button's three-way check relies on.
        goodsAttrInfo = null;
        dataSize = goods_nature != null ? goods_nature.size() : 0;

        dialogLvAdapter.setOnGoodsAttrInfoListener(new DialogCollageWaitLvAdapter.GoodsAttrInfoListener() {
            @Override
            public void getGoodsAttrInfo(GoodsAttrInfo.InfoBean goodsAttrInfo,int position,int buyType) {
                // A null report is ignored. Otherwise sku_id and stock are updated for
                // judgeStockAndBuyNow and postBuyNowCollage, and the dialog's number, price and
                // picture switch to the chosen spec.
                if(goodsAttrInfo!=null){
                    CollageWaitAllActivity.this.goodsAttrInfo = goodsAttrInfo;
                    String goods_id =  goodsAttrInfo.getGoods_id();
                    String picture = goodsAttrInfo.getPicture();
                    sku_id =  goodsAttrInfo.getSku_id();
                    goodsAttrInfo.getSku_name();
                    stock =  goodsAttrInfo.getStock();
                    String price =  goodsAttrInfo.getPrice();

                    mTvGoodsNum.setText("商品编号："+goods_id);
                    mTvPrice.setText(price);
                    Glide.with(activity).load(""+picture).placeholder(R.drawable.zwt).into(mIvImg);
                }
            }
        });

        tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: 3 becomes 2. At 1 the value stays 1 and minus is disabled until plus
                // enables it again.
                String numstr = tv_num.getText().toString();
                if(!TextUtils.isEmpty(numstr) && numstr != null){
                    int num = Integer.parseInt(numstr);
                    if(num == 1){
                        tv_minus.setClickable(false);
                    }else{
                        tv_minus.setClickable(true);
                        num--;
                    }
                    tv_num.setText(String.valueOf(num));
                }
            }
        });

        tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit here; the count is checked against stock only on
                // confirm.
                tv_minus.setClickable(true);
                String numstr = tv_num.getText().toString();
                if(!TextUtils.isEmpty(numstr) && numstr != null){
                    int num = Integer.parseInt(numstr);
                    num++;
                    tv_num.setText(String.valueOf(num));
                }
            }
        });


        //选择后的处理
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取选择的商品数量
                String goods_num = tv_num.getText().toString();
                //判断库存
                if(goodsAttrInfo!=null){
                    // A chosen spec is checked against its stock, existing groups with no choice
                    // only show a tip, and goods with no spec groups are checked against the stock
                    // from the list response.
                    judgeStockAndBuyNow(goods_num,dialog,buyType);
                }else if(dataSize!=0){
                    showTips("请选择规格");
                }else{
                    judgeStockAndBuyNow(goods_num,dialog,buyType);
                }
            }
        });

        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without buying; the fields a spec report already set keep their values.
                dialog.dismiss();
            }
        });

        dialog.setContentView(popView);
        Window dialogWindow = dialog.getWindow();

        // The dialog is anchored to the bottom, full screen width and 70% of screen height, and
        // closes on an outside touch.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim);//设置动画
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的 0.7
        lp.width = d.getWidth(); // 宽度设置为屏幕
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    /**
     * Returns silently when the quantity is empty. Example: quantity 3 with stock "2" shows the
     * out-of-stock tip, while stock "5" posts the order. A stock value that is not numeric makes
     * parseInt throw.
     */
    private void judgeStockAndBuyNow(String goods_num,Dialog dialog,int buyType) {
        if(TextUtils.isEmpty(goods_num) || goods_num == null){
            return;
        }

        int buyNum = Integer.parseInt(goods_num);
        int numStock = Integer.parseInt(stock);
        if(buyNum>numStock){
            showTips("库存不足！");
        }else{
            //可以提交了
            postBuyNowCollage(buyNum,dialog);
        }
    }

    //立即拼单
    private void postBuyNowCollage(int goods_num,Dialog dialog){

        // Reuses the list request's map after clearing it. sp.getUser() is reached only from the
        // join click, which first checks isLogin.
        map.clear();
        map.put("collage_id",collage_id);
        map.put("collage_goods_id",collage_goods_id);
        map.put("user_id",sp.getUser().getUid());
        map.put("shop_id",shop_id);
        map.put("goods_id",goods_id);
        map.put("goods_num",goods_num);//商品的购买数量
        map.put("sku_id",sku_id);
        // A second loading dialog, separate from the spec dialog, which stays open until the
        // request succeeds.
        Dialog dialog2= MyDialogUtils.createLoadingDialog(this,"正在加载...");
        OKHttp3Util.postAsyn("https://app.store.example/ymapi/Public/yimei/?service=Beauty.CollageBuyNow",map,new OKHttp3Util.ResultCallback(){
            @Override
            public void onError(Request request, Exception e) {
                dialog2.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog2.dismiss();
                // On success the next screen gets the same request values plus the parsed
                // response; only then is the spec dialog closed. On failure the server message is
                // shown and the dialog stays open.
                if(data.getCode()==1){
                    PostBuyNowCollage.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(),PostBuyNowCollage.InfoBean.class);

                    //页面跳转到确认订单
                    Intent intent = new Intent(activity,AffirmOrderActivity.class);
                    intent.putExtra("collage_id",collage_id);
                    intent.putExtra("collage_goods_id",collage_goods_id);
                    intent.putExtra("tag","CollageDetail");
                    // PostBuyNow carries the parsed response object to the confirmation screen
                    // along with the tag "CollageDetail".
                    intent.putExtra("PostBuyNow",infoBean);
                    intent.putExtra("user_id",sp.getUser().getUid());
                    intent.putExtra("shop_id",shop_id);
                    intent.putExtra("goods_id",goods_id);
                    intent.putExtra("goods_num",goods_num);
                    intent.putExtra("sku_id",sku_id);
                    startActivity(intent);
                    dialog.dismiss();
                }else{
                    showTips(data.getMsg());
                }
            }
        });
    }

    /**
     * Once-a-second tick that redraws every row so each startClock call recomputes its countdown,
     * then reschedules itself. It is started by initWaitCollage and onResume, and stopped in
     * onPause.
     */
    private Handler handler_timeCurrent = new Handler(){
        // The adapter is never null here, because initWaitCollage sets it before the first message
        // and onResume only sends one when it exists.
        @Override
        public void handleMessage(Message msg) {
            collageWaitListAdapter.notifyDataSetChanged();
            handler_timeCurrent.sendEmptyMessageDelayed(0,1000);
        }
    };

    /**
     * The toolbar's back button closes this screen.
     */
    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }
}
