/*
 * Keeps the back-end's endpoint paths as string constants and lets a run send all traffic to
 * another server. server() reads the system property water.server on each call. at() swaps a URL's
 * scheme, host and port for that server's while keeping path and query. TO_SERVER applies at() to
 * each request that passes through an OkHttp client, so the override reaches only clients that add
 * it. Services and ServicesForHOST3 put it first in every chain they build, so the later
 * interceptors and the logger already see the rewritten URL.
 */
package com.lantevik.app.water.network;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class Api {
    /**
     * The back-end a run points the app at with the system property water.server (e.g.
     * http://127.0.0.1:8080/), or null: the shipped hosts.
     */
    public static String server() {
        // Looked up afresh on each call rather than cached, so a property set or cleared mid-run
        // applies from the next request on.
        String server = System.getProperty("water.server");
        // An empty value is treated like an absent one, so water.server= with nothing after it
        // leaves the shipped hosts in place.
        return server == null || server.isEmpty() ? null : server;
    }

    /** The URL as shipped, or its path and query at server() when a run sets one. */
    public static String at(String url) {
        // With no override the URL is returned untouched and never parsed, so no HttpUrl
        // validation happens on this path.
        if (server() == null) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server());
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /** Sends every request of a client, absolute URLs included, where at() points it. */
    public static final Interceptor TO_SERVER = chain -> chain.proceed(chain.request().newBuilder()
            .url(at(chain.request().url().toString())).build());

    //++++++++++++++++++++++++++++++后台API接口++++++++++++++++++++++

    /**
     * 验证码
     */
    public static final String REGISTER_VERCODE = "account/reg";
    /**
     * 登录接口-账号密码
     */
    public static final String ACCOUNT_LOGIN = "account/login";
    /**
     * 应用首页配置信息
     */
    public static final String APP_CONFIG = "api/misc/app/config";
    /**
     * 检查新版本
     */
    public static final String MISC_CHECK_VERSION = "app/checkVersion";
    /**
     * 获取文件列表
     */
    public static final String MISC_GET_FILE_LIST = "file/list";
    /**
     * 文件上传
     */
    public static final String UPLOAD = "file/upload";
    /**
     * 文件共享
     */
    public static final String MISC_SHARE_FILE = "file/share";

    /**
     * 登录验证码接口
     */
    public static final String ACCOUNT_LOGIN_VERIFYCODE = "api/account/signin/verifycode";
    /**
     * 第三方登录接口
     */
    public static final String ACCOUNT_LOGIN_THIRDPARTY = "api/account/signin/thirdparty";
    /**
     * 通知列表
     */
    public static final String NOTICE_LIST = "api/misc/notice";
    /**
     * 获取上传token
     */
    public static final String MISC_GET_UPLOAD_TOKEN = "api/misc/uploadToken";
    /**
     * 检查下位机固件版本
     */
    public static final String MISC_CHECK_LOWER_DEVICE_VERSION = "/adapi/firmware/checkVersion";
    /**
     * 使用app直接提交文件
     */
    public static final String MISC_GET_SUBMIT_TOKEN = "api/misc/submit_token";
    public static final String DEVICE_ADD_INFO = "device/addInfo";
    public static final String DEVICE_CONFIG = "device/config";
    public static final String DEPTH_CONFIG = "device/depthConfig";
    public static final String MISC_UPLOAD = "api/misc/upload";
    public static final String USER_INFO_UPDATE = "api/user";
    /**
     * 获取用户信息
     */
    public static final String USER_INFO_GET = "/adapi/account/accountDetail";
    /**
     * 修改用户信息
     */
    public static final String USER_INFO_UPDATE2 = "/adapi/account/accountUpdate";
    /**
     * 获取验证码
     */
    public static final String VERIFYCODE_GET = "api/account/verifycode";
    public static final String LIST_DEVICE_ERRORS = "api/misc/errorcodes";

    public static final String LIST_MESSAGES = "api/messages";
    public static final String LIST_BANNERS = "api/misc/banners";
    /**
     * 获取专家分析报告列表
     */
    public static final String LIST_EXPERT_ANALYZE = "api/expert_analyzes";
    public static final String LIST_EXPERTS = "api/experts";
    /**
     * 我要提问
     */
    public static final String CREATE_EXPERT_ANALYZE = "api/expert_analyze";
    public static final String DEMAND_ADD = "api/demand";
    public static final String SUPPLY_DEMAND = "admin/PhoneHandler_supply/list";
    public static final String INFO_EXPERT = "api/expert/{id}";
    public static final String DELETE_MESSAGE = "api/message/{id}";
    /**
     * 云盘管理 -- 同步工具接口
     */
    public static final String SYNC_DELETE = "api/sync";
    /**
     * Holds the same string as SYNC_DELETE, so the path alone does not tell the two requests
     * apart; changing one constant does not move the other.
     */
    public static final String SYNC_DOWNLOAD = "api/sync";
    public static final String SYNC_PULL_SAMPLE = "api/syncs/pull/sample";
    public static final String SYNC_STATUS = "api/sync/status";
    public static final String SYNC_UPLOAD = "api/sync/upload";

    public static final String SYNC_BATCH_PULL = "api/syncs/pull";
    public static final String SYNC_BATCH_DOWNLOAD = "api/syncs";
    /**
     * SYNC_BATCH_DOWNLOAD and SYNC_BATCH_DELETE share this path too, just like the single-item
     * pair above.
     */
    public static final String SYNC_BATCH_DELETE = "api/syncs";
    public static final String SYNC_BATCH_STATUS = "api/syncs/status";
    public static final String SYNC_BATCH_UPLOAD = "api/syncs/upload";

    /**
     * 绑定手机号
     */
    public static final String ACCOUNT_BIND_PHONE = "api/account/phone";
    public static final String ACCOUNT_BIND_THIRDPARTY = "api/account/thirdparty";
    public static final String CREATE_ORDER = "api/order";
    public static final String ORDERS_LIST = "api/orders";
    public static final String BUILD_ALIPAY_ORDER = "api/pay/order/{orderId}/alipay";
    public static final String BUILD_WX_ORDER = "api/pay/order/{orderId}/wechat";
    public static final String NOTIFI_WX_PAY = "api/pay/notifi/wx/callback";
    public static final String WALLET_SUMMARY = "api/wallet/summary";
    public static final String PACKAGE_SUMMARY = "api/package/summary";
    public static final String PACKAGES_LIST = "api/packages";
    public static final String IMG_DETAILS = "image/detail";
    public static final String SHARE_SUCCESS = "api/share/mp/share/success";
    public static final String CREATE_SHARE = "api/share/mp/share/app";
    public static final String LIST_DEVICE = "api/devices";
    public static final String DEVICE_INFO = "api/device/{id}";
    public static final String CREATE_EXPORT = "api/export";

    public static final String LANGUAGE_LIST = "admin/PhoneHandler_language/list";
    public static final String LIST_EXPERT_ANALYZE2 = "admin/PhoneHandler_expertlist/list";
    public static final String CREATE_ANALYZE = "admin/PhoneHandler_expertlist/save";
    public static final String EXPERT_RESULT = "admin/PhoneHandler_expertlist/filelist";
    public static final String EXPERT_DETAIL = "admin/PhoneHandler_expertlist/show";
    public static final String CHANGE_REMARK = "admin/PhoneHandler_expertlist/edit";
    public static final String EXPERT_ANSER = "admin/PhoneHandler_expertlist/saveExpert";
    /**
     * 供需信息相关
     */
    public static final String DEMAND_DELETE = "admin/PhoneHandler_supply/del";
    public static final String DEMAND_ADD2 = "admin/PhoneHandler_supply/save";
    public static final String DEMAND_EDIT = "admin/PhoneHandler_supply/edit";
    public static final String SUPPLY_DEMAND_DETAIL = "admin/PhoneHandler_supply/show";

    public static final String REGISTER = "admin/PhoneHandler_user/register";
    public static final String PASSWORD_LOGIN = "admin/PhoneHandler_user/login";
    public static final String GET_VERCODE = "admin/PhoneHandler_user/send";
    public static final String FORGOT_PASSWORD = "admin/PhoneHandler_user/findpwd";
    public static final String REGISTER_WITHOUT_PHONE = "admin/PhoneHandler_user/register_without_phone";

    /**
     * AI分析
     */
    public static final String BINDING_DEVICCE = "/adapi/device/info";
    public static final String BINDING_DEVICCE_LIST = "/adapi/device/list";
    public static final String UNBINDING_DEVICCE = "/adapi/device/del";
    public static final String ADD_AI_CONFIG = "/adapi/ai/userConfigAdd";
    public static final String UPDATE_AI_CONFIG = "/adapi/ai/userConfigUpdate";
    public static final String DEL_AI_CONFIG = "/adapi/ai/userConfigDel/{id}";
    public static final String AI_INIT_CONFIG = "/adapi/ai/initConfig";
    public static final String AI_ADD_HISTORY = "/adapi/ai/addUseLog";
    public static final String AI_HISTORY = "/adapi/ai/useLogs";
    public static final String AI_HISTORY_DETAIL = "/adapi/ai/useLogDetail/{logId}";
    public static final String AI_DEVICE_CONFIG = "/adapi/ai/deviceAiConfigs";
    public static final String AI_SET_VALID = "/adapi/ai/useLogValidState";
    public static final String DATA_PROCESS_CONFIG = "admt/configs";
    public static final String DATA_PROCESS_NO_MODEL_FIXCONFIGS = "/adapi/admt/initConfigNoToken";
    /**
     * 不用模型之前的，默认固定的配置接口 --token
     */
    public static final String DATA_PROCESS_NO_MODEL_LOGIN_FIXCONFIGS = "/adapi/admt/initConfig";
    public static final String DATA_PROCESS_FIXCONFIGS = "/adapi/admt/fixConfigs";
    public static final String DATA_PROCESS_USER_FIXCONFIGS = "/adapi/admt/userFixConfigs";
    public static final String DATA_PROCESS_USER_FIXCONFIGS_ADD = "/adapi/admt/userFixAdd";
    public static final String DATA_PROCESS_USER_FIXCONFIGS_UPDATE= "/adapi/admt/userFixUpdate";
    public static final String DATA_PROCESS_USER_FIXCONFIGS_DEL = "/adapi/admt/userFixDel/{id}";
    public static final String DOWN_AI_FILE = "/adapi/file/detailExcel";
    public static final String SEND_EMAIL_BY_FILE = "/adapi/send/sendEmailByFiles";
    public static final String GET_DEVICE_INFO_BY_MODEL = "/adapi/device/device";
    public static final String ACCOUN_LOGOUT = "/adapi/account/cancel";
    /**
     * 发送密文验证码
     */
    public static final String SEND_CODE_ENCRYPTION="send/sendCode";
    /**
     * 从后台删除文件
     */
    public static final String DELECT_FILE="/adapi/file/del";



}
