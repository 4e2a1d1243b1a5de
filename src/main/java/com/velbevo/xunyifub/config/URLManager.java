/*
 * Holds app-wide settings in static fields: a debug switch that AppLog copies once, int and String
 * codes, a shared list of activities, and a long set of server endpoint strings. Most endpoints
 * are built by appending an action path to BASE_URL, and each such concatenation runs once, in
 * textual order, when the class is first initialized. Changing BASE_URL at runtime therefore does
 * not move the endpoints built from it. A few addresses are written out in full and do not depend
 * on BASE_URL at all.
 */
package com.velbevo.xunyifub.config;

import android.app.Activity;

import java.util.List;

/**
 * No constructor is declared and every member is static, so the class only serves as a shared
 * holder. Reading any non-constant field below triggers class initialization, which is when all
 * the BASE_URL-derived strings get their values.
 */
public class URLManager {
    /**
     * Package-private and not final, so it starts as false unless code in this package assigns it.
     * AppLog copies it into its own final field while AppLog is initialized, so the value must be
     * set before AppLog is first touched; setting it later does not change logging.
     */
    static boolean DEBUG;// 是否输出调试日志
    /**
     * These codes are public but not final, so they can be reassigned at runtime and cannot be
     * used as case labels in a switch. Their values do not clash with each other or with the two
     * final codes on the next line.
     */
    public static int REQUEST_FORM_REGISTER = 0x1001, REQUEST_FROM_PAY = 0x1005,
            REQUEST_FROM_PROVINCE = 0x1006, REQUEST_FROM_CITY = 0x1007, REQUEST_AUTH_TYPE = 0x1009;
    /**
     * Being static final ints set from literals, these are compile-time constants: they can serve
     * as switch case labels, and the compiler copies their values into the classes that use them.
     */
    public static final int REQUEST_FROM_INVITE = 0x1002, REQUEST_FROM_INVITE_ITEMS = 0x1003;
    /**
     * A compile-time constant key; since it is inlined where used, every class that reads it must
     * be recompiled for a change to take effect.
     */
    public final static String REQUESE_DATA = "requestData";
    /**
     * A full literal address, not built from BASE_URL, so it stays the same if BASE_URL is
     * reassigned; as a constant it is also inlined into callers.
     */
    public static final String DOWNLOAD_URL = "http://203.0.113.122:8002/store/";
    /**
     * Shared by every class that reads it and never initialized here, so it is null until some
     * caller assigns a list; adding to it before that throws a NullPointerException.
     */
    public static List<Activity> activityList;
    /**
     * Each of these Strings is public and not final, so any caller can replace it at runtime.
     * REQUEST_MER_TYPE holds text, not an int, so it is compared as a String rather than alongside
     * the int codes above; LOGIN_TYPE starts as "1".
     */
    public static String
            REQUEST_MER_TYPE = "0x1008", SHARE_LINK = "http://wx.payapp.example/appShare.html", DOWNLOAD_IMG_DOC_NAME = "zhchbao_download",
            LOGIN_TYPE = "1", MSG_CENTER = "E0101";
    /**
     * 接口基础地址
     */
    public static String BASE_URL = "http://203.0.113.26:19023/app_hxagent/";

    /**
     * Written as a full literal with its own host and port, so unlike the endpoints below it
     * ignores BASE_URL. It has to be edited by hand if the server moves.
     */
    public static final String branchBankList = "http://203.0.113.26:19033/hx_manager/bankinfo/getBank";
    /**
     * 商户入网省份
     */
    public static final String MercJoinProvice = BASE_URL + "tsysprovince/findMercJoinList.action";
    /**
     * 省份列表
     */
    public static final String proviceList = BASE_URL + "tsysprovince/findByList.action";
    /**
     * 城市列表
     */
    public static final String cityList = BASE_URL + "tsyscity/findByProvinceOne.action";
    /**
     * 区县列表
     */
    public static final String countyList = BASE_URL + "tsyscitycode/findByCityCode.action";
    /**
     * 查询银行
     */
    public static final String bankList = BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
    /**
     * 识别引挂信息
     */
    public static final String imageOCR = BASE_URL + "Pmsimage/findImageInfo.action";
    /**
     * 查询卡信息,判断借贷类型
     */
    public static final String verifyCardInfo = BASE_URL + "Pmsimage/findInformation.action";
    /**
     * 清算类型
     */
    public static final String settleType = BASE_URL + "pmsdictionaryusers/findByclear.action";
    /**
     * mcc码
     */
    public static final String mccList = BASE_URL + "pmsmcc/findByMCC.action";
    /**
     * 代理商注册
     */
    public static final String addAgent = BASE_URL + "pmsagentinfo/addAgent.action";
    /**
     * 通道费用列表
     */
    public static final String moveFeeList = BASE_URL + "pmsagentmovepayfee/moveFeeList.action";
    /**
     * 从代理商升级费率列表
     */
    public static final String mercAgentFeeList = BASE_URL + "pmsagentinfo/mercUpdataFindAgentFeeList.action";
    /**
     * 活动列表接口
     */
    public static final String agentEventList = BASE_URL + "pmsevent/getPmsEventList.action";
    /**
     * 获取现有图并回显
     */
    public static final String getRuleActivity = BASE_URL + "PmsRuleActivity/getRuleActivity.action";
    /**
     * 判断商户一个月内是否存在审核失败的清空
     */
    public static final String clearImages = BASE_URL + "Pmsimage/clearImages.action";
    /**
     * 商户入网
     */
    public static final String mercJoin = BASE_URL + "pmsmerchantinfo/update.action";
    /**
     * 修改密码
     */
    public static final String changePassword = BASE_URL + "sysuser/changePassword.action";
    /**
     * 忘记密码
     */
    public static final String forgetPassword = BASE_URL + "sysuser/forgetPassword.action";
    /**
     * 根据用户名查询手机号
     */
    public static final String findPhoneByName = BASE_URL + "sysuser/fingByName.action";
    /**
     * 发送短信验证码
     */
    public static final String sendSms = BASE_URL + "commsmscaptcha/sms/send.action";
    /*
     * 检查用户密保信息是否正确
     */
    public static final String checkUserInfo = BASE_URL + "pmsagentinfo/checkUserInfo.action";
    /**
     * 判断特殊邮箱是否3，4次未审核通过
     */
    public static final String checkUserChangePassword = BASE_URL + "sysuser/checkUserChangePassword.action";
    /**
     * 查询出库
     */
    public static final String posinfoData = BASE_URL + "pmsposinfo/posinfoData.action";
    /**
     * 查询牌子和型号
     */
    public static final String getPosType = BASE_URL + "pmsposinfo/getPosType.action";
    /**
     * 出库取消
     */
    public static final String cancelStackIn = BASE_URL + "pmsposinfo/cancelStackIn.action";

    /**
     * pos设备入库查询
     */
    public static final String cxPosSearch = BASE_URL + "pmsposinfo/cxPosSearch.action";
    /**
     * pos设备入库提交
     */
    public static final String cxPos = BASE_URL + "pmsposinfo/cxPos.action";
    /**
     * pos入库查询
     */
    public static final String rxPosSearch = BASE_URL + "pmsposinfo/rxPosSearch.action";
    /**
     * 新设备查询/业务查询
     */
    public static final String getRepeatedBindingList = BASE_URL + "pmsposinfo/getRepeatedBindingList.action";
    /**
     * 循环排查某个用户下所有pos是否被商户使用(批量绑定pos机)
     */
    public static final String getAllPos = BASE_URL + "pmsposinfo/getAllPos.action";
    /**
     * 批量绑定pos
     */
    public static final String commitData = BASE_URL + "pmsposinfo/commitData.action";
    /**
     * 批量解绑列表
     */
    public static final String posManage = BASE_URL + "pmsposinfo/posManage.action";
    /**
     * 批量出库
     */
    public static final String stackOut = BASE_URL + "pmsposinfo/stackOut.action";
    /**
     * 出库
     */
    public static final String outLibPosData = BASE_URL + "pmsposinfo/outLibPosData.action";
    /**
     * 查询商户可参与的活动类型
     */
    public static final String findActivitySubByMercNum = BASE_URL + "pmsmerchantinfo/findActivitySubByMercNum.action";
    /**
     * 兑现力天下活动奖励
     */
    public static final String withdraw = BASE_URL + "PosActivation/withdraw.action";
    /**
     * 审核中的状态
     */
    public static final String mercposAuditingList = BASE_URL + "pmsmercposremove/mercposAuditingList.action";
    /**
     * 查询活动类型
     */
    public static final String searchEvent = BASE_URL + "pmsevent/searchEvent.action";
    /**
     * 判断商户是否可以参加力天下活动
     */
    public static final String selectActivationward = BASE_URL + "PosActivation/selectActivationward.action";
    /**
     * 查询商户或者下级代理商参加活动的详细信息
     */
    public final static String selectActivateDetail = BASE_URL + "PosActivation/selectActivateDetail.action";
    /**
     * 取消待出库pos
     */
    public final static String optionmerc = BASE_URL + "pmsmerchantpos/optionmerc.action";
    /**
     * 商户重新提交信息
     */
    public final static String auditingPos = BASE_URL + "pmsmercposremoveauditing/auditingPos.action";
    /**
     * 待出库POS版块
     */
    public final static String optinPosType = BASE_URL + "pmsmerchantpos/optinPosType.action";
    /**
     * 根据sn查询pos信息
     */
    public final static String optinsnPos = BASE_URL + "pmsmerchantpos/optinsnPos.action";
    /**
     * 提交数据
     */
    public final static String posDownCommitData = BASE_URL + "pmsmerchantpos/commitData.action";
    /**
     * 代理商将已下发的pos和绑定的商户一起解绑并提交给下级代理商重新审核
     */
    public final static String commitPos = BASE_URL + "pmsmercposremove/commitPos.action";
    /**
     * 待出库提交
     */
    public final static String posSubmitted = BASE_URL + "pmsmerchantpos/posSubmitted.action";
    /**
     * 查询pos下发机商户解绑数据
     */
    public final static String mercposRemoveList = BASE_URL + "pmsmercposremove/mercposRemoveList.action";
    /**
     * 查询pos下发机但商户
     */
    public final static String mercposData = BASE_URL + "pmsmerchantpos/mercposData.action";
    /**
     * 查询pos下发机多商户
     */
    public final static String childmercposData = BASE_URL + "pmsmerchantpos/childmercposData.action";
    /**
     * 登陆验证
     */
    public static final String loginSysUser = BASE_URL + "sysuser/loginSysUser.action";
    /**
     * 代理商信息查询
     */
    public static final String agentInfo = BASE_URL + "pmsagentinfo/findByOne.action";
    /**
     * 代理商管理审核列表
     */
    public static final String agentManageSearch = BASE_URL + "pmsagentinfo/agentManageSearch.action";
    /**
     * 判断代理商升级资料是否允许升级
     */
    public static final String checkAgentUpdateStatus = BASE_URL + "pmsagentinfo/checkAgentUpdateStatus.action";
    /**
     * 代理商管理详情
     */
    public static final String agentManageDetail = BASE_URL + "pmsagentinfo/agentManageDetail.action";
    /**
     * 查看提交审核是否允许提交
     */
    public static final String checkAgentFee = BASE_URL + "pmsagentinfo/checkAgentFee.action";
    /**
     * 保存代理商变更信息
     */
    public static final String saveAgentChangeInfo = BASE_URL + "pmsagentinfo/saveAgentChangeInfo.action";
    /**
     * 查看代理商是否已验证
     */
    public static final String agentVedioCheck = BASE_URL + "pmsagentinfo/agentVedioCheck.action";
    /**
     * 选择出库变更
     */
    public static final String selectOutLibAgent = BASE_URL + "pmsposinfo/selectOutLibAgent.action";
    /**
     * 从代理商升级（分润新规）
     */
    public static final String getAgentMovePayfeeList = BASE_URL + "pmsmerchantmovepayfee/getAgentMovePayfeeList.action";
    /**
     * 查询代理商可升级费率(分润新规)
     */
    public static final String selAgentProTypeAndWFee = BASE_URL + "pmsagentprofitnew/selAgentProTypeAndWFee.action";

    /**
     * Built like its neighbours: BASE_URL is read when the class initializes and the action path
     * is appended once, so the resulting string is fixed from then on.
     */
    public static final String findAgents = BASE_URL + "posptransinfo/findAgents.action";
    /**
     * 充值页面代理商的可升级费率（分润新规）
     */
    public static final String selAgentMoveFee = BASE_URL + "pmsagentprofitnew/selAgentMoveFee.action";
    /**
     * 商户管理列表（修改）
     */
    public static final String mercManage = BASE_URL + "pmsmerchantinfo/mercManage.action";
    /**
     * 信息修改
     */
    public static final String updataMercManagementInfo = BASE_URL + "pmsmerchantinfo/updataMercManagementInfo.action";
    /**
     * 根据结算卡号返回银行名称
     */
    public static final String mercManagementInfo = BASE_URL + "pmsmerchantinfo/mercManagementInfo.action";
    /**
     * 查询所有商户信息(注册页面创建商户)
     */
    public static final String getAllMerc = BASE_URL + "pmsmerchantinfo/getAllMerc.action";
    /**
     * 查询循环解绑pos
     */
    public static final String mercPosUntying = BASE_URL + "pmsposinfo/mercPosUntying.action";
    /**
     * 验证商户是否可以升级
     */
    public static final String checkMercUpdateState = BASE_URL + "pmsmerchantinfo/checkMercUpdateState.action";
    /**
     * 商户信息查询
     */
    public static final String findMerByMercNum = BASE_URL + "pmsmerchantinfo/findMerByMercNum.action";
    /**
     * 选择兑现有天下活动商户查询
     */
    public static final String seleMercEvent = BASE_URL + "PosActivation/seleMercEvent.action";
    /**
     * 查询代理商服务奖励换金台阶(分润新规)
     */
    public static final String selectAgentEventTypeAndEFee = BASE_URL + "pmsagentprofitnew/selectAgentEventTypeAndEFee.action";
    /**
     * 选择力天下下发限制
     */
    public static final String agentFeeShow = BASE_URL + "PosActivation/agentFeeShow.action";
    /**
     * 查询代理商或者下级代理商兑换详细信息
     */
    public static final String subordinateAgentActivityPos = BASE_URL + "PosActivation/subordinateAgentActivityPos.action";
    /**
     * 超级推
     */
    public static final String advanceDatils = BASE_URL + "advance/advanceDatils.action";
    //安卓打开摄像头增加字段
    public static final String isOpenScan = BASE_URL + "pmsposcodesystem/isOpenScan.action";
    //核心开通字段查询
    public static final String openingFields = BASE_URL + "pmsposparameter/openingFields.action";
    //核心开通后字段查询
    public static final String afterOpeningFields = BASE_URL + "pmsposparameter/afterOpeningFields.action";
    //查询增机的商户信息
    public static final String findMercInfoByMercNum = BASE_URL + "pmsposmodel/findMercInfoByMercNum.action";
    //超级推确认增机
    public static final String confirmIncrease = BASE_URL + "pmsposmodel/confirmIncrease.action";
    // 查询代理商参与的活动类型
    public static final String agentActivityShow = BASE_URL + "PosActivation/agentActivityShow.action";
    //查询服务费额度
    public static final String selAgentInfo = BASE_URL + "PosActivation/selAgentInfo.action";
    //查询已兑换详细信息
    public static final String selectEventData = BASE_URL + "PosActivation/selectEventData.action";
    //查询下发pos信息
    public static final String getMercByPosInfo = BASE_URL + "pmsmerchantpos/getMercByPosInfo.action";
    //增机pos待审核数量
    public static final String selectExaminrCount = BASE_URL + "pmssysexamineinfo/selectExaminrCount.action";
    //增机机器分页查询
    public static final String selectExaminrInfo = BASE_URL + "pmssysexamineinfo/selectExaminrInfo.action";
    /**
     * app登录接口
     */
    public static final String loginByUser = BASE_URL + "posptransinfo/loginByUser.action";
    /**
     * 交易列表
     */
    public static final String transData = BASE_URL + "posptransinfo/transData.action";
    /**
     * 交易详情列表
     */
    public static final String transListDetails = BASE_URL + "posptransinfo/transListDetails.action";
    /**
     * 交易明细
     */
    public static final String payType = BASE_URL + "posptransinfo/payType.action";
    /**
     * 商户交易详情页面不通过说明
     */
    public static final String failureToPay = BASE_URL + "posptransinfo/failureToPay.action";
    /**
     * 单笔交易详情
     */
    public static final String selectTransSingleDetails = BASE_URL + "posptransinfo/selectTransSingleDetails.action";
    /**
     * 进入体现
     */
    public static final String isItClickable = BASE_URL + "posptransinfofee/isItClickable.action";
    /**
     * 是否参与超级推
     */
    public static final String advanceSelect = BASE_URL + "advance/select.action";
    /**
     * 查询服务奖励发放金额
     */
    public static final String selectPrefitGrantMoney = BASE_URL + "posptransinfofee/selectPrefitGrantMoney.action";
    /**
     * 提交提现申请
     */
    public static final String commitWithdrawCash = BASE_URL + "posptransinfofee/commitWithdrawCash.action";
    /**
     * 超级推未达到条件及判断
     */
    public static final String withAdvance = BASE_URL + "advance/withAdvance.action";
    /**
     * 判断是否填写流失率
     */
    public static final String moistureContent = BASE_URL + "posptransinfofee/moistureContent.action";
    /**
     * 代理商分润详情
     */
    public static final String distributeData = BASE_URL + "posptransinfofee/distributeData.action";
    /**
     * 超级推类型选择
     */
    public static final String selectadvance = BASE_URL + "advance/selectadvance.action";
    /**
     * 负盈利代理商提交信息
     */
    public static final String negativeProfitDetails = BASE_URL + "pmsagentinfo/negativeProfitDetails.action";
    /**
     * 图片广告
     */
    public static final String advert = BASE_URL + "tsysnoticeinfo/advert.action";
    /**
     * 顶部公告
     */
    public static final String todayAdvert = BASE_URL + "tsysnoticeinfo/today.action";
    /**
     * 正文公告
     */
    public static final String noticeList = BASE_URL + "tsysnoticeinfo/selectlist.action";
    /**
     * 检测app版本信息
     */
    public static final String appInfo = BASE_URL + "appstore/info.action";
    /**
     * 重看代理商引导页
     */
    public static final String getAgentTutorialDeteil = BASE_URL + "pmsagentinfo/getAgentTutorialDeteil.action";
    /**
     * 代理商引导页
     */
    public static final String agentTutorial = BASE_URL + "pmsagentinfo/agentTutorial.action";
    /**
     * 判断是否有活动图片
     */
    public static final String getScreenList = BASE_URL + "pmsdrumbeatingimage/getScreenList.action";
    /**
     * 根据id获取图片信息
     */
    public static final String getDrumbeatingImage = BASE_URL + "pmsdrumbeatingimage/getDrumbeatingImage.action";
    //删除商户照片
    public static final String delMercPicture = BASE_URL + "pmsmerchantinfo/delMercPicture.action";
    //上传商户照片
    public static final String upDataMercPicture = BASE_URL + "pmsmerchantinfo/upDataMercPicture.action";

    /**
     * This and the next three addresses share the pmsmerchantinfo prefix under BASE_URL. Like the
     * others they are final but not compile-time constants, because BASE_URL is not final, so each
     * is computed once during class initialization.
     */
    public static final String getAggregationPmsMerchantOne = BASE_URL + "pmsmerchantinfo/getAggregationPmsMerchantOne.action";

    /**
     * Its value depends on BASE_URL being declared earlier in the class; Java forbids reading it
     * by simple name before that declaration, which keeps the order safe.
     */
    public static final String updateAggregationPmsInfo = BASE_URL + "pmsmerchantinfo/updateAggregationPmsInfo.action";

    /**
     * Like every BASE_URL-derived address, it keeps the BASE_URL value seen during class
     * initialization, even if that field is reassigned later.
     */
    public static final String aggregationUpdatePmsMerchant = BASE_URL + "pmsmerchantinfo/aggregationUpdatePmsMerchant.action";

    /**
     * The last endpoint in the class; a new endpoint added after it follows the same rule and
     * picks up whatever BASE_URL held when the class was initialized.
     */
    public static final String getAggregationPmsMerchantList = BASE_URL + "pmsmerchantinfo/getAggregationPmsMerchantList.action";

}
