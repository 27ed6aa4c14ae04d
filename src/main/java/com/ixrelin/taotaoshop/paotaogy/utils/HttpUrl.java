/*
 * Endpoint addresses for the server API, each built by string concatenation from one base address,
 * then api/, then a controller/action path. Constants ending in '=' expect the caller to append a
 * single value, such as a page number, mobile number or news id. The two constants ending in '?'
 * expect a whole query string to be appended. The three planting and picking record addresses
 * share one action path and differ only in their fixed actionType value.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

public class HttpUrl {

    /**
     * IMAGEURL is also the prefix of URL, so changing it moves every endpoint below as well as the
     * image base.
     */
    public static final String IMAGEURL = "https://app.orchard.example/";
    /**
     * URL ends with a slash, so each controller/action path can be appended directly without a
     * separator.
     */
    public static final String URL = IMAGEURL + "api/";
    public static final String LOGIN = URL + "Account/Login";//登录
    public static final String ADDFEEDBACK = URL + "Feedback/AddFeedback";//添加意见反馈
    public static final String ADDFEEDBACKVIEW = URL + "Feedback/AddFeedbackView";//添加意见反馈浏览
    /**
     * The appType value is fixed inside the constant, so callers append nothing.
     */
    public static final String APPUPGRADING = URL + "HomePage/AppUpgrading?appType=2";//app 升级
    /**
     * Uses actionType 1; PLANTRECORD uses 2 and PICKRECORD uses 4 on the same PlantAndPickRecord
     * action, and the page number is appended after pageNo=.
     */
    public static final String ASSARTRECORD = URL + "Record/PlantAndPickRecord?actionType=1&pageNo=";//翻地记录
    public static final String AUTOCAIMI = URL + "HomePage/AutoCaiMi";//自动采蜜
    public static final String BUYERCONFIRM = URL + "Transaction/BuyerConfirm";//买家确认收货
    public static final String BUYTRANSACTIONCODE = URL + "Transaction/BuyTransactionCode";//购买交易码
    public static final String BUYTRANSACTIONCODEVIEW = URL + "Transaction/BuyTransactionCodeView";//购买交易码浏览
    public static final String CAIMI = URL + "HomePage/CaiMi";//采蜜
    public static final String CAIMIFRIENDS = URL + "HomePage/CaiMiFriends?pageNo=";//好友采蜜记录
    public static final String CANCLEFEEDBACK = URL + "Feedback/CancleFeedback";//取消反馈
    public static final String CHECKPAYPASSWORD = URL + "Transaction/CheckPayPassword";//校验支付密码
    public static final String DELEGATECANCLE = URL + "Transaction/DelegateCancle";//代销取消
    public static final String DELEGATECONFIRM = URL + "Transaction/DelegateConfirm";//代销确定
    public static final String DELEGATETRANSACTION = URL + "Transaction/DelegateTransaction";//代销交易
    public static final String FEEDBACKIMAGE = URL + "Feedback/FeedbackImage";//上传反馈图片
    public static final String DELEGATETRANSACTIONRECORDLIST = URL + "Transaction/GetDelegateTransactionRecordList?pageNo=";//获取代销交易记录列表
    public static final String DELEGATETRANSACTIONVIEW = URL + "Transaction/DelegateTransactionView";//代销交易浏览
    /**
     * Paged like the other pageNo= constants, so the caller appends the page number, e.g.
     * EQUIPMENTREWARDRECORD + 1.
     */
    public static final String EQUIPMENTREWARDRECORD = URL + "Record/EquipmentRewardRecord?pageNo=";
    /**
     * Ends with '?', so callers must append every parameter, names included, joined with '&'.
     */
    public static final String GARDENEQUIPMENTRECYCLING = URL + "HomePage/GardenEquipmentRecycling?";
    /**
     * Like GARDENEQUIPMENTRECYCLING, this ends with '?' and needs a full query string appended.
     */
    public static final String GARDENEQUIPMENTPLACED = URL + "HomePage/GardenEquipmentPlaced?";
    public static final String GETBUYPEACHRECORDLIST = URL + "Transaction/GetBuyPeachRecordList?pageNo=";//获取购买蟠桃记录列表
    public static final String GETEQUIPMENTSHOP = URL + "HomePage/GetEquipmentShop";
    public static final String GETFEEDBACKS = URL + "Feedback/GetFeedbacks?pageNo=";//反馈列表
    public static final String GETFRIENDS = URL + "User/GetFriends?pageNo=";//获取朋友
    public static final String GETGROWRECORD = URL + "Record/GetGrowRecord";//获取成长记录
    public static final String GETGROWRECORDLIST = URL + "Record/GetGrowRecordList?pageNo=";//获取成长记录列表
    /**
     * Takes a news id after newsId=, whereas GETNEWSLIST below takes a page number.
     */
    public static final String GETNEWS = URL + "HomePage/GetNews?newsId=";//获取新闻
    public static final String GETNEWSLIST = URL + "HomePage/GetNewsList?pageNo=";//获取新闻列表
    public static final String GETSEEDCONVERTRECORDLIST = URL + "Transaction/GetSeedConvertRecordList?pageNo=";//获取种子转换记录列表
    public static final String GETSELLPEACHRECORDLIST = URL + "Transaction/GetSellPeachRecordList?pageNo=";//获取出售蟠桃记录列表
    /**
     * Despite its name, this reads the ManagerCommissionRecord action under Record, paged by
     * pageNo.
     */
    public static final String GETTOUTAO = URL + "Record/ManagerCommissionRecord?pageNo=";//投桃记录
    public static final String MAIN = URL + "HomePage/Main";//首页
    public static final String MANURE = URL + "HomePage/Manure";//施肥
    public static final String MANURERECORD = URL + "Record/ManureRecord?pageNo=";//施肥记录
    public static final String MODIFYLOGINPASSWORD = URL + "Account/ModifyLoginPassword";//修改登录密码
    public static final String MODIFYMOBILE = URL + "User/ModifyMobile";//修改手机号
    public static final String MODIFYPAYPASSWORD = URL + "User/ModifyPayPassword";//修改支付密码
    public static final String MODIFYPHOTO = URL + "User/ModifyPhoto";//修改照片
    public static final String MODIFYUSER = URL + "User/ModifyUser";//修改用户信息
    public static final String OPENLAND = URL + "HomePage/OpenLand";//开地
    public static final String PICK = URL + "HomePage/Pick";//桃子采摘
    public static final String PICKRECORD = URL + "Record/PlantAndPickRecord?actionType=4&pageNo=";//采摘记录
    public static final String PLANTRECORD = URL + "Record/PlantAndPickRecord?actionType=2&pageNo=";//种树记录
    public static final String PLANTTREE = URL + "HomePage/PlantTree";//种树
    public static final String RECOMMEND = URL + "User/Recommend";//推荐
    public static final String RECOMMENDVIEW = URL + "User/RecommendView";//推荐浏览
    public static final String SELLPEACHVIEW = URL + "Transaction/SellPeachView";//出售蟠桃浏览
    /**
     * The mobile number is appended directly after mobile=, so it ends up in the query string
     * rather than in a request body.
     */
    public static final String SENDVERIFYCODE = URL + "Account/SendVerifyCode?mobile=";//发送验证码
    public static final String SEEDCONVERT = URL + "Transaction/SeedConvert";//种子转换
    public static final String SEEDCONVERTVIEW = URL + "Transaction/SeedConvertView";//种子转换浏览
    public static final String SELLERCANCLE = URL + "Transaction/SellerCancle";//卖家取消
    public static final String SELLERCONFIRM = URL + "Transaction/SellerConfirm";
    public static final String SELLPEACH = URL + "Transaction/SellPeach";//出售蟠桃
    public static final String USERINFO = URL + "User/UserInfo";//用户信息
    public static final String BUYEQUIPMENT = URL + "HomePage/BuyEquipment";//购买装备

}
