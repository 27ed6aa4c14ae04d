/*
 * Screen for writing or viewing a review of an ordered item: a star score, text, an anonymity
 * toggle and up to nine photos. The "tag" extra picks the mode in init: editable for order-list,
 * order-detail and pending-review callers, or read-only for reviewed items, which loads the saved
 * review through getEvaluateInfo. Photos chosen in selectPhoto come back through onActivityResult
 * into three parallel lists that the inner grid adapter shows and edits. The toolbar's right
 * button checks the input and uploads the review with its photos to one of two endpoints chosen by
 * the "type" extra, finishing with RESULT_OK on success.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.EvaluatePicAdapter2;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.EvaluateDetail;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.StarBarView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class OrderEvaluationActivity extends BaseActivity {


    private static final String TAG = "OrderEvaluationActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_is_anonymity)
    ImageView ivIsAnonymity;
    @BindView(R.id.ll_is_anonymity)
    LinearLayout llIsAnonymity;
    @BindView(R.id.evaluation_grid)
    MyGridView evaluationGrid;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.sbv_score)
    StarBarView sbvScore;
    /**
     * 0 means signed and 1 anonymous; onClick toggles it and both post methods send it as
     * is_anonymous.
     */
    private int isAnonymity = 0;//是否匿名
    /**
     * One parameter map shared by every request; each request method clears it before filling it.
     */
    private Map map;
    private String uid, order_id, order_goods_id, type, goods_id;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private String imageUrl1;
    @BindView(R.id.evaluation_grid2)
    MyGridView evaluationGrid2;
    /**
     * Local paths of the chosen photos, kept the same length and order as fileList and
     * fileNameList; its size lowers the picker limit in selectPhoto.
     */
    private List<String> imageUrl = new ArrayList<>();
    private EvaluatePicAdapter adapter;
    /**
     * Photo URLs of the saved review, filled by getEvaluateInfo and shown in the full-screen
     * preview of the read-only grid.
     */
    private List<String> imgs2 = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_order_evaluation);
        // Views must be bound before init, which reads and changes them.
        ButterKnife.bind(this);
        init();
        SoftHideKeyBoardUtil.assistActivity(this);//软键盘遮挡输入框问题
    }

    private void init() {
        map = new HashMap<>();
        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(this);
        uid = preferencesUtil.getUser().getUid();

        type = getIntent().getStringExtra("type");
        // Editable mode shows the editable grid and adds a right-hand publish button to the
        // toolbar. A tag that matches neither branch leaves the grids, toolbar and order fields as
        // they were.
        if ("MyOrderList".equals(getIntent().getStringExtra("tag")) || "OrderDetails".equals(getIntent().getStringExtra("tag")) || "WaitEvaluation".equals(getIntent().getStringExtra("tag"))) {
            Intent intent = getIntent();
            order_id = intent.getStringExtra("order_id");
            order_goods_id = intent.getStringExtra("order_goods_id");
            imageUrl1 = intent.getStringExtra("imageUrl");
            Glide.with(this).load("" + imageUrl1).placeholder(R.drawable.zwt).into(ivPic);
            evaluationGrid.setVisibility(View.VISIBLE);
            evaluationGrid2.setVisibility(View.GONE);
            toolbar(toolbar, "订单评价", R.mipmap.left,"发布");
        } else if ("Evaluationed".equals(getIntent().getStringExtra("tag"))) {
            order_goods_id = getIntent().getStringExtra("order_goods_id");
            evaluationGrid.setVisibility(View.GONE);
            evaluationGrid2.setVisibility(View.VISIBLE);
            etContent.setEnabled(false);
            toolbar(toolbar, "订单评价", R.mipmap.left);
            getEvaluateInfo();
        }
        //查看评论大图
        evaluationGrid2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int count = parent.getCount();
                // Shows every photo of the saved review in a full-screen dialog pager, whichever
                // cell was tapped; tapping a page or outside the dialog closes it.
                final Dialog dialog = new Dialog(OrderEvaluationActivity.this, R.style.My_dialog2);
                View view2 = LayoutInflater.from(OrderEvaluationActivity.this).inflate(R.layout.dialog_comment_pic, null);
                Banner banner = view2.findViewById(R.id.dialog_comment_pic_banner);
                banner.setImages(imgs2);
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        Glide.with(OrderEvaluationActivity.this).load(path).into(imageView);
                    }
                });
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setIndicatorGravity(BannerConfig.LEFT);
                banner.isAutoPlay(false);
                banner.start();
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(view2);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display d = m.getDefaultDisplay();
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });

        // The adapter reads fileList directly, so every change to that list needs
        // notifyDataSetChanged.
        adapter = new EvaluatePicAdapter(this);
        evaluationGrid.setAdapter(adapter);
    }

    @Override
    public void ToolBarRightListener() {
        super.ToolBarRightListener();
        //发布评论
        if (sbvScore.getStarRating() <= 0) {
            showTips("请打分！");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            showTips("请输入评价内容！");
            return;
        }
        // Read-only mode never posts, even when score and text are present. Type "1" goes to
        // postCollageEvaluate and "0" to postEvaluate; any other value sends nothing.
        if ("Evaluationed".equals(getIntent().getStringExtra("tag"))) {
            return;
        } else {
            if ("1".equals(type)) {
                postCollageEvaluate();
            } else if ("0".equals(type)) {
                postEvaluate();
            }
        }

    }

    /**
     * Sends the review for type "1" orders, keyed by user_id and order_id with no order_goods_id.
     * A loading dialog stays up until a callback dismisses it; code 1 shows the server message,
     * sets RESULT_OK and closes the screen, while other codes only show the message.
     */
    private void postCollageEvaluate() {
        map.clear();
        map.put("user_id", uid);
        map.put("order_id", order_id);
        map.put("scores", String.valueOf(sbvScore.getStarRating()));
        map.put("content", etContent.getText().toString().trim());
        map.put("is_anonymous", isAnonymity);
        // Copies the picked files into the array form the upload helper takes.
        File[] files = new File[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
        }
        // Part names are rebuilt from position, and only the size of fileNameList is used here.
        // For example, after deleting the first of three photos, the two left go out as pic1 and
        // pic2.
        String[] str = new String[fileNameList.size()];
        for (int i = 0; i < fileNameList.size(); i++) {
            str[i] = "pic" + (i + 1);
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(OrderEvaluationActivity.this, "正在提交...");
        OKHttp3Util.getUploadDelegate().postAsyn("https://app.shop-api.example/ymapi/Public/yimei/?service=Beauty.PostCollageEvaluate",
                str, files, map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        MyUtils.showToast(OrderEvaluationActivity.this, "网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data response) {
                        dialog.dismiss();
                        if (response.getCode() == 1) {
                            MyUtils.showToast(OrderEvaluationActivity.this, response.getMsg());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            MyUtils.showToast(OrderEvaluationActivity.this, response.getMsg());
                        }
                    }
                });

    }

    /**
     * Same flow as postCollageEvaluate, but keyed by uid, order_id and order_goods_id and sent to
     * the member review endpoint.
     */
    private void postEvaluate() {
        map.clear();
        map.put("uid", uid);
        map.put("order_id", order_id);
        map.put("order_goods_id", order_goods_id);
        map.put("scores", String.valueOf(sbvScore.getStarRating()));
        map.put("content", etContent.getText().toString().trim());
        map.put("is_anonymous", isAnonymity);
        File[] files = new File[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
        }
        String[] str = new String[fileNameList.size()];
        for (int i = 0; i < fileNameList.size(); i++) {
            str[i] = "pic" + (i + 1);
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(OrderEvaluationActivity.this, "正在提交...");
        OKHttp3Util.getUploadDelegate().postAsyn("https://app.shop-api.example/ymapi/Public/yimei/?service=Member.PostEvaluate",
                str, files, map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        MyUtils.showToast(OrderEvaluationActivity.this, "网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data response) {
                        dialog.dismiss();
                        if (response.getCode() == 1) {
                            MyUtils.showToast(OrderEvaluationActivity.this, response.getMsg());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            MyUtils.showToast(OrderEvaluationActivity.this, response.getMsg());
                        }
                    }
                });

    }

    /**
     * Loads the saved review for read-only mode. On code 1 it fills the product image, score, text
     * and photo grid; other codes leave the fields empty, and a failed request also shows a
     * timeout toast.
     */
    public void getEvaluateInfo() {
        map.clear();
        map.put("uid", uid);
        map.put("type", type);
        map.put("order_goods_id", order_goods_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(OrderEvaluationActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop-api.example/ymapi/Public/yimei/?service=Member.GetEvaluateInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(OrderEvaluationActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog.dismiss();
                if (response.getCode() == 1) {
                    EvaluateDetail.InfoBean info = GsonUtil.GsonToBean(response.getInfoData(), EvaluateDetail.InfoBean.class);
                    Glide.with(OrderEvaluationActivity.this).load("" + info.getGoods_image()).placeholder(R.drawable.zwt).into(ivPic);
                    // The score is parsed only when present, so without one the bar keeps its
                    // default; setIsIndicator then stops the user from changing it.
                    if (info.getScores() != null && !TextUtils.isEmpty(info.getScores())) {
                        sbvScore.setStarRating(Float.parseFloat(info.getScores()));
                    }
                    sbvScore.setIsIndicator(true);
                    etContent.setText(info.getContent());
                    List<String> image = info.getImage();
                    // Clearing first stops a repeated load from doubling the preview list.
                    imgs2.clear();
                    for (int i = 0; i < image.size(); i++) {
                        imgs2.add("" + image.get(i));
                    }
                    EvaluatePicAdapter2 adapter = new EvaluatePicAdapter2(OrderEvaluationActivity.this, image);
                    evaluationGrid2.setAdapter(adapter);
                }
            }
        });
    }

    @OnClick({R.id.ll_is_anonymity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_is_anonymity:
                // Flips between 0 and 1 and swaps the icon to match the new state.
                if (isAnonymity == 0) {
                    isAnonymity = 1;
                    ivIsAnonymity.setImageResource(R.mipmap.niming);
                } else if (isAnonymity == 1) {
                    isAnonymity = 0;
                    ivIsAnonymity.setImageResource(R.mipmap.niming1);
                }

                break;
        }
    }

    /**
     * Opens the multi-select picker with a square crop and a camera option. The limit is nine
     * minus the photos already chosen: with 3 chosen it is 6, and with 9 chosen it is 0 and the
     * picker does not open.
     */
    private void selectPhoto() {
        com.yuyh.library.imgsel.ImageLoader loader = new com.yuyh.library.imgsel.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(Color.GRAY)
                // 确定按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                .build();
        if (imageUrl.size() != 0) {
            config.maxNum = config.maxNum - imageUrl.size();
        }
        // Request code 6 must match the check in onActivityResult.
        if (config.maxNum != 0) {
            // 跳转到图片选择器
            ImgSelActivity.startActivity(this, config, 6);
        }
    }

    /**
     * Parallel lists of picked photos: fileList holds the files to upload and preview, and
     * fileNameList holds one name per file. onActivityResult adds entries to both together, and
     * the delete button removes them together.
     */
    private List<File> fileList = new ArrayList<>();
    private List<String> fileNameList = new ArrayList<>();
    /**
     * Only ever incremented and never reset, so stored names can skip numbers after deletes;
     * uploads renumber by position.
     */
    private int fileNameIndex = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results (code 6) that carry data are used. Each path in the "result" list is
        // appended to all three lists, and then the grid refreshes.
        if (requestCode == 6 && resultCode == RESULT_OK && null != data) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (int i = 0; i < pathList.size(); i++) {
                fileNameList.add("pic" + fileNameIndex++);
                fileList.add(new File(pathList.get(i)));
                imageUrl.add(pathList.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Grid adapter over fileList for editable mode: one cell per photo, plus a trailing add tile
     * while there are fewer than nine photos.
     */
    public class EvaluatePicAdapter extends BaseAdapter {
        private Context mContext;

        public EvaluatePicAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // For example, 0 photos gives 1 cell (add tile only), 3 gives 4 (three photos plus the
            // add tile), and 9 gives 9 (no add tile).
            return fileList.size() != 0 ? (fileList.size() == 9 ? fileList.size() : fileList.size() + 1) : 1;
        }

        @Override
        public Object getItem(int i) {
            return fileList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A recycled cell reuses the holder stored as its tag, so each cell's views are looked
            // up once.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_gv_evaluate_pic, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Positions below fileList.size() show that file, and the position equal to it is the
            // add tile.
            if (fileList.size() == 0) {
                Glide.with(mContext).load(R.mipmap.add_photo).placeholder(R.drawable.zwt).into(holder.itemGvSuggestIvPic);
            } else if (i < fileList.size()) {
                File url = fileList.get(i);
                Glide.with(mContext).load(url).placeholder(R.drawable.zwt).into(holder.itemGvSuggestIvPic);
            } else {
                Glide.with(mContext).load(R.mipmap.add_photo).placeholder(R.drawable.zwt).into(holder.itemGvSuggestIvPic);
            }
            if (i == 9) {
                holder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
                holder.itemGvSuggestIvDel.setVisibility(View.GONE);
            } else if (fileList.size() == 0 || i == fileList.size()) {
                holder.itemGvSuggestIvDel.setVisibility(View.GONE);
                holder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
            } else {
                holder.itemGvSuggestIvDel.setVisibility(View.VISIBLE);
                holder.itemGvSuggestIvPic.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind, so the captured position i matches the
            // current data. Deleting removes that index from all three lists to keep them aligned,
            // and the refresh rebinds the remaining cells with their shifted positions.
            holder.itemGvSuggestIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fileList.remove(i);
                    fileNameList.remove(i);
                    imageUrl.remove(i);
                    notifyDataSetChanged();
                }
            });
            // Tapping the add tile opens the picker. Tapping a photo opens a full-screen preview
            // of all picked files, which closes on a tap on a page or outside it.
            holder.itemGvSuggestIvPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fileList.size() == 0) {
                        selectPhoto();
                    } else {
                        if (i == fileList.size()) {
                            selectPhoto();
                        } else {
                            Dialog dialog = new Dialog(OrderEvaluationActivity.this, R.style.My_dialog2);
                            View view2 = LayoutInflater.from(OrderEvaluationActivity.this).inflate(R.layout.dialog_comment_pic, null);
                            Banner banner = view2.findViewById(R.id.dialog_comment_pic_banner);
                            banner.setImages(fileList);
                            banner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                                    Glide.with(OrderEvaluationActivity.this).load(path).into(imageView);
                                }
                            });
                            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            banner.setIndicatorGravity(BannerConfig.LEFT);
                            banner.isAutoPlay(false);
                            banner.start();
                            banner.setOnBannerClickListener(new OnBannerClickListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setContentView(view2);
                            Window dialogWindow = dialog.getWindow();
                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                            dialogWindow.setGravity(Gravity.BOTTOM);
                            WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                            Display d = m.getDefaultDisplay();
                            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            dialogWindow.setAttributes(lp);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                        }

                    }

                }
            });
            return view;
        }

        /**
         * Holds a cell's picture and delete icons, filled by ButterKnife from the cell layout.
         */
        class ViewHolder {
            @BindView(R.id.item_gv_suggest_iv_pic)
            ImageView itemGvSuggestIvPic;
            @BindView(R.id.item_gv_suggest_iv_delete)
            ImageView itemGvSuggestIvDel;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }
}
