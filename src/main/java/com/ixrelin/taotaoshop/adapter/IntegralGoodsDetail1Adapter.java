/*
 * Feeds one list that shows either product detail images or customer reviews, switched by the
 * string flag: "1" selects the detail-image list mData2, and any other value selects the review
 * list mData. Callers pass the lists with setData and setPicDetail and pick the mode with setType
 * before the list asks for rows, because getCount, getItem and getView all branch on the same flag
 * and must agree. Every row inflates one shared layout and hides either the review block or the
 * image block depending on the mode. Tapping a review photo opens a bottom dialog with a banner
 * that starts at that photo. The screen width, read once in the constructor, scales the detail and
 * preview images.
 */
package com.ixrelin.taotaoshop.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.Matrix;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.IntegralGoodsDetail;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.StarBarView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

//评论
public class IntegralGoodsDetail1Adapter extends BaseAdapter {
    private Context mContext;
    /**
     * Review entries; an empty list still yields one row, which getView renders with both content
     * blocks hidden.
     */
    private List<IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean> mData;
    /**
     * Detail images, read only when flag is "1".
     */
    private List<IntegralGoodsDetail.InfoBean.DetailImgBean> mData2;
    private int empty;
    private String flag;
    /**
     * Ordered URL list for the photo dialog, shared by every tap and cleared and refilled on each
     * one.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Pixel width of the default display, taken once at construction because the field is final,
     * so it does not follow later size changes.
     */
    private final int width;

    public IntegralGoodsDetail1Adapter(Context context) {
        mContext = context;
        WindowManager manager =
                (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        width = manager.getDefaultDisplay().getWidth();
    }

    public void setData(List<IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean> data) {
        this.mData = data;
    }

    public void setPicDetail(List<IntegralGoodsDetail.InfoBean.DetailImgBean> data) {
        this.mData2 = data;
    }

    /**
     * "1" selects detail-image mode; any other string, null included, selects review mode, since
     * "1".equals(null) is false.
     */
    public void setType(String type) {
        flag = type;
    }

    public void setEmpty(int empty) {
        this.empty = empty;
    }

    @Override
    public int getCount() {
        // Worked cases: mode "1" with 3 images gives 3 rows; review mode with an empty list gives
        // 1 row; a null list in either mode gives 0 rows.
        if ("1".equals(flag)) {
            if (mData2 != null) {
                return mData2.size();
            } else {
                return 0;
            }
        } else {
            if (mData != null) {
                if (mData.size() == 0) {
                    return 1;
                } else {
                    return mData.size();
                }
            } else {
                return 0;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        if ("1".equals(flag)) {
            if (mData2 != null) {
                return mData2.get(position);
            } else {
                return null;
            }
        } else {
            if (mData != null) {
                return mData.get(position);
            } else {
                return null;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable when the lists change.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when the list has no recycled view to offer; the holder rides
        // in the view's tag so later binds skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_integral_goods_detail_comment,
                    null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if ("1".equals(flag)) {
            if (mData2.size() == 0) {
                viewHolder.itemIntegralGoodsCommentLl.setVisibility(View.GONE);
                viewHolder.itemIntegralGoodsDetailIvImg.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
            } else {
                String image_url =
                        mData2.get(position).getImage_url();
                // A recycled row may still have a pending detail-image load from its previous
                // position; clearing it first stops that older bitmap from arriving after the new
                // one.
                if (viewHolder.detailTarget != null) {
                    Glide.with(mContext).clear(viewHolder.detailTarget);
                }
                // The "" prefix turns the model into a String, so a null URL becomes the literal
                // text "null". The returned target is kept on the holder so the next bind of this
                // row can clear it.
                viewHolder.detailTarget = Glide.with(mContext)
                        .asBitmap()
                        .load("" + image_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable    Transition<? super Bitmap> transition) {
                                int intrinsicWidth = resource.getWidth();
                                int intrinsicHeight = resource.getHeight();
                                // Keeps the image's aspect ratio at full screen width; for
                                // example, width 1080 and a 600x900 bitmap give 1080*900/600 =
                                // 1620. Multiplying before dividing keeps integer precision.
                                int height = (width * intrinsicHeight / intrinsicWidth);

                                ViewGroup.LayoutParams params_ll =
                                        viewHolder.itemIntegralGoodsDetailIvImg.getLayoutParams();
                                // The existing params object is changed in place rather than
                                // passed back through setLayoutParams.
                                params_ll.height = height;
                                params_ll.width = width;
                                viewHolder.itemIntegralGoodsDetailIvImg.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Called when the request is cleared, for example by the clear
                                // above, so the reused view drops the bitmap Glide is taking back
                                // and shows the placeholder instead.
                                viewHolder.itemIntegralGoodsDetailIvImg.setImageDrawable(placeholder);
                            }
                        });
                // Detail mode shows only the image and the separator view and keeps the review
                // block hidden.
                viewHolder.itemIntegralGoodsCommentLl.setVisibility(View.GONE);
                viewHolder.itemIntegralGoodsDetailIvImg.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
            }
        } else {
            // The separator view belongs only to detail mode, so it is hidden for every review
            // row.
            viewHolder.view.setVisibility(View.GONE);
            if (mData.size() == 0) {
                viewHolder.itemIntegralGoodsCommentLl.setVisibility(View.GONE);
                viewHolder.itemIntegralGoodsDetailIvImg.setVisibility(View.GONE);
            } else {
                IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean
                        evaluateBean = mData.get(position);
                String user_name = evaluateBean.getUser_name();
                String user_headimg = evaluateBean.getUser_headimg();
                String sku_name = evaluateBean.getSku_name();
                String content = evaluateBean.getContent();
                String addtime = evaluateBean.getAddtime();
                String scores = evaluateBean.getScores();
                String replay = evaluateBean.getReplay();
                List<IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean.ImageBean> image =
                        evaluateBean.getImage();
                viewHolder.itemIntegralGoodsCommentTvNick.setText(user_name);
                // The avatar goes through GlideCircleTransform and is cached on disk in both
                // original and transformed form.
                Glide.with(mContext)
                        .load("" + user_headimg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideCircleTransform(mContext)).into(viewHolder.itemIntegralGoodsCommentIvImg);
                viewHolder.itemIntegralGoodsCommentTvSkuName.setText(sku_name);
                viewHolder.itemIntegralGoodsCommentTvContent.setText(content);
                viewHolder.itemIntegralGoodsCommentTvTime.setText(addtime);
                // scores must be a numeric string such as "4" or "4.5"; a null or non-numeric
                // value throws while this row is being bound.
                viewHolder.itemIntegralGoodsCommentRb.setStarRating(Float.parseFloat(scores));
                // The reply label is shown only when there is a reply; the reply text itself is
                // set either way, so an empty reply leaves an empty text view.
                if (TextUtils.isEmpty(replay)) {
                    viewHolder.itemIntegralGoodsCommentTv.setVisibility(View.GONE);
                } else {
                    viewHolder.itemIntegralGoodsCommentTv.setVisibility(View.VISIBLE);
                }
                viewHolder.itemIntegralGoodsCommentTvReply.setText(replay);
                // The sum of the grid's left and right margins, for example 15 + 15 = 30, is
                // handed to the image grid adapter together with this review's images.
                ViewGroup.MarginLayoutParams marginLayoutParams =
                        (ViewGroup.MarginLayoutParams) viewHolder.itemIntegralGoodsCommentGv.getLayoutParams();
                // A fresh grid adapter is built on every bind, so a recycled row never shows
                // another review's photos.
                YmServiceDetail2Adapter adapter = new YmServiceDetail2Adapter(mContext, image,
                        (marginLayoutParams.leftMargin + marginLayoutParams.rightMargin));
                viewHolder.itemIntegralGoodsCommentGv.setAdapter(adapter);
                viewHolder.itemIntegralGoodsCommentLl.setVisibility(View.VISIBLE);
                // The next call replaces the grid's click listener so it refers to this row's
                // position rather than the one the recycled row last showed.
                viewHolder.itemIntegralGoodsDetailIvImg.setVisibility(View.GONE);
                set(viewHolder.itemIntegralGoodsCommentGv, position);
            }
        }
        return convertView;
    }

    /**
     * The listener captures index, the review's position, and the dialog it builds reads that
     * review's images from mData when tapped.
     */
    private void set(MyGridView gv, final int index) {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Dialog dialog = new Dialog(mContext, R.style.My_dialog2);
                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_pic, null);
                List<IntegralGoodsDetail.InfoBean.GoodsEvaluateBean.EvaluateBean.ImageBean> image =
                        mData.get(index).getImage();
                // Example: for images A, B, C, D, tapping C (position 2) gives C, D, A, B, so the
                // banner opens on the tapped photo and every photo stays reachable.
                imgs.clear();
                // 从点击的图片开始排列，其余图片接在后面
                for (int i = position; i < image.size(); i++) {
                    imgs.add(image.get(i).getImg());
                }
                for (int i = 0; i < position; i++) {
                    imgs.add(image.get(i).getImg());
                }
                Banner banner = v.findViewById(R.id.dialog_comment_pic_banner);
                banner.setImages(imgs);
                // Each banner page is loaded as a bitmap and then sized to the screen width with
                // the same aspect-ratio rule as the detail images.
                banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, final ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        Glide.with(mContext).asBitmap().load("" + path).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap,  Transition<? super Bitmap> transition) {
                                int intrinsicWidth = bitmap.getWidth();
                                int intrinsicHeight = bitmap.getHeight();
                                // For example, width 1080 and an 800x400 bitmap give 1080*400/800
                                // = 540.
                                int height = (width * intrinsicHeight / intrinsicWidth);
                                // New params replace the image view's current ones so each page
                                // takes the computed size.
                                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                                params.height = height;
                                params.width = width;
                                imageView.setLayoutParams(params);
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                });
//设置banner显示样式
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
//设置指示器位置
                banner.setIndicatorGravity(BannerConfig.LEFT);
//设置是否自动轮播
                banner.isAutoPlay(false);
//banner开始轮播
                banner.start();
                // Tapping any page closes the dialog, and tapping outside the dialog closes it
                // too.
                banner.setOnBannerClickListener(new com.youth.banner.listener.OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(v);
                Window dig = dialog.getWindow();
                // The window is anchored at the bottom and its attributes are set to match the
                // parent in both directions before the dialog is shown.
                WindowManager.LayoutParams lp = dig.getAttributes();
                dig.setGravity(Gravity.BOTTOM);
                //获得窗口管理对象
                Display display =
                        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                                .getDefaultDisplay();
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dig.setAttributes(lp);
                // A touch outside the dialog's content cancels it.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });
    }

    /**
     * Keeps one row's views so recycled rows skip view lookups. detailTarget remembers the last
     * detail-image load so the next bind can cancel it.
     */
    static class ViewHolder {
        @BindView(R.id.item_integral_goods_comment_iv_img)
        ImageView itemIntegralGoodsCommentIvImg;
        @BindView(R.id.item_integral_goods_comment_tv_nick)
        TextView itemIntegralGoodsCommentTvNick;
        @BindView(R.id.item_integral_goods_comment_rb)
        StarBarView itemIntegralGoodsCommentRb;
        @BindView(R.id.item_integral_goods_comment_tv_time)
        TextView itemIntegralGoodsCommentTvTime;
        @BindView(R.id.item_integral_goods_comment_tv_content)
        TextView itemIntegralGoodsCommentTvContent;
        @BindView(R.id.item_integral_goods_comment_gv)
        MyGridView itemIntegralGoodsCommentGv;
        @BindView(R.id.item_integral_goods_comment_tv)
        TextView itemIntegralGoodsCommentTv;
        @BindView(R.id.item_integral_goods_comment_tv_reply)
        TextView itemIntegralGoodsCommentTvReply;
        @BindView(R.id.item_integral_goods_comment_tv_sku_name)
        TextView itemIntegralGoodsCommentTvSkuName;
        @BindView(R.id.item_integral_goods_comment_ll)
        LinearLayout itemIntegralGoodsCommentLl;
        @BindView(R.id.item_integral_goods_detail_iv_img)
        ImageView itemIntegralGoodsDetailIvImg;
        @BindView(R.id.view)
        View view;
        /**
         * Set only in detail mode; null until this row has loaded its first detail image.
         */
        SimpleTarget<Bitmap> detailTarget;

        ViewHolder(View view) {
            // Fills every annotated field from the row, looking each view up by the id in its
            // annotation.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 缩放Bitmap图片
     */

    private Bitmap zoom(Bitmap src, int w, int h) {
        int width = src.getWidth();
        int height = src.getHeight();
        // The scale comes from the target width alone and is applied to both axes, which keeps the
        // aspect ratio. For example, w 1000 on a 500x300 source gives 2.0 and a 1000x600 result.
        float bi = (float) w / width;
        Matrix matrix = new Matrix();
        matrix.postScale(bi, bi);
        // The matrix applies the scale while copying the whole source, and filtering smooths the
        // resized pixels.
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }
}
