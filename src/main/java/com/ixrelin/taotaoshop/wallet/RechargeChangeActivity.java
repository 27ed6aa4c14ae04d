/*
 * Lets a user change an existing deposit record: edit the amount, pick a term, attach one proof
 * photo and submit. onCreate fills the form from the record passed in the intent, installs an
 * amount filter and a watcher that recomputes expected earnings, then calls requestRate.
 * requestRate loads the per-term rates and the receiving account, and resets the form to the
 * 3-month term. The chosen month count and the raw rate fraction are kept as the hints of
 * tvRechargeTime and tvRateOfReturn, and every later earnings calculation parses them back from
 * there. Submitting checks the amount and photo, then request posts the fields with the image
 * file.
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
import com.ixrelin.taotaoshop.bean.MyWalletData;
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

public class RechargeChangeActivity extends BaseActivity {

    private static final String TAG = "RechargeChangeActivity";

    @BindView(R.id.tvExpectedEarnings) TextView       tvExpectedEarnings;//预计收益
    @BindView(R.id.editTextJe)         EditText   editTextJe;//金额
    @BindView(R.id.tvRateOfReturn)     TextView tvRateOfReturn;//预计收益率
    @BindView(R.id.ivUpload)           ImageView         ivUpload;
    @BindView(R.id.ivUploadResult)     ImageView         ivUploadResult;
    @BindView(R.id.tvToAccount1)       TextView tvToAccount1;
    @BindView(R.id.tvToAccount2)       TextView tvToAccount2;
    @BindView(R.id.tvToAccount3)       TextView tvToAccount3;
    @BindView(R.id.tvRechargeTime)     TextView tvRechargeTime;//充值时长

    /**
     * Record handed over under the extra key "RechargeChangeActivity"; onCreate reads it straight
     * away, so the launcher must supply it. Its id goes into the change request, and its stored
     * certificate image is shown when no new photo has been picked.
     */
    private MyWalletData.MyRecharge tempItem;
    private String                  uid;
    private String                  amount;//充值金额
    /**
     * Shared by request and requestRate, and each clears it before use, so it only ever holds the
     * parameters of the latest call.
     */
    private Map                     map      = new HashMap();
    /**
     * Changed only by the term dialog; the starting "0" matches the 3-month term that requestRate
     * shows.
     */
    private String depositType = "0";// 存款周期( 0:3个月 1:6个月 2:9个月 3:12个月 4:24个月 5:36个月 6:48个月)
    private ImgSelConfig configPo;
    /**
     * Path of the last picked photo; while it is empty, opening the proof viewer falls back to the
     * record's stored image.
     */
    private String imagePath = "";
    /**
     * Grows on every pick and only names entries in fileNameList; request sends the part under the
     * name "cert_img" regardless.
     */
    private int fileNameIndex = 1;
    /**
     * imageUrl, fileList and fileNameList move in step and hold at most one entry each, because
     * onActivityResult drops index 0 before adding a new head.
     */
    private List<String> imageUrl = new ArrayList<>(1);
    private List<File>    fileList     = new ArrayList<File>(1);
    private List<String>  fileNameList = new ArrayList<String>(1);
    /**
     * Filled by requestRate; the term dialog opens only when it holds exactly seven entries, one
     * per term.
     */
    private List<ProfitTime>  listTimeRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_change);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        final Intent intent = getIntent();
        tempItem = intent.getParcelableExtra("RechargeChangeActivity");

        //先初始化编辑框内容
        editTextJe    .setText(tempItem.getAmount());
        tvRechargeTime.setText(tempItem.getDeposit_type());
        //Hint为收益率的小数
        tvRateOfReturn.setHint(tempItem.getRate());
        //预计收益率转百分数
        double tempY = BigDecimal.valueOf(Double.parseDouble(tempItem.getRate())).movePointRight(2).doubleValue();
        tvRateOfReturn.setText(tempY + "%");
        //计算预计收益
        String      sRate   = tvRateOfReturn.getHint().toString();
        if (sRate.length() == 0) {sRate = "0.0";}
        // The amount must be a plain integer string, because parseInt throws on decimals or empty
        // text; e.g. 2000 with hint 0.05 gives 100.0, then formatted by DoubleUtil.getDouble.
        int    intJe  = Integer.parseInt(tempItem.getAmount());
        Double doubleShouyi = Double.parseDouble(sRate);
        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intJe * doubleShouyi)));

        //设置充值金额范围
        editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax1("1", "30000")});

        editTextJe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0. Only values of four or more digits are evaluated, so
                // typing 1, 10, 100 leaves the earnings text as it was.
                String peopleNum = s.toString();
                if (peopleNum.length() == 0) {peopleNum = "0";}
                int              intNum1        = Integer.parseInt(peopleNum);
                if (peopleNum.length() > 4 || peopleNum.length() == 4) {
                    // Valid means at least 1000 and divisible by 1000: 3000 passes, 2500 shows the
                    // tip and zeroes earnings; a four-digit zero like "0000" parses to 0 and just
                    // zeroes earnings with no tip.
                    if (!((intNum1 > 1000 || intNum1 == 1000) && intNum1 % 1000 == 0)) {

                        if (intNum1 == 0) {
                            tvExpectedEarnings.setText("0.00");
                        } else {
                            showTips("请输入1000的整数倍!");
                            tvExpectedEarnings.setText("0.00");
                        }
                    } else {
                        //计算预计收益
                        String      sRate   = tvRateOfReturn.getHint().toString();
                        if (sRate.length() == 0) {sRate = "0.0";}
                        Double doubleShouyi = Double.parseDouble(sRate);
                        //充值时长占一年的比例
                        double yearFactor = Double.parseDouble(tvRechargeTime.getHint().toString()) / 12;
                        //预计收益
                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleShouyi * yearFactor)));
                    }
                }
            }
        });
        // Runs after the watcher is installed; its response overwrites the term with 3 months and
        // the rate with the first 3-month rate.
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

    /**
     * One handler serves six views, branching on the clicked id.
     */
    @OnClick({R.id.ivUploadResult, R.id.ivRateOfReturn, R.id.ivUpload, R.id.reRechargeTime, R.id.superBtnRecharge, R.id.linLeftBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRateOfReturn:
                startActivity(new Intent(this, ShowRateActivity.class));
                break;
            //凭证照片
            case R.id.ivUpload:
                selectPhoto();
                break;
            case R.id.ivUploadResult:
                Intent intent1 = new Intent(this, ImageDetailActivity.class);
                // Request code 34 lets onActivityResult recognise the viewer's answer, which can
                // report that the proof photo was deleted.
                if (imagePath.length() == 0) {imagePath = tempItem.getCert_img_qiniu(); }
                intent1.putExtra("imagePath", imagePath);
                startActivityForResult(intent1, 34);
                break;
            case R.id.linLeftBack:
                finish();
                break;
            //充值时长
            case R.id.reRechargeTime:

                // Until requestRate has loaded exactly seven terms this tap does nothing.
                if (this.listTimeRate!=null && this.listTimeRate.size()==7){
                    new DialogList1(this, "选择时长", listTimeRate, new DialogList1.DialogList1CallBack() {
                        @Override
                        public void onCallBack(Dialog dialog, ProfitTime pt) {
                            String time = pt.getTime();
                            double profit = pt.getProfit();
                            // The hint keeps the raw fraction for the maths below and later edits,
                            // while the text shows it as a percentage.
                            tvRateOfReturn.setHint(""+profit);
                            tvRateOfReturn.setText(new BigDecimal(String.valueOf(profit)).movePointRight(2).doubleValue()+"%");

                            String tempPeopleNum = editTextJe.getText().toString();
                            if (tempPeopleNum.length() == 0) { tempPeopleNum = "0";  }
                            int     intNum1     = Integer.parseInt(tempPeopleNum);
                            String  sRate       = tvRateOfReturn.getHint().toString();
                            if (sRate.length()==0) {sRate = "0.0";}
                            Double  doubleRate  = Double.parseDouble(sRate);

                            // Each term sets the amount filter (30000 for 3 months, 500000
                            // otherwise), the depositType code 0 to 6, the month hint and label,
                            // and earnings = amount × rate × months / 12; e.g. "24" with 5000 at
                            // 0.03 gives 5000 × 0.03 × 2 = 300.0.
                            switch (time) {
                                case "3":
                                    editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax1("1", "30000")});
                                    // Only the 3-month term caps an amount already entered;
                                    // anything above 30000 is treated as 0, which the check below
                                    // turns into a cleared field.
                                    if (intNum1 > 30000) {
                                        showTips("最多充值30000元!");
                                        intNum1 = 0;
                                    }
                                    depositType = "0";
                                    tvRechargeTime.setHint("3");
                                    tvRechargeTime.setText("3个月");
                                    tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 0.25)));
                                    break;

                                case "6":
                                    editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "1";
                                    tvRechargeTime.setHint("6");
                                    tvRechargeTime.setText("6个月");
                                    tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 0.50)));
                                    break;

                                case "9":
                                    editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "2";
                                    tvRechargeTime.setHint("9");
                                    tvRechargeTime.setText("9个月");
                                    tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 0.75)));
                                    break;

                                case "12":
                                    editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "3";
                                    tvRechargeTime.setHint("12");
                                    tvRechargeTime.setText("12个月");
                                    tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate)));
                                    break;

                                case "24":
                                    editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "4";
                                    tvRechargeTime.setHint("24");
                                    tvRechargeTime.setText("24个月");
                                    tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 2)));
                                    break;

                                case "36":
                                    editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "5";
                                    tvRechargeTime.setHint("36");
                                    tvRechargeTime.setText("36个月");
                                    tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 3)));
                                    break;

                                case "48":
                                    editTextJe.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "6";
                                    tvRechargeTime.setHint("48");
                                    tvRechargeTime.setText("48个月");
                                    tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 4)));
                                    break;
                            }

                            // For a valid multiple of 1000 the same term factors are applied
                            // again; otherwise both the field and the earnings are cleared, with a
                            // tip unless the amount is 0.
                            if ((intNum1 > 1000 || intNum1 == 1000) && intNum1 % 1000 == 0) {
                                switch (time) {
                                    case "3":
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 0.25)));
                                        break;

                                    case "6":
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 0.50)));
                                        break;

                                    case "9":
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 0.75)));
                                        break;

                                    case "12":
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate)));
                                        break;

                                    case "24":
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 2)));
                                        break;

                                    case "36":
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 3)));
                                        break;

                                    case "48":
                                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(intNum1 * doubleRate * 4)));
                                        break;
                                }
                            } else {
                                if (intNum1 == 0) {
                                    tvExpectedEarnings.setText("0.00");
                                    // Clearing the text fires the watcher, which reads it as "0",
                                    // a single character, so it changes nothing further.
                                    editTextJe.setText("");
                                } else {
                                    showTips("请输入1000的整数倍!");
                                    tvExpectedEarnings.setText("0.00");
                                    editTextJe.setText("");
                                }
                            }

                            // The dialog is dismissed only after every field has been updated from
                            // the chosen entry.
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
            case R.id.superBtnRecharge:
                // Reads the raw field text into the field that request later sends.
                amount = editTextJe.getText().toString();
                if (amount.length() == 0) {
                    MyUtils.showDialog2(this, "充值金额至少1000,且是1000的整数倍");
                    return;
                }
                // Only multiples of 1000 from 1000 up pass: 1500 is refused with the dialog, 2000
                // moves on to the photo check.
                int intNumText = Integer.parseInt(amount);
                if (!((intNumText > 1000 || intNumText == 1000) && intNumText % 1000 == 0)) {

                    MyUtils.showDialog2(this, "充值金额至少1000,且是1000的整数倍");
                } else if (fileList.size() == 0 && ivUploadResult.getVisibility() == View.GONE) {
                    MyUtils.showDialog2(this, "请选择凭证照片");
                } else {
                    request();
                }
                break;
        }
    }

    private void selectPhoto() {
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        // Allows a single photo, with the camera available and no cropping; the picked paths come
        // back to onActivityResult under request code 32.
        configPo = new ImgSelConfig.Builder(this, imageLoader).multiSelect(true).rememberSelected
                (false).btnBgColor(Color.GRAY).btnTextColor(Color.BLUE).statusBarColor(Color
                .parseColor("#3F51B5")).backResId(R.mipmap
                .arrow).title("图片").titleColor
                (Color.WHITE).titleBgColor(Color.parseColor("#3F51B5")).needCrop(false)
                .needCamera(true).maxNum(1).build();
        // maxNum was just set to 1, so the picker always opens here.
        if (configPo.maxNum != 0) {
            ImgSelActivity.startActivity(this, configPo, 32);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 32 && resultCode == RESULT_OK && data != null) {
            // Picked paths arrive as the "result" string list, one path here because maxNum is 1.
            List<String> pathList = data.getStringArrayListExtra("result");
            for (int i = 0; i < pathList.size(); i++) {
                // When an entry already exists, the head of all three lists is removed first, so a
                // new pick replaces the old photo rather than adding a second one.
                if (fileNameList.size() > 1 || fileNameList.size() == 1) {
                    fileNameList.remove(0);
                    fileList.remove(0);
                    imageUrl.remove(0);
                }
                // Names come from the running counter, e.g. the second pick is named "cert_img2".
                fileNameList.add(0, "cert_img" + fileNameIndex++);
                fileList.add(0, new File(pathList.get(i)));
                imageUrl.add(0, pathList.get(i));
                // Swapping the visibilities shows the thumbnail in place of the upload button, and
                // the submit check treats the visible thumbnail as proof present.
                ivUpload.setVisibility(View.GONE);
                ivUploadResult.setVisibility(View.VISIBLE);
                imagePath = pathList.get(i);
                Glide.with(this).load(imagePath).into(ivUploadResult);
            }
        } else if (requestCode == 34 && resultCode == RESULT_OK && data != null) {
            //凭证图片删除的标志
            String tempStr = data.getStringExtra("imagePath");
            // The viewer returns the string "delete" to signal removal; any other value leaves the
            // photo state as it is.
            if (tempStr.equals("delete")) {
                fileNameList.clear();
                fileList.clear();
                imageUrl.clear();
                ivUpload.setVisibility(View.VISIBLE);
                ivUploadResult.setVisibility(View.GONE);
            }
        }
    }

    //带图片上传
    private void request() {
        //网络加载框
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // Cleared first because requestRate uses the same map.
        map.clear();
        map.put("id", tempItem.getId());
        map.put("uid", uid);
        map.put("amount", amount);
        map.put("deposit_type", depositType);

        // The upload call takes arrays, so the list is copied in order.
        File[] fileArray = new File[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            fileArray[i] = fileList.get(i);
        }
        String[] fileNameArr = new String[fileNameList.size()];
        // The part name is always "cert_img"; with no new photo both arrays are empty and only the
        // form fields are posted.
        if (fileNameArr.length > 0) {
            fileNameArr[0] = "cert_img";
        }
        OKHttp3Util.getUploadDelegate().postAsyn("https://app.shop-api.example/ymapi/Public/yimei/?service=Deposit.ReCharge", fileNameArr, fileArray, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RechargeChangeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Code 1 means success: a confirmation dialog appears whose button closes both the
                // dialog and this screen. Any other code shows the server's message.
                if (data.getCode() == 1) {
                    // This local dialog shadows the loading dialog, which was already dismissed
                    // above.
                    Dialog dialog = WalletDialogUtils.createRechargeDialog(RechargeChangeActivity.this);
                    WalletDialogUtils.getSuperBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else { MyUtils.showToast(RechargeChangeActivity.this, data.getMsg());  }
            }
        });
    }

    private void requestRate() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        // Posts the freshly cleared map, so the rate request carries no parameters.
        OKHttp3Util.postAsyn("https://app.shop-api.example/ymapi/Public/yimei/?service=Deposit.Rate", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RechargeChangeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.getInfoData());
                if (data.getCode() == 1) {
                    try {
                        // Parsing and every step below share one try, so a bad payload or, for
                        // example, an empty THREE_MONTH_RATE list ends in the format-error toast.
                        ReatInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ReatInfoData.InfoBean.class);
                        //显示账户信息
                        showCodeNameBank(infoBean);
                        // The term dialog needs exactly seven entries from this list before it
                        // will open.
                        listTimeRate = WalletData.getListProfitTime(infoBean);//收益率

                        // Resets the display to 3 months; depositType is not touched here.
                        tvRechargeTime.setText("3个月");
                        tvRechargeTime.setHint("3");
                        double tempYi = Double.parseDouble(infoBean.getTHREE_MONTH_RATE().get(0));
                        tvRateOfReturn.setHint("" + tempYi);
                        tempYi = BigDecimal.valueOf(tempYi).movePointRight(2).doubleValue();
                        tvRateOfReturn.setText(tempYi+"%");
                        String amountStr = editTextJe.getText().toString();
                        if (amountStr.length() == 0) {
                            amountStr = "0";
                        }

                        int amount = Integer.parseInt(amountStr);
                        // Applies the same 30000 cap as the 3-month term, clearing the field when
                        // the current amount is above it.
                        if (amount > 30000) {
                            showTips("最多充值30000元!");
                            amount = 0;
                            editTextJe.setText("");
                        }
                        String rateStr = tvRateOfReturn.getHint().toString();
                        if (rateStr.length() == 0) {
                            rateStr = "0.0";
                        }
                        double rate = Double.parseDouble(rateStr);
                        // A zero rate or amount shows "0.00" and skips the calculation.
                        if (rate == 0 || amount == 0) {
                            tvExpectedEarnings.setText("0.00");
                            return;
                        }

                        // 0.25 is 3/12 of a year; e.g. 8000 at 0.04 gives 8000 × 0.04 × 0.25 =
                        // 80.0.
                        tvExpectedEarnings.setText(DoubleUtil.getDouble(String.valueOf(amount * rate * 0.25)));

                    } catch (Exception e) {
                        MyUtils.showToast(RechargeChangeActivity.this, "数据格式有误!");
                    }
                } else { MyUtils.showToast(RechargeChangeActivity.this, data.getMsg()); }
            }
        });
    }

    //显示户主姓名、开户行、账号
    private void showCodeNameBank(ReatInfoData.InfoBean data) {
        // Needs exactly three entries and shows them in reverse order, last entry in the first
        // view; any other size leaves the views as laid out.
        List<String> listAccount = data.getRECHARGE_ACCOUNT_INFO();
        if (listAccount != null && listAccount.size() == 3) {
            tvToAccount1.setText(listAccount.get(2));
            tvToAccount2.setText(listAccount.get(1));
            tvToAccount3.setText(listAccount.get(0));
        }
    }

    //设置充值金额范围
    class InputFilterMinMax1 implements InputFilter {
        /**
         * Bounds may be given in either order, since isInRange accepts both.
         */
        private int min, max;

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
            int input;
            try {
                // The candidate value is the existing text with the new characters in place of the edited range.
                // Non-numeric or overflowing input throws and is rejected by the final return.
                input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));

                // Returning null keeps the edit as typed; returning "" replaces the inserted text
                // with nothing, dropping the keystroke. E.g. typing 5 after 30000 gives 300005,
                // which is refused.
                if (isInRange(min, max, input)) {
                    return null;
                } else {
                    // The tip appears only for refused values of 1000 or more; values below the
                    // minimum, such as a leading 0, are dropped silently.
                    if (input > 1000 || input == 1000) {
                        showTips("最多充值30000元!");
                    }
                }
            } catch (Exception nfe) {     }
            // A pure deletion has an empty source, so returning "" still lets it through, even
            // when the rest is out of range or unparsable: removing the 3 from 30000 leaves 0000,
            // and deleting every digit empties the field.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Order-independent: (1, 30000) and (30000, 1) both accept 1 through 30000 inclusive.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * Same rules as the first filter, used for every term except 3 months, with the 500000 limit
     * named in its tip.
     */
    class InputFilterMinMax2 implements InputFilter {
        private int min, max;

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
            int input;
            try {
                // Builds the text the edit would produce, as in the first filter; non-numeric or
                // overflowing results throw and are refused.
                input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));

                if (isInRange(min, max, input)) {
                    return null;
                } else {
                    if (input > 1000 || input == 1000) {
                        showTips("最多充值500000元!");
                    }
                }
            } catch (Exception nfe) {     }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Like the first filter, either bound order accepts the same inclusive range.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
