/*
 * Holds the app's fixed strings as static fields that other classes read directly: an image root,
 * a private request prefix, regular-expression patterns for input checks, and the endpoint URLs.
 * Every endpoint field is built by appending a Module.Method service name to the private prefix,
 * so requests differ only in the value of their service query parameter. The prefix and each
 * concatenation are compile-time constants, so Java inlines the final strings into the classes
 * that read them. A change to the prefix therefore takes effect only after those classes are
 * recompiled. The patterns are plain strings rather than compiled Pattern objects, and none
 * carries anchors.
 */
package com.ixrelin.taotaoshop.utils;

public class Constants {
    /**
     * Ends with a slash and carries no query string, unlike the private request prefix below, so
     * it is a bare root rather than a service call.
     */
    public static final String IMAGE_BASE_URL = "https://app.mall.example/";

    /**
     * Ends with the open query parameter service=, so a name appended directly becomes that
     * parameter's value, and any further parameters must be joined with '&' because the '?' is
     * already used. It must stay above every field that concatenates it, since Java rejects a
     * static initializer that reads a static field by simple name before its declaration.
     */
    private static final String BaseUrl = "https://app.mall.example/ymapi/Public/yimei/?service=";
    public static final String PIC_BASE_URL = "";

    // 微信appid
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Accepts 11 digits whose first is 1 and second is 3 through 9. For example, 13812345678
     * splits into 1, 3 and the nine digits 812345678, while 12812345678 fails at the second digit.
     * With String.matches the whole input must fit, while Matcher.find would also accept a longer
     * string that contains such a run.
     */
    public static String PHONE_REGEX = "[1][3456789]\\d{9}";
    public static String CAR_NUM_REGEX = "[\u4e00-\u9fa5]{1}[a-z_A-Z]{1}[a-z_A-Z_0-9]{5}";
    /**
     * Has two alternatives: a value starting with a nonzero digit, or one starting with 0 that
     * must contain a nonzero digit later. Traced with matches, 12.5 fits the first branch (1, then
     * 2, the separator, then 5) and 0.05 fits the second (0, the separator, 0, then 5). 0.00 fails
     * both, because the first branch needs a leading 1-9 and the second needs some 1-9 after the
     * 0.
     */
    public static String MONEY_REGEX = "[1-9]\\d*.\\d*|0.\\d*[1-9]\\d*";//不能为0.00
    /**
     * Accepts positive whole amounts with no leading zero, so 120 matches while 0 and 05 fail
     * because the first character must be 1 through 9. No sign, separator or decimal part is
     * allowed.
     */
    public static String MONEY_REGEX1 = "[1-9]\\d*";//不能为0
    //精确验证15位、18位身份证号码，最后一位为数字或X |\\d{15}|\\d{17}[0-9Xx]
    public static String ID_CARD_REGEX = "\\d{15}|\\d{17}[0-9Xx]";

    public static final String REN_MIN_BI = "¥";//人民币符号

    /**
     * From here on, each endpoint is the shared prefix plus a service name, and that name is sent
     * exactly as quoted. Renaming a Java field leaves the request unchanged, but editing the
     * quoted text changes which service is called.
     */
    public static final String SEND_CODE = BaseUrl + "Other.GetIdentifyingCode";//发送验证码
    public static final String REGISTER = BaseUrl + "Member.MemberRegister";//注册
    public static final String LOGIN = BaseUrl + "Member.MemberLogin";//登录
    public static final String FIND_PWD = BaseUrl + "Member.FindPassword";//忘记密码
    public static final String GET_CHILD_MEMBER = BaseUrl + "Member.GetChildMember";//获取下级成员(账户)列表
    /**
     * Differs from GET_CHILD_MEMBER only in the service name it carries, so the two requests reach
     * distinct services even though their notes read the same.
     */
    public static final String GET_CHILD_LIST = BaseUrl + "Member.GetChildList";//获取下级成员(账户)列表
    public static final String GET_MEMBER_BY_MOBILE = BaseUrl + "Member.GetMemberByMobile";//根据手机号获取会员
    /**
     * Unlike the other endpoints, this string already carries an extra parameter after the service
     * name, so callers adding more must continue after test=123 with '&'. Its service is also
     * distinct from the one in GET_VERSION.
     */
    public static final String APP_UPDATE = BaseUrl + "Test.GetVersion&test=123";//APP更新
    public static final String MINE = BaseUrl + "Member.GetMemberInfo";//获取会员信息
    public static final String EDITMEMBERINFO = BaseUrl + "Member.EditMemberInfo";//编辑会员信息
    public static final String GETBINDINFO = BaseUrl + "Member.GetBindInfo";
    public static final String POSTMYFAVORITE = BaseUrl + "Member.PostMyFavorite";//添加收藏
    public static final String GETFAVGOODS = BaseUrl + "Member.GetFavGoods";//收藏的商品
    public static final String GETFAVSHOP = BaseUrl + "Member.GetFavShop";//收藏的店铺
    public static final String INTELLIGENT_SEARCH = BaseUrl + "Index.IntelligentSearch";
    public static final String DELMYFAVORITE = BaseUrl + "Member.DelMyFavorite";//删除收藏
    public static final String GETADDRESSLIST = BaseUrl + "Member.GetAddressList";//获取地址列表
    public static final String DELETEADDRESSINFO = BaseUrl + "Member.DeleteAddressInfo";//删除地址
    public static final String POSTADDRESS = BaseUrl + "Member.PostAddAdress";//添加地址
    public static final String POSTEDITADDRESSINFO = BaseUrl + "Member.PostEditAddressInfo";//编辑地址
    public static final String GETADDRESSINFO = BaseUrl + "Member.GetAddressInfo";//获取地址详情
    public static final String PRIZEPUSH = BaseUrl + "Index.PrizePush";
    public static final String PRIZERECORDS = BaseUrl + "Index.PrizeRecords";
    public static final String PRIZENOW = BaseUrl + "Index.PrizeNow";
    /**
     * Resolves to exactly the same URL as GET_CHILD_MEMBER, so either field reaches the same
     * service, and both must be edited together to point callers elsewhere.
     */
    public static final String GETCHILDMEMBER = BaseUrl + "Member.GetChildMember";
    public static final String GETBALANCE = BaseUrl + "Member.GetBalance";
    public static final String GETDELIVERYREGION = BaseUrl + "Member.GetDeliveryRegion";
    public static final String POSTWITHDRAW = BaseUrl + "Member.PostWithdraw";
    public static final String GETPRIZEINFO = BaseUrl + "Index.GetPrizeInfo";
    public static final String GETCOLLAGEMEMBER = BaseUrl + "Beauty.GetCOllageMember";
    public static final String CHANGE_CHIEF = BaseUrl + "Member.ChangeChief";
    public static final String GETMSGLIST = BaseUrl + "Member.GetMsgList";
    public static final String GETMSGINFO = BaseUrl + "Member.GetMsgInfo";
    public static final String DELMSGINFO = BaseUrl + "Member.DelMsgInfo";
    public static final String POSTRECHARGE = BaseUrl + "Member.PostRecharge";
    public static final String POSTVIEW = BaseUrl + "Member.PostView";
    public static final String POSTEVALUATE = BaseUrl + "Member.PostEvaluate";
    public static final String GETEVALUATELIST = BaseUrl + "Member.GetEvaluateList";
    public static final String GET_EVALUATE_INFO = BaseUrl + "Member.GetEvaluateInfo";
    public static final String GETORDERLIST = BaseUrl + "Member.GetOrderList";
    public static final String GETORDRTINFO = BaseUrl + "Member.GetOrderInfo";
    public static final String GETORDERPAY = BaseUrl + "Member.GetOrderPay";
    public static final String GETBYPAYORDER = BaseUrl + "Member.GetByPayOrder";
    public static final String POST_CLOSE_ORDER = BaseUrl + "Member.PostCloseOrder";//关闭订单
    public static final String VIEWORDERLOGISTICS = BaseUrl + "Member.ViewOrderLogistics";
    public static final String GETREFUNDINFO = BaseUrl + "Member.GetRefundInfo";
    public static final String POST_REFUND_SHIPING = BaseUrl + "Member.PostRefundShipping";
    public static final String GET_VERSION = BaseUrl + "Other.GetVersion";//版本更新
    public static final String GETMYCOIN = BaseUrl + "Adv.GetMyCoin";
    public static final String POSTCOINWITHDRAW = BaseUrl + "Adv.PostCoinWithdraw";
    public static final String SHARESADVGOODSRECORD = BaseUrl + "Adv.SharesAdvGoodsRecord";
    public static final String GETMYCOINADVLIST = BaseUrl + "Adv.GetMyCoinAdvList";
    public static final String GETADVREWARDCOIN = BaseUrl + "Adv.GetAdvRewardCoin";
    public static final String GETADVGOODSDETAIL = BaseUrl + "Adv.GetAdvGoodsDetail";
    public static final String GETADVLIST = BaseUrl + "Adv.GetAdvList";
    public static final String ABOUT_US = BaseUrl + "Other.GetAbout";
    public static final String CITY_LIST = BaseUrl + "Index.GetLocationCitys";
    public static final String GET_SHARE_PROMOTION = BaseUrl + "Other.GetSharePromotion";
    public static final String GETSHAREGOODSPHOTO = BaseUrl + "Other.ShareGoodInfo";

    /**
     * 绑卡相关
     */
    public static final String ADD_BANK_INFO = BaseUrl + "Member.AddBankInfo";//添加银行卡
    public static final String BANK_LIST_INFO = BaseUrl + "Member.BankInfoLst";//银行卡列表
    public static final String EDIT_BANK_INFO = BaseUrl + "Member.EditBankInfo";//银行卡编辑
    public static final String DELETE_BANK_INFO = BaseUrl + "Member.BankDel";//银行卡删除
    public static final String BANK_RECHARGE = BaseUrl + "Deposit.ReNew";//余额充值 与提现
    public static final String BANK_CHARGE = BaseUrl + "Deposit.ReCharge";//补单
    public static final String BANK_WITHDRAW = BaseUrl + "Deposit.WithDrawApply";//余额提现
    public static final String BANK_RATE = BaseUrl + "Deposit.Rate";//费率
    public static final String BANK_REAL_CHECK = BaseUrl + "Member.RealCheckInfo";//用户认证信息查询

    //钱包
    public static final String MY_WALLET = BaseUrl + "Deposit.MyWallet";//我的钱包
    public static final String BILL_LIST = BaseUrl + "Deposit.Bill";//我的钱包-账单明细
    public static final String HAS_RECHARGE_LIST = BaseUrl + "Deposit.HasRechargeLst";
    public static final String WITHDRAW_VOUCHER = BaseUrl + "Deposit.WithdrawDet";//凭证
    public static final String MAKE_OVER_POINT = BaseUrl + "Member.MakeOverPoint";
    public static final String MY_POINT_LOG = BaseUrl + "Member.GetPointLog";
    public static final String MY_PROMOTE = BaseUrl + "Deposit.MyPromote";//我的推广

    //认证
    public static final String UPLOAD_VERIFIED = BaseUrl + "Member.RealCheckApply";

    //首页接口
    public static final String GET_INDEX_INFO = BaseUrl + "Index.GetIndexInfo";//获取首页数据
    public static final String POST_CART_ADD_AND_SUB = BaseUrl + "Other.PostCartAddAndSub";//购物车加减
    public static final String POST_BUY_NOW = BaseUrl + "Integral.PostBuyNow";//立即购买
    public static final String POST_CREATE_ORDER_BUY_NOW = BaseUrl + "Integral.PostCreateOrderByNow";//立即购买下单
    public static final String GET_DEFAULT_PAY_PWD = BaseUrl + "Other.GetDefaultPayPwd";//获取默认支付密码
    public static final String POST_SCAN_CODE = BaseUrl + "Other.PostScanCode";//扫码
    public static final String SEARCH_GOODS = BaseUrl + "Index.SearchGoods";//搜索商品
    public static final String SECKILLGOODS = BaseUrl + "Index.SeckillGoods";//秒杀商品
    public static final String SECKILLGOODSDETAIL = BaseUrl + "Index.SeckillGoodsDetail";//秒杀商品详情

    /**
     * This is an alias rather than a new service: it is initialized from GET_INDEX_INFO and holds
     * the identical string. It must stay below that field, since a static initializer may not read
     * a later-declared field by simple name.
     */
    public static final String HOME = GET_INDEX_INFO;//首页信息
    /**
     * Carries the same service, Chart.GetArticleById, as GET_ARTICLE_BY_ID further down, so the
     * two fields are equal strings.
     */
    public static final String SOME_EXPLAIN = BaseUrl + "Chart.GetArticleById";//使用说明
    public static final String CHARINFO = BaseUrl + "Chart.ChartInfo";//网页版行情分析链接

    //商城
    public static final String GETGOODSCATEGORY = BaseUrl + "Integral.GetGoodsCategory";//获取商品分类
    public static final String GET_GOODS_ATTR_INFO = BaseUrl + "Integral.GetGoodsAttrInfo";//获取商品属性
    public static final String GETGOODSNEXTCATEGORY = BaseUrl + "Integral.GetGoodsNextCategory";//获取商品子分类
    public static final String GET_INTEGRAL_INDEX = BaseUrl + "Integral.GetIntegralIndex";//获取热销积分产品
    public static final String GET_SHOP_ACTION = BaseUrl + "Shop.GetShopAction";//获取商家活动图片
    public static final String GET_SHOP_INFO_BY_ID = BaseUrl + "Shop.GetShopInfoById";//获取店铺信息
    public static final String GET_INTERGRAL_SHOP = BaseUrl + "Integral.GetInteralShop";
    public static final String GET_INTERGRAL_SHOP_GOODS = BaseUrl + "Integral.GetInteralShopGoods";
    public static final String GETINTEGRALGOODSLIST = BaseUrl + "Integral.GetIntegralGoodsList";//获取积分商品子级列表
    public static final String GET_GOODS_DETAIL = BaseUrl + "Integral.GetGoodsDetail";//获取商品详情
    public static final String GET_CART_LIST = BaseUrl + "Integral.GetCartList";//获取购物车列表
    public static final String POST_ADD_CART = BaseUrl + "Integral.PostAddCart";//添加购物车
    public static final String POST_ADD_CART_AGAIN = BaseUrl + "Member.PostAddCartAngin";//购物车再次购买
    public static final String DELCART = BaseUrl + "Integral.DelCart";//删除购物车
    public static final String GET_ARTICLE_BY_ID = BaseUrl + "Chart.GetArticleById";
    public static final String GETUSERDEFAULTADDRESS = BaseUrl + "Integral.GetUserDefaultAddress";
    public static final String CONFIRMCARTINFO = BaseUrl + "Integral.ConfirmCartInfo";
    public static final String CONFIRMORDER = BaseUrl + "Integral.ConfirmOrder";
    public static final String ORDERPAY = BaseUrl + "Integral.OrderPay";
    public static final String POSTCREATEORDER = BaseUrl + "Integral.PostCreateOrder";
    public static final String POSTSUBMITREFUNDINFO = BaseUrl + "Integral.PostSubmitRefundInfo";
    public static final String GETREFUNDGOODSINFO = BaseUrl + "Integral.GetRefundGoodsInfo";

    //商家入驻
    public static final String SHOP_ENTRY = BaseUrl + "Merchant.MerchantApply";
    public static final String SHOP_ENTRY_PAY = BaseUrl + "Merchant.Pay";
    public static final String SHOP_GROUP_LEVEL = BaseUrl + "Merchant.MerchantExtra";
    public static final String GET_PROVINCE_REGION = BaseUrl + "Merchant.GetRegion";
    public static final String GET_INDUSTRY_TYPE_LIST = BaseUrl + "Shop.GetIndustryTypeList";
    /**
     * The five entry-form services are separate URLs named first through five. Nothing in this
     * class links them, so any ordering between the steps lives with the code that calls them.
     */
    public static final String POST_ENTER_SHOP_FIRST = BaseUrl + "Shop.PostEnterShopFirst";
    public static final String POST_ENTER_SHOP_SECOND = BaseUrl + "Shop.PostEnterShopSecond";
    public static final String POST_ENTER_SHOP_THIRD = BaseUrl + "Shop.PostEnterShopThird";
    public static final String POST_ENTER_SHOP_FOUR = BaseUrl + "Shop.PostEnterShopFour";
    public static final String POST_ENTER_SHOP_FIVE = BaseUrl + "Shop.PostEnterShopFive";
    public static final String DELETE_ENVIRONMENT_IMG = BaseUrl + "Shop.DeleteEnvironmentImg";

    //公告
    public static final String GET_ARTICLE_CATE = BaseUrl + "Chart.GetArticleCate";//公告栏目列表
    public static final String GET_ARTICLE_LIST = BaseUrl + "Chart.GetArticleList";//公告栏目列表
    public static final String GETPAYTYPE = BaseUrl + "Other.GetPayType";//获取支付方式
    public static final String DownPanTaoUrl = BaseUrl + "Other.AndroidDownPanTaoUrl";//下载客户端URL

    //APP首页开屏广告(启动广告)
    public static final String GET_APP_START_IMAGE = BaseUrl + "Other.GetAppStartImage";
    //合伙人
    public static final String PARTNER_INDEX = BaseUrl + "partner.index";
    /**
     * The partner services use the lower-case module name partner, unlike the capitalized modules
     * elsewhere, and the text is sent exactly as written.
     */
    public static final String PARTNER_BIND_LOWER = BaseUrl + "partner.bindLower";
    public static final String PARTNER_REN_CHOU_RECORD = BaseUrl + "partner.ActiveLog";
    public static final String PARTNER_REN_CHOU = BaseUrl + "partner.ActiveCode";
    public static final String PARTNER_NOTICE_LIST = BaseUrl + "partner.NoticeList";
    public static final String PARTNER_DYNAMIC = BaseUrl + "partner.Dynamic";//业务动态 ---公司运营情况
    public static final String PARTNER_USER_CENTER = BaseUrl + "partner.UserCenter";//个人中心
    public static final String PARTNER_WITHDRAW = BaseUrl + "partner.Withdraw";
    public static final String PARTNER_WITHDRAW_LOG = BaseUrl + "partner.WithdrawLog";
    public static final String PARTNER_CALL_CENTER = BaseUrl + "partner.CallCenter";//call center
    public static final String PARTNER_NORMAL_QUESTIONS = BaseUrl + "partner.FAQ";//常见问题
    public static final String PARTNER_LEAVING_MESSAGE = BaseUrl + "partner.Message";//留言
    public static final String PARTNER_MYTEAM = BaseUrl + "partner.MyTeam";//我的团队
    public static final String PARTNER_MYPROFIT = BaseUrl + "partner.MyRevenue";//我的收益
    public static final String PARTNER_EXPLAIN = BaseUrl + "partner.toActive";//激活说明
    public static final String PARTNER_PROTOCOL = BaseUrl + "partner.Protocol";//合伙人协议
    public static final String PARTNER_TO_WITHDRAW = BaseUrl + "partner.ToWithdraw";//申请提现
    public static final String PARTNER_QUALIFICATIONS_SHOW = BaseUrl + "partner.Qualification";//资质展示
    public static final String PARTNER_OPERATION_LIST = BaseUrl + "partner.OperatingList";//运营列表
    public static final String PARTNER_SHARE = BaseUrl + "partner.GetShare";//去邀请好友

    //拼团相关
    public static final String GET_CATEGORY_LIST = BaseUrl +"Beauty.GetCategoryList";//获取分类列表
    /**
     * The group-buy fields here and the service fields below both use the Beauty module, as does
     * GETCOLLAGEMEMBER near the top, so Beauty service names are spread across three places in
     * this class.
     */
    public static final String GETCOLLAGEGOODSLIST = BaseUrl +"Beauty.CollageGoodsList";//getGoodsList
    public static final String GETCOLLAGEGOODSINFO = BaseUrl +"Beauty.CollageGoodsInfo";
    public static final String GETCOLLAGEGOODSEVALUATE = BaseUrl +"Beauty.CollageGoodsEvaluate";
    public static final String BEINGCOLLAGELIST = BaseUrl +"Beauty.BeingCollageList";
    public static final String GETCOLLAGEBUYNOW = BaseUrl +"Beauty.CollageBuyNow";
    public static final String GETCOLLAGECREATEORDER = BaseUrl +"Beauty.CollageCreateOrder";
    public static final String GETCOLLAGEORDERPAY = BaseUrl +"Beauty.CollageOrderPay";
    public static final String POSTCOLLAGEORDERPAY = BaseUrl +"Beauty.PostCollageOrderPay";
    public static final String COLLAGEORDERLIST = BaseUrl +"Beauty.CollageOrderList";
    public static final String COLLAGEORDERINFO = BaseUrl +"Beauty.CollageOrderInfo";
    public static final String COLLAGEORDERCONFIRM = BaseUrl +"Beauty.CollageOrderConfirm";
    public static final String POSTCOLLAGEEVALUATE = BaseUrl +"Beauty.PostCollageEvaluate";
    public static final String POSTCOLLAGEORDERREFUND = BaseUrl +"Beauty.PostCollageOrderRefund";
    public static final String GETCOLLAGEREFUNDINFO = BaseUrl +"Beauty.GetCollageRefundInfo";
    public static final String COLLAGEREFUNDINFO = BaseUrl +"Beauty.CollageRefundInfo";
    /**
     * Named in mixed case rather than upper case, yet built like every other endpoint, from the
     * prefix and a Beauty service name.
     */
    public static final String CollageRefundShipping = BaseUrl +"Beauty.CollageRefundShipping";

    //服务
    public static final String SERVICE_INDEX = BaseUrl +"Beauty.ServiceIndex";
    /**
     * This last group covers service listings, details, evaluations and shops, again built as the
     * prefix plus a Beauty service name with nothing appended.
     */
    public static final String SERVICE_DETAIL = BaseUrl +"Beauty.ServiceDetail";
    public static final String SERVICE_EVALUATE = BaseUrl +"Beauty.ServiceEvaluate";
    public static final String SERVICESHOP = BaseUrl +"Beauty.ServiceShop";
    public static final String SERVICESHOPDETAIL = BaseUrl +"Beauty.ServiceShopDetail";
}
