package com.ixrelin.taotaoshop.paotaogy.activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.cdc.mlog.MLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.adapter.NewsListAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.TouTaoAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.CaiMiFriendsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.NewsDetailsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.NewsListBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener{

    private List<NewsListBean.ResultBean> newsListBean;
    private int newsListPageNo;
    private Map<String, String> map;
    private NewsListAdapter newsListAdapter;

    private int toutaoPageNo;
    private List<CaiMiFriendsBean.ResultBean> toutaoBean;
    private TouTaoAdapter toutaoAdapter;


    /**
     * 提交意见反馈
     * @param paths images
     */
    private void addFeedBack(List<String> paths) {
        String path = "";
        for (int i = 0; i < paths.size(); i++) {
            if (i < paths.size() - 1) {
                path += paths.get(i) + "*****";
            }
            if (i == paths.size() - 1) {
                path += paths.get(i);
            }
        }

        MLog.e("Main2Activity","拼接完成后的图片路径："+path);
        map.clear();
        map.put("title", et_znx_title.getText().toString().trim());
        map.put("body", et_znx_content.getText().toString().trim());
        map.put("imagePaths", path);

        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            MLog.e("Main2Activity","当前用户已获取token");
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在提交...");
            OKHttp3Util.postAsyn("http://api.orchard.example/api/Feedback/AddFeedback", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity","请求失败="+e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    dialog.dismiss();
                    clearZnxImg();
                }

                @Override
                public void onResponse(DefaultBean response) {
                    MLog.e("Main2Activity","请求成功="+response.toString());
                    dialog.dismiss();
                    if (response.getCode() == 1) {
                        clearZnxImg();
                        MyUtils.showToast(Main2Activity.this, "提交成功！");
                    } else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, "提交失败");
                    }

                }
            });

        }
    }

    private int isSelectPic;
    private int isSelectPic1;
    private int isSelectPic2;
    private String imagePic1;
    private String imagePic2;
    private String imagePic3;
    /**
     * 清空本地的图片
     */
    private void clearZnxImg() {
        isSelectPic = 0;
        isSelectPic1 = 0;
        isSelectPic2 = 0;
        imagePic1 = "";
        imagePic2 = "";
        imagePic3 = "";
    }

    private EditText et_znx_title;
    private EditText et_znx_content;

    /**
     * 果园公告
     */
    private void showGuoYuanGongGaoDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_guo_yuan_gong_gao,null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, inflate, Float.parseFloat("0.5"), Float.parseFloat("0.8"));

        //标题
        TextView tv_title = (TextView)inflate.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("果园公告");

        //果园公告列表
        PullToRefreshListView lv_guoyuangonggao = (PullToRefreshListView)inflate.findViewById(R.id.lv_guoyuangonggao);
        MyUtils.initListViewTipText(lv_guoyuangonggao, getApplication());
        newsListPageNo = 1;
        getNewsList(lv_guoyuangonggao, newsListPageNo);

        //关闭
        ImageView iv_close = (ImageView)inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 加载新闻公告列表
     * @param lv_guoyuangonggao
     * @param pageNo 页码
     */
    private void getNewsList(final PullToRefreshListView lv_guoyuangonggao, final int pageNo){
        String token = SPrefUtil.getString(Main2Activity.this,"token","111");
        if(!token.equals("111")){
            MLog.e("Main2Activity","当前用户已获取token");
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://api.orchard.example/api/HomePage/GetNewsList?pageNo="+pageNo, token, new OKHttp3Util.ResultCallback<NewsListBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity","请求失败="+e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    loading.dismiss();
                    lv_guoyuangonggao.onRefreshComplete();
                }

                @Override
                public void onResponse(NewsListBean response) {
                    MLog.e("Main2Activity","请求成功="+response.toString());
                    loading.dismiss();
                    lv_guoyuangonggao.onRefreshComplete();
                    if(response.getCode()==1){
                        if(pageNo==1){
                            newsListBean.clear();
                            newsListBean = response.getResult();
                            initNewsList(lv_guoyuangonggao, newsListBean);

                        }else {
                            newsListBean.addAll(response.getResult());
                            newsListAdapter.notifyDataSetChanged();
                        }

                    }else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this,response.getMessage());
                    }
                }
            });

        }
    }

    /**
     * 初始化news公告数据
     * @param lv
     * @param result
     */
    private void initNewsList(final PullToRefreshListView lv, final List<NewsListBean.ResultBean> result){
        newsListAdapter = new NewsListAdapter(this, result);
        lv.setAdapter(newsListAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int newsId = result.get(position-1).getId();
                showGongGaoXiangQingDialog(newsId);
            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                newsListPageNo = 1;
                getNewsList(lv, newsListPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                newsListPageNo++;
                getNewsList(lv, newsListPageNo);
            }
        });
    }

    /**
     * 果园公告详情
     * @param newsId 新闻Id
     */
    private void showGongGaoXiangQingDialog(int newsId){
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_gong_gao_xiang_qing,null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, inflate, Float.parseFloat("0.4"), Float.parseFloat("0.85"));

        //标题
        TextView tv_title = (TextView)inflate.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("公告详情");

        TextView tv_gonggao = (TextView)inflate.findViewById(R.id.tv_gonggao);
        final WebView wb = (WebView)inflate.findViewById(R.id.wb);

        //关闭
        ImageView iv_close = (ImageView)inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final String token = SPrefUtil.getString(Main2Activity.this, "token", "111");

        new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(final String source) {
                MLog.e("RG","source---?>>>"+source);
                final Drawable[] drawable = {null};
                final URL[] finalUrl = {null};

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            finalUrl[0] = new URL(source);
                            drawable[0]  = Drawable.createFromStream(finalUrl[0].openStream(), "");
                            MLog.e("Main2Activity",drawable[0].toString());
                            //这里对图片大小进行控制
                            drawable[0].setBounds(0, 0, drawable[0].getIntrinsicWidth()*2, drawable[0].getIntrinsicHeight()*2);
                            MLog.e("Main2Activity","Width---?>>>"+drawable[0].getIntrinsicWidth()*2);
                            MLog.e("Main2Activity","Height---?>>>"+drawable[0].getIntrinsicHeight()*2);
                        } catch (IOException e) {
                            e.printStackTrace();
                            MLog.e("Main2Activity","111111111111111111111111");
                        }
                    }
                });

                thread.start();
                try {
                    thread.join();
                } catch (Exception e) {
                }
                if(drawable[0]!=null){
                    return drawable[0];
                }
                return null;
            }
        };

        if (!token.equals("111")) {
            MLog.e("Main2Activity","当前用户已获取token");
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://api.orchard.example/api/HomePage/GetNews?newsId="+newsId, token, new OKHttp3Util.ResultCallback<NewsDetailsBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity","请求失败="+e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(NewsDetailsBean response) {
                    MLog.e("Main2Activity","请求成功="+response.toString());
                    loading.dismiss();
                    if(response.getCode()==1){
                        MLog.e("Main2Activity",response.getResult().getBody());

                        writeFileToSD(response.getResult().getBody());
                        wb.loadUrl(Uri.fromFile(new File(new File(getFilesDir(), "test"), "maohl.html")).toString());
                    }else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this,response.getMessage());
                    }
                }
            });

        }
    }


    private void writeFileToSD(String string) {
        try
        {
            String fileName="maohl.html";
            File path = new File(getFilesDir(), "test");
            String pathName = path.getPath();
            File file = new File(path, fileName);
            if( !path.exists())
            {
                Log.e("TestFile", "Create the path:" + pathName);
                path.mkdir();
            }
            if( !file.exists())
            {
                Log.e("TestFile", "Create the file:" + fileName);
                file.createNewFile();
            }
            FileOutputStream stream = new FileOutputStream(file);

            stream.write(string.getBytes());

            stream.close();
        }
        catch(Exception e)
        {
            Log.e("TestFile", "Error on writeFilToSD.");
            e.printStackTrace();
        }
    }


    private void showTouTaoDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_tou_tao,null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, inflate, Float.parseFloat("0.5"), Float.parseFloat("0.8"));


        //标题
        TextView tv_title = (TextView)inflate.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("偷桃");

        //关闭
        ImageView iv_close = (ImageView)inflate.findViewById(R.id.iv_close);

        final PullToRefreshListView lv_toutao = (PullToRefreshListView)inflate.findViewById(R.id.lv_toutao);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        MyUtils.initListViewTipText(lv_toutao, getApplication());
        toutaoPageNo = 1;
        caiMiFriends(lv_toutao, toutaoPageNo);

        //一键偷桃
        TextView tv_sure = (TextView)inflate.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if(!token.equals("111")){
                    MLog.e("Main2Activity","当前用户已获取token");
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.getAsyn("http://api.orchard.example/api/HomePage/AutoCaiMi", token, new OKHttp3Util.ResultCallback<DefaultBean>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            MLog.e("Main2Activity","请求失败="+e.toString());
                            MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                            loading.dismiss();
                        }

                        @Override
                        public void onResponse(DefaultBean response) {
                            MLog.e("Main2Activity","请求成功="+response.toString());
                            loading.dismiss();
                            if(response.getCode()==1){
                                caiMiFriends(lv_toutao, 1);
                            }else if (response.getCode() == 3) {
                                MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                                SPrefUtil.setString(Main2Activity.this, "token", "111");
                                MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                            } else {
                                MyUtils.showToast(Main2Activity.this,response.getMessage());
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * 偷桃（好友）
     * @param lv 列表
     * @param pageNo 页码
     */
    private void caiMiFriends(final PullToRefreshListView lv, final int pageNo){
        String token = SPrefUtil.getString(Main2Activity.this,"token","111");
        if(!token.equals("111")){
            MLog.e("Main2Activity","当前用户已获取token");
            final Dialog loadingDialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://api.orchard.example/api/HomePage/CaiMiFriends?pageNo="+pageNo, token, new OKHttp3Util.ResultCallback<CaiMiFriendsBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity","请求失败="+e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    loadingDialog.dismiss();
                    lv.onRefreshComplete();
                }

                @Override
                public void onResponse(CaiMiFriendsBean response) {
                    MLog.e("Main2Activity","请求成功="+response.toString());
                    loadingDialog.dismiss();
                    lv.onRefreshComplete();
                    if(response.getCode()==1){
                        if(pageNo==1){
                            toutaoBean.clear();
                            toutaoBean = response.getResult();
                            initTouTao(lv, toutaoBean);
                        }else {
                            toutaoBean.addAll(response.getResult());
                            toutaoAdapter.notifyDataSetChanged();
                        }
                    }else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this,response.getMessage());
                    }
                }
            });

        }
    }
}
