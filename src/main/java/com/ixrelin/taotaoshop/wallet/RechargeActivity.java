/*
 * Lets a user submit a deposit with an amount, a term and one proof photo, and keeps a projected
 * earning figure up to date as these inputs change. On creation it binds the views, reads the user
 * id, caps the amount at 30000 and fetches the rates; that response fills the receiving-account
 * labels and the term list, and selects a default 3-month rate. Picking a term swaps the amount
 * filter, the deposit type code and the earnings, while the photo picker and preview screens
 * update the three parallel image lists through onActivityResult. The hints of tvRateOfReturn and
 * tvRechargeTime hold the raw rate and the month count, and every earnings calculation reads them.
 * Submitting checks that the amount is a positive multiple of 1000 and that a photo exists, then
 * posts a multipart upload.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.ProfitTime;
import com.ixrelin.taotaoshop.bean.ReatInfoData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class RechargeActivity extends BaseActivity {
    private static final String TAG = "RechargeActivity";
    /**
     * Parameter map shared by both requests; each request method clears it before filling it, so
     * it carries only the latest call's parameters.
     */
    private Map map = new HashMap<String, Class>();

    @BindView(R.id.tvToAccount1)
    TextView tvToAccount1;
    @BindView(R.id.tvToAccount2)
    TextView tvToAccount2;
    @BindView(R.id.tvToAccount3)
    TextView tvToAccount3;
    @BindView(R.id.editTextJe)
    EditText editTextJe;
    @BindView(R.id.tvRateOfReturn)
    TextView tvRateOfReturn;
    @BindView(R.id.tvRechargeTime)
    TextView tvRechargeTime;
    @BindView(R.id.tvExpectedEarnings)
    TextView tvExpectedEarnings;
    @BindView(R.id.ivUploadResult)
    ImageView ivUploadResult;
    @BindView(R.id.ivUpload)
    ImageView ivUpload;

    private ImgSelConfig configPo;
    private String uid;
    private String amount;
    /**
     * Sent as deposit_type. The term picker maps 3, 6, 9, 12, 24, 36 and 48 months to "0" through
     * "6", so this default matches the 3-month term set after the rate response.
     */
    private String depositType = "0";
    /**
     * Path of the proof photo currently shown; it is handed to the preview screen.
     */
    private String imagePath = "";

    /**
     * Incremented on every pick and never reset, so successive picks get the names cert_img1,
     * cert_img2 and so on.
     */
    private int fileNameIndex = 1;
    //上传图片
    private List<String> imageUrl = new ArrayList<String>(1);
    /**
     * fileList, fileNameList and imageUrl move together: index 0 is the current photo, and
     * onActivityResult removes the old entry before adding a new one, so each list holds at most
     * one.
     */
    private List<File> fileList = new ArrayList<File>(1);
    private List<String> fileNameList = new ArrayList<String>(1);
    /**
     * Null until the rate request succeeds; the term dialog opens only when the list holds exactly
     * seven entries.
     */
    private List<ProfitTime> listTimeRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        // Read once from the stored user and sent with the recharge request.
        uid = new SharedPreferencesUtil(this).getUser().getUid();

        // Starts with the 3-month cap: any edit whose resulting value falls outside 1..30000 is
        // rejected. Picking a term replaces this filter.
        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax1("1", "30000")});
        editTextJe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty field counts as 0, so clearing the field cannot make parseInt throw.
                String amount1 = editable.toString();
                if (amount1.length() == 0) {
                    amount1 = "0";
                }
                int amount2 = Integer.parseInt(amount1);
                // Only entries of four or more digits are checked. Shorter values such as 500 get
                // no tip and no earnings update, so the user can keep typing.
                if (amount1.length() > 4 || amount1.length() == 4) {
                    if (amount2 > 1000 || amount2 == 1000) {
                        if (amount2 % 1000 == 0) {
                            String str = tvRateOfReturn.getHint().toString();
                            if (str.length() == 0) {
                                str = "0.0";
                            }
                            // The hint holds the raw rate as a fraction (for example 0.05), while
                            // the visible text shows it as a percentage.
                            double rate = Double.parseDouble(str);
                            String time = tvRechargeTime.getHint().toString();
                            // Converts the month count into a fraction of a year. For example,
                            // 2000 at a rate of 0.05 for 6 months gives 2000 * 0.05 * 0.5 = 50,
                            // which DoubleUtil.getDouble then formats.
                            double month= Double.parseDouble(time)/12;
                            tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate *month + ""));
                        } else {
                            // A four-digit zero such as "0000" only resets the earnings. Any other
                            // value that is not a multiple of 1000 also shows the multiple-of-1000
                            // tip.
                            if (amount2 == 0) {
                                tvExpectedEarnings.setText("0.00");
                            } else {
                                showTips("请输入1000的整数倍!");
                                tvExpectedEarnings.setText("0.00");
                            }
                        }

                    } else {
                        if (amount2 == 0) {
                            tvExpectedEarnings.setText("0.00");
                        } else {
                            showTips("请输入1000的整数倍!");
                            tvExpectedEarnings.setText("0.00");
                        }
                    }
                }
            }
        });
        // Runs last in onCreate, after the filter and watcher are in place, so the rate response
        // can compute earnings for any amount already in the field.
        requestRate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.ivRateOfReturn, R.id.linLeftBack, R.id.reRechargeTime,
            R.id.superBtnRecharge, R.id.ivUploadResult, R.id.ivUpload})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivUpload://选择图片
                selectPhoto();
                break;
            case R.id.ivUploadResult://预览图片
                // The preview returns with request code 0x22; an "imagePath" extra of "delete"
                // removes the selected photo in onActivityResult.
                intent = new Intent(this, ImageDetailActivity.class);
                intent.putExtra("imagePath", imagePath);
                startActivityForResult(intent, 0x22);
                break;
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.superBtnRecharge://充值
                //金额
                amount = editTextJe.getText().toString();
                //1000的整数倍 且大于0
                if (amount.length() == 0) {
                    // An empty amount is rejected with the same message as an invalid one.
                    MyUtils.showDialog2(this, "充值金额至少1000,且是1000的整数倍");
                } else {
                    int a = Integer.parseInt(amount);
                    // Recharge proceeds only for amounts of at least 1000 that divide evenly by
                    // 1000, with a photo selected. For example, 2500 is rejected and 3000 goes on
                    // to the photo check.
                    if (a > 1000 || a == 1000) {
                        if (a % 1000 == 0) {//是整数倍
                            // The list is empty before any pick, or after the photo is deleted
                            // from the preview.
                            if (fileList.size() == 0) {//没有选择图片
                                MyUtils.showDialog2(this, "请选择凭证照片");
                            } else {
                                //可以充值了
                                request();
                            }
                        } else {//不是整数倍
                            MyUtils.showDialog2(this, "充值金额至少1000,且是1000的整数倍");
                        }
                    } else {
                        MyUtils.showDialog2(this, "充值金额至少1000,且是1000的整数倍");
                    }

                }

                break;
            case R.id.ivRateOfReturn:
                intent = new Intent(this, ShowRateActivity.class);
                startActivity(intent);
                break;
            case R.id.reRechargeTime:
                if (listTimeRate != null) {
                    // Requires exactly seven entries, one for each term handled in the switch
                    // below.
                    if (listTimeRate.size() == 7) {
                        new DialogList1(this, "选择时长", listTimeRate, new DialogList1.DialogList1CallBack() {
                            @Override
                            public void onCallBack(final Dialog dialog, final ProfitTime bean) {
                                String time = bean.getTime();
                                double profitRate = bean.getProfit();
                                //改变收益利率
                                tvRateOfReturn.setHint(profitRate + "");
                                tvRateOfReturn.setText(BigDecimal.valueOf(profitRate).movePointRight(2).doubleValue() + "%");
                                //金额
                                String amount1 = editTextJe.getText().toString();
                                if (amount1.length() == 0) {
                                    amount1 = "0";
                                }
                                int amount2 = Integer.parseInt(amount1);
                                //收益利率
                                String str = tvRateOfReturn.getHint().toString();
                                if (str.length() == 0) {
                                    str = "0.0";
                                }
                                double rate = Double.parseDouble(str);

                                // Each term sets the amount filter, depositType, the month hint
                                // and text, and earnings scaled by months divided by 12. Only the
                                // 3-month term keeps the 30000 cap and turns a larger amount into
                                // 0, so the check below clears the field; every longer term allows
                                // up to 500000.
                                switch (time) {
                                    case "3":
                                        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax1("1", "30000")});
                                        if (amount2 > 30000) {
                                            amount2 = 0;
                                        }
                                        depositType = "0";
                                        tvRechargeTime.setHint(time);
                                        tvRechargeTime.setText(time + "个月");
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 0.25 + ""));
                                        break;
                                    case "6":
                                        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                        depositType = "1";
                                        tvRechargeTime.setHint(time);
                                        tvRechargeTime.setText(time + "个月");
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 0.5 + ""));
                                        break;
                                    case "9":
                                        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                        depositType = "2";
                                        tvRechargeTime.setHint(time);
                                        tvRechargeTime.setText(time + "个月");
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 0.75 + ""));
                                        break;
                                    case "12":
                                        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                        depositType = "3";
                                        tvRechargeTime.setHint(time);
                                        tvRechargeTime.setText(time + "个月");
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 1 + ""));
                                        break;
                                    case "24":
                                        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                        depositType = "4";
                                        tvRechargeTime.setHint(time);
                                        tvRechargeTime.setText(time + "个月");
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 2 + ""));
                                        break;
                                    case "36":
                                        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                        depositType = "5";
                                        tvRechargeTime.setHint(time);
                                        tvRechargeTime.setText(time + "个月");
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 3 + ""));
                                        break;
                                    case "48":
                                        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                        depositType = "6";
                                        tvRechargeTime.setHint(time);
                                        tvRechargeTime.setText(time + "个月");
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 4 + ""));
                                        break;
                                }

                                // This second pass decides the final display. A positive multiple
                                // of 1000 keeps its computed earnings. Anything else, including 0,
                                // shows 0.00 and clears the field, and the emptied field then
                                // parses to "0", which the watcher leaves alone because it is
                                // shorter than four digits.
                                if (amount2 > 1000 || amount2 == 1000) {
                                    if (amount2 % 1000 == 0) {
                                        switch (time) {
                                            case "3":
                                                tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 0.25 + ""));
                                                break;
                                            case "6":
                                                tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 0.5 + ""));
                                                break;
                                            case "9":
                                                tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 0.75 + ""));
                                                break;
                                            case "12":
                                                tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 1 + ""));
                                                break;
                                            case "24":
                                                tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 2 + ""));
                                                break;
                                            case "36":
                                                tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 3 + ""));
                                                break;
                                            case "48":
                                                tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate * 4 + ""));
                                                break;
                                        }

                                    } else {
                                        if (amount2 == 0) {
                                            tvExpectedEarnings.setText("0.00");
                                            editTextJe.setText("");
                                        } else {
                                            showTips("请输入1000的整数倍!");
                                            tvExpectedEarnings.setText("0.00");
                                            editTextJe.setText("");
                                        }
                                    }
                                } else {
                                    if (amount2 == 0) {
                                        tvExpectedEarnings.setText("0.00");
                                        editTextJe.setText("");
                                    } else {
                                        showTips("请输入1000的整数倍!");
                                        tvExpectedEarnings.setText("0.00");
                                        editTextJe.setText("");
                                    }
                                }

                                // The dialog is closed only after the labels, filter and earnings
                                // have all been updated.
                                dialog.dismiss();
                            }
                        }).show();
                    }

                }
                break;
        }
    }

    /**
     * 图片选择
     */
    private void selectPhoto() {
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        // The picker allows one image, offers the camera and skips cropping. Its result comes back
        // with request code 0x20.
        configPo = new ImgSelConfig.Builder(this, imageLoader)
                .multiSelect(true)
                .rememberSelected(false)//true:用户选择后，下次还是用户选择的状态，false每次默认不选择
                .btnBgColor(Color.GRAY)//按钮背景色
                .btnTextColor(Color.BLUE)//按钮文字颜色
                .statusBarColor(Color.parseColor("#3F51B5"))//状态栏颜色
                .backResId(R.mipmap.arrow)//返回按钮的图标
                .title("图片")//标题
                .titleColor(Color.WHITE)//标题文字颜色
                .titleBgColor(Color.parseColor("#3F51B5"))//标题背景颜色
                .needCrop(false)//裁剪
                .needCamera(true)//相机
                .maxNum(1)//最大选择图片数量
                .build();

        // The builder sets maxNum to 1, so this guard lets the picker open.
        if (configPo.maxNum != 0) {
            ImgSelActivity.startActivity(this, configPo, 0x20);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns the chosen local paths under the "result" key.
        if (requestCode == 0x20 && resultCode == RESULT_OK && data != null) {
            //获取选择器返回的数据
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("result");
            //或得到本地图片的路径
            for (int i = 0; i < stringArrayListExtra.size(); i++) {


                // The previous photo is dropped from all three lists before the new one is
                // inserted at index 0, so the lists stay the same length and hold one entry.
                if (fileNameList.size() > 1 || fileNameList.size() == 1) {
                    fileNameList.remove(0);
                    fileList.remove(0);
                    imageUrl.remove(0);
                }

                //上传图片文件名
                fileNameList.add(0, "cert_img" + fileNameIndex++);
                //获取到本地一张图片的文件
                fileList.add(0, new File(stringArrayListExtra.get(i)));
                //图片路径
                imageUrl.add(0, stringArrayListExtra.get(i));

                ivUpload.setVisibility(View.GONE);
                ivUploadResult.setVisibility(View.VISIBLE);
                // Updated so the preview screen opens the latest pick.
                imagePath = stringArrayListExtra.get(i);
                Glide.with(this).load(imagePath).into(ivUploadResult);
            }
        } else if (requestCode == 0x22 && resultCode == RESULT_OK && data != null) {
            // A "delete" result empties all three lists and brings back the upload button, so
            // submitting again asks for a photo.
            String imagePath = data.getStringExtra("imagePath");
            if (imagePath.equals("delete")) {
                fileNameList.clear();
                fileList.clear();
                imageUrl.clear();
                ivUpload.setVisibility(View.VISIBLE);
                ivUploadResult.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 充值
     */
    private void request() {
        // The loading dialog is dismissed in both the error and the response callback.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        map.put("amount", amount);
        map.put("deposit_type", depositType);
        // Copies the list into the array form the upload call takes.
        File[] files = new File[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
        }
        String[] fileNames = new String[fileNameList.size()];
        // The array length follows fileNameList, which has the same size as fileList. request()
        // runs only with a photo selected, so index 0 exists. The part name is the fixed
        // "cert_img", not the generated name.
        fileNames[0] = "cert_img";
        OKHttp3Util.getUploadDelegate().postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Deposit.ReCharge", fileNames, files, map
                , new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        MLog.e(TAG,"请求失败,"+e.toString());
                        MyUtils.showToast(RechargeActivity.this, "网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        MLog.e(TAG,"请求成功="+data.string());
                        // A code of 1 means success. The confirmation dialog's button closes both
                        // the dialog and this screen. Any other code shows the server's message.
                        if (data.getCode() == 1) {
                            final Dialog dialog = WalletDialogUtils.createRechargeDialog(RechargeActivity.this);
                            WalletDialogUtils.getSuperBtn().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                        } else {
                            MyUtils.showToast(RechargeActivity.this, data.getMsg());
                            MLog.e(TAG,"请求成功2="+data.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取收益率
     */
    private void requestRate() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        // The rate request sends an empty parameter map.
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Deposit.Rate", map
                , new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        MyUtils.showToast(RechargeActivity.this, "网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        MLog.e(TAG,data.getInfoData());
                        if (data.getCode() == 1) {
                            try {
                                //InfoBean获取到
                                ReatInfoData.InfoBean bean = GsonUtil.GsonToBean(data.getInfoData(), ReatInfoData.InfoBean.class);
                                showCodeNameBank(bean);
                                //把InfoBean封装到对象集合中
                                listTimeRate = WalletData.getListProfitTime(bean);
                                //设置时间
                                tvRechargeTime.setText("3个月");
                                tvRechargeTime.setHint("3");
                                //获取列表第一的收益率,显示界面上
                                String item = bean.getTHREE_MONTH_RATE().get(0);
                                double rate = Double.parseDouble(item);
                                tvRateOfReturn.setHint(rate + "");
                                tvRateOfReturn.setText(BigDecimal.valueOf(rate).movePointRight(2).doubleValue() + "%");

                                String amount1 = editTextJe.getText().toString();
                                if (amount1.length() == 0) {
                                    amount1 = "0";
                                }
                                int amount2 = Integer.parseInt(amount1);
                                //收益利率
                                String str = tvRateOfReturn.getHint().toString();
                                if (str.length() == 0) {
                                    str = "0.0";
                                }
                                double rate1 = Double.parseDouble(str);
                                // A zero rate or zero amount shows 0.00 directly. Otherwise the
                                // 3-month factor of 0.25 applies, with no multiple-of-1000 check
                                // at this point.
                                if (rate1 == 0 || amount2 == 0) {
                                    tvExpectedEarnings.setText("0.00");
                                } else {
                                    tvExpectedEarnings.setText(DoubleUtil.getDouble(amount2 * rate1 * 0.25 + ""));
                                }
                            } catch (Exception e) {
                                MyUtils.showToast(RechargeActivity.this, "数据格式有误!");
                            }
                        } else {
                            MyUtils.showToast(RechargeActivity.this, data.getMsg());
                        }
                    }
                });
    }

    /**
     * Input filter for the 3-month term. It builds the text the edit would produce by splicing the
     * new characters into the existing text, parses it, and accepts the edit by returning null
     * only when the value is within range. Returning "" drops the typed characters, and a deletion
     * still goes through because its source is already empty.
     */
    class InputFilterMinMax1 implements InputFilter {

        private int min;
        private int max;

        public InputFilterMinMax1(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax1(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // For example, typing "5" after "2000" gives 20005, which is within range and
                // accepted; typing "0" after "9000" gives 90000, which is rejected with the 30000
                // tip. Text that does not parse, such as an emptied field, falls to the catch and
                // the edit is dropped.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                if (isInRange(min, max, input))
                    return null;
                else {
                    // Values of at least 1000 that are out of range show the cap tip. Out-of-range
                    // values below that, such as a leading "0" in an empty field, are rejected
                    // without a tip.
                    if (input > 1000 || input == 1000) {
                        showTips("最多充值30000元!");
                    }
                }
            } catch (Exception e) {
            }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Accepts the bounds in either order. For example, (1, 30000, 25000) and (30000, 1,
            // 25000) both return true.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * Same splice-parse-accept logic as the 3-month filter, but it is used for the longer terms,
     * with a 500000 cap and a matching tip.
     */
    class InputFilterMinMax2 implements InputFilter {

        private int min;
        private int max;

        public InputFilterMinMax2(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax2(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                if (isInRange(min, max, input))
                    return null;
                else {
                    if (input > 1000 || input == 1000) {
                        showTips("最多充值500000元!");
                    }
                }
            } catch (Exception e) {
            }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * 初始化 收款银行,开户人,银行卡号
     */
    private void showCodeNameBank(ReatInfoData.InfoBean bean) {
        // Fills the labels only when the server returns exactly three entries, in reverse order:
        // the last entry goes to the first label. A null list or any other size leaves the labels
        // as they are.
        List<String> list = bean.getRECHARGE_ACCOUNT_INFO();
        if (list != null) {
            if (list.size() == 3) {
                tvToAccount1.setText(list.get(2));
                tvToAccount2.setText(list.get(1));
                tvToAccount3.setText(list.get(0));
            }
        }
    }
}
