/*
 * Feeds an adapter-backed list on a service detail screen in one of two modes chosen by setType.
 * With flag "1", each row is a full-width picture from the URL list given to setPicData; otherwise
 * each row is a user comment from setCommentData. getView reuses one row layout for both modes,
 * showing either the picture view or the comment block and hiding the other. Comment rows host a
 * nested thumbnail grid through YmServiceDetailCommentPicAdapter. Tapping a thumbnail opens a
 * bottom dialog with a swipeable banner of that comment's images, starting at the one tapped. The
 * setters only store references, so the caller must call notifyDataSetChanged for the list to
 * redraw.
 */
package com.ixrelin.taotaoshop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.ServiceEvaluate;
import com.ixrelin.taotaoshop.utils.ACache;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.StarBarView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class YmServiceDetailAdapter extends BaseAdapter {

    /**
     * Comment rows, used when flag is not "1". Null gives no rows; an empty list gives one row.
     */
    private List<ServiceEvaluate.InfoBean.ListBean> mData;
    private Context                                 mContext;
    /**
     * Picture URLs, used when flag is "1".
     */
    private List<String>                            mData2;
    /**
     * Mode switch compared against "1". Null or any other value selects comment mode.
     */
    private String                                  flag;
    /**
     * Screen width in pixels, read once when the adapter is built. Pictures in the rows and in the
     * dialog banner are both scaled to this width.
     */
    private final int width;
    /**
     * Image URLs for the dialog banner most recently opened. Every dialog shares this list, and it
     * is cleared before each fill.
     */
    private       List<String>                      imgs    = new ArrayList<>();
    private       List<Bitmap>                      bitmaps = new ArrayList<>();
    private       ACache                            aCache;

    /**
     * The context must supply WINDOW_SERVICE. The width comes from the default display at
     * construction and is not read again.
     */
    public YmServiceDetailAdapter(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕的宽度
        width = windowManager.getDefaultDisplay().getWidth();
        aCache = ACache.get(context);

    }

    public void releaseBitmap() {
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            bitmap.recycle();
        }
        bitmaps = null;
    }

    public void setPicData(List<String> data) {
        this.mData2 = data;
    }

    public void setCommentData(List<ServiceEvaluate.InfoBean.ListBean> data) {
        this.mData = data;
    }

    public void setType(String flag) {
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // In picture mode the count is the URL list size. In comment mode, an empty non-null list
        // still reports one row, while a null list gives zero rows.
        if ("1".equals(flag)) {
            return mData2 != null ? mData2.size() : 0;
        } else {
            return mData != null ? (mData.size() == 0 ? 1 : mData.size()) : 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if ("1".equals(flag)) {
            return mData2 != null ? mData2.get(position) : null;
        } else {
            return mData != null ? mData.get(position) : null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder  viewHolder;
        final View v;
        // The usual view recycling: a new row is inflated and its ViewHolder stored as the tag;
        // otherwise the holder comes back from the recycled row's tag. The tag must therefore
        // always be a ViewHolder.
        if (convertView == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_lv_ym_service_detail, parent, false);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }


        if ("1".equals(flag)) {//详情
            if (mData2.size() == 0) {//如果图片集合为空
                viewHolder.itemYmServiceCommentLl.setVisibility(View.GONE);
                viewHolder.itemShop1IvPic.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
            } else {
                String url = mData2.get(position);
                // Tagging the image view with its URL lets the asynchronous callback below tell
                // whether this recycled row still shows the same position.
                viewHolder.itemShop1IvPic.setTag(url);
                // Loads into a custom target rather than straight into the ImageView, so the
                // view's size can be set from the bitmap's proportions before it is shown.
                Glide.with(mContext).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                        // If the row was reused for another URL while this load was in flight, the
                        // result is dropped, so a stale picture never appears.
                        if (!TextUtils.equals(url, (String) viewHolder.itemShop1IvPic.getTag())) {
                            return;
                        }
                        int imageWidth = loadedImage.getWidth();
                        int imageHeight = loadedImage.getHeight();
                        // Keeps the aspect ratio at full screen width using integer math. For
                        // example, an 800×1200 bitmap on a 1080-pixel screen gets height
                        // 1080*1200/800 = 1620.
                        int height = width * imageHeight / imageWidth;
                        ViewGroup.LayoutParams lp = viewHolder.itemShop1IvPic.getLayoutParams();
                        lp.height = height;
                        lp.width = width;
                        viewHolder.itemShop1IvPic.setLayoutParams(lp);
                        viewHolder.itemShop1IvPic.setImageBitmap(loadedImage);
                    }
                });
                // Visibility is set on every bind because a recycled row may last have shown a
                // comment.
                viewHolder.itemYmServiceCommentLl.setVisibility(View.GONE);
                viewHolder.itemShop1IvPic.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.GONE);
            }
        } else {//评论 设置数据
            // The divider view is hidden in every branch of getView.
            viewHolder.view.setVisibility(View.GONE);
            if (mData.size() == 0) {
                viewHolder.itemYmServiceCommentLl.setVisibility(View.GONE);
                viewHolder.itemShop1IvPic.setVisibility(View.GONE);
            } else {
                ServiceEvaluate.InfoBean.ListBean listBean = mData.get(position);
                String                            nickname        = listBean.getMember_name();
                String                            imgUrl          = listBean.getUser_headimg();
                String                            name            = listBean.getSku_name();
                String                            contentComment  = listBean.getContent();
                String                            timeComment     = listBean.getAddtime();
                String                            scores          = listBean.getScores();
                String                            explain_first   = listBean.getExplain_first();
                List<ServiceEvaluate.InfoBean.ListBean.ImageBean> commentImage = listBean.getImage();

                viewHolder.itemYmServiceCommentTvNick.setText(nickname);
                // The avatar is drawn circular by GlideCircleTransform. Prefixing "" turns a null
                // URL into the string "null" rather than passing null to Glide.
                Glide.with(mContext).load("" + imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform(mContext)).into(viewHolder.itemYmServiceCommentIvImg);
                viewHolder.itemYmServiceCommentTvSkuName.setText(name);
                viewHolder.itemYmServiceCommentTvContent.setText(contentComment);
                viewHolder.itemYmServiceCommentTvTime.setText(timeComment);
                // scores must be a numeric string. Float.parseFloat throws NumberFormatException
                // on anything else and NullPointerException on null.
                viewHolder.itemYmServiceCommentRb.setStarRating(Float.parseFloat(scores));
                // explain_first holds the reply text. Both reply views are shown only when it is
                // non-empty, and the text is cleared when hidden so a recycled row keeps no stale
                // reply.
                if (TextUtils.isEmpty(explain_first)) {
                    viewHolder.itemYmServiceCommentTv.setVisibility(View.GONE);
                    viewHolder.itemYmServiceCommentTvReply.setVisibility(View.GONE);
                    viewHolder.itemYmServiceCommentTvReply.setText("");
                } else {
                    viewHolder.itemYmServiceCommentTv.setVisibility(View.VISIBLE);
                    viewHolder.itemYmServiceCommentTvReply.setVisibility(View.VISIBLE);
                    viewHolder.itemYmServiceCommentTvReply.setText(explain_first);
                }

                // The grid's left and right margins are passed to the thumbnail adapter, which
                // subtracts them from the screen width before splitting it into three cells. The
                // cast requires the grid's parent to supply margin layout params.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemYmServiceCommentGv.getLayoutParams();
                MLog.e("TAG", "viewHolder.itemYmServiceCommentGv----->" + layoutParams.leftMargin);
                // A new thumbnail adapter is created on every bind, so a recycled grid never keeps
                // the previous comment's images.
                YmServiceDetailCommentPicAdapter adapter = new YmServiceDetailCommentPicAdapter(mContext, commentImage, layoutParams.leftMargin + layoutParams.rightMargin);
                viewHolder.itemYmServiceCommentGv.setAdapter(adapter);

                viewHolder.itemYmServiceCommentLl.setVisibility(View.VISIBLE);
                viewHolder.itemShop1IvPic.setVisibility(View.GONE);
                set(viewHolder.itemYmServiceCommentGv, position);
            }
        }
        return v;
    }

    /**
     * 评论图片扩大显示
     *
     * @param gv
     */
    private void set(MyGridView gv, final int position) {
        // The listener captures the row position and reads the images from mData at tap time. Each
        // bind replaces any listener set earlier on this grid.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                List<ServiceEvaluate.InfoBean.ListBean.ImageBean> image         = mData.get(position).getImage();
                final Dialog                                      mDialog       = new Dialog(mContext, R.style.My_dialog2);
                View                                              dialogRecover = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment_pic, null);
                // Rotates the list so the tapped image comes first and the rest follow in order,
                // wrapping around. With 5 images and pos 2, the banner order is 2, 3, 4, 0, 1.
                imgs.clear();
                for (int i = pos; i < image.size(); i++) {
                    imgs.add(image.get(i).getImg());
                }
                for (int i = 0; i < pos; i++) {
                    imgs.add(image.get(i).getImg());
                }
                Banner banner = dialogRecover.findViewById(R.id.dialog_comment_pic_banner);
                banner.setImages(imgs);
                // The banner draws each entry with this loader. Each page is scaled by the same
                // screen-width-and-aspect-ratio rule as the picture rows.
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context mcontext, Object path, ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        Glide.with(mContext).asBitmap().load("" + path).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                                int     imageWidth  = loadedImage.getWidth();
                                int     imageHeight = loadedImage.getHeight();
                                int     height      = width * imageHeight / imageWidth;
                                // New ViewPager params replace whatever the banner set, fixing the
                                // width to the screen and deriving the height from the bitmap
                                // ratio.
                                ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                                layoutParams.height = height;
                                layoutParams.width = width;
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageBitmap(loadedImage);
                            }
                        });
                    }
                });
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setIndicatorGravity(BannerConfig.LEFT);
                // Auto-play is off so the user pages by hand. A tap on any page dismisses the
                // dialog.
                banner.isAutoPlay(false);
                banner.start();
                banner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        mDialog.dismiss();
                    }
                });

                // The dialog is anchored at the bottom and stretched to fill the window both ways,
                // so the banner covers the screen. A touch outside it also cancels the dialog.
                mDialog.setContentView(dialogRecover);
                Window          window  = mDialog.getWindow();
                WindowManager.LayoutParams lp     = window.getAttributes();//得到Dialog的属性集
                window.setGravity(Gravity.BOTTOM);
                WindowManager   wm      = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Display    display = wm.getDefaultDisplay();
                lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);//属性集赋值到window里面
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.show();
            }
        });
    }

    private Bitmap zoom(Bitmap bitmap, int newWidth, int newHeight) {

        // 获得图片的宽高
        int width  = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 计算缩放比例
        float scaleWidth  = ((float) newWidth) / width;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbm;
    }

    static class ViewHolder {
        @BindView(R.id.item_ym_service_comment_iv_img)
        ImageView           itemYmServiceCommentIvImg;
        @BindView(R.id.item_ym_service_comment_tv_nick)
        TextView            itemYmServiceCommentTvNick;
        @BindView(R.id.item_ym_service_comment_rb)
        StarBarView         itemYmServiceCommentRb;
        @BindView(R.id.item_ym_service_comment_tv_time)
        TextView            itemYmServiceCommentTvTime;
        @BindView(R.id.item_ym_service_comment_tv_content)
        TextView            itemYmServiceCommentTvContent;
        @BindView(R.id.item_ym_service_comment_gv)
        MyGridView          itemYmServiceCommentGv;
        @BindView(R.id.item_ym_service_comment_tv)
        TextView            itemYmServiceCommentTv;
        @BindView(R.id.item_ym_service_comment_tv_reply)
        TextView            itemYmServiceCommentTvReply;
        @BindView(R.id.item_ym_service_comment_tv_sku_name)
        TextView            itemYmServiceCommentTvSkuName;
        @BindView(R.id.item_ym_service_comment_ll)
        LinearLayout        itemYmServiceCommentLl;
        @BindView(R.id.item_shop1_iv_pic)
        ImageView           itemShop1IvPic;
        @BindView(R.id.view)
        View                view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
