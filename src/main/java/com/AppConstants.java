/*
 * Holds app-wide mutable static state (login, VIP, debug and feature flags, ad switches and IDs,
 * labels, user location) that any class can read or assign directly, plus two helpers: one
 * assembles a multi-line device and build report from CommonUtils lookups and CommonConstant
 * device codes, the other classifies amount strings as zero or not. Nothing in this class loads or
 * saves these values, so each process starts with the defaults shown.
 */
package com;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.config.CommonConstants;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;

/**
 * 功能描述： App常量描述
 */
public class AppConstants extends CommonConstants {


    /**
     * Session and feature flags are plain public statics, read and written directly by callers;
     * they hold these defaults until some code assigns them.
     */
    public static boolean isFirstLaunch = true;
    public static String userId = "";
    public static boolean loggedIn = false;
    public static String accessToken = "";
    public static boolean isVip = false;
    public static boolean debugMode =  false;
    public static boolean clearGlobalTmpTitle = false;
    public static boolean forceUpdate = false;
    public static boolean notifyEnabled = true;
    public static boolean autoPlay = true;

    /**
     * 端内页面颜色对象
     */
    public static class ColorInfo {
        private String name;
        private String value;

        /**
         * Both values are set only here and exposed through getters alone, so a ColorInfo cannot
         * change after it is built.
         */
        public ColorInfo(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }



    public static class LiveType {

    }


    /**
     * APP标签属性
     */
    public static String pointsLabel = "积分";
    public static String sleepCoinLabel = "睡觉币";

    /**
     * 腾讯广告信息
     */
    public static class TencentAd {
        /**
         * Every ad switch starts disabled and every position ID starts empty, so ads stay off
         * until code assigns these fields.
         */
        public static boolean adEnabled = false;
        public static boolean clickAdEnabled = false;
        public static String appId = "";
        public static String posIdSplash = "";
        public static String posIdBanner = "";
        public static String posIdInterstitial = "";
        public static String posIdReward = "";
        public static String posIdFeed = "";
        public static boolean splashEnabled = false;
        public static boolean bannerEnabled = false;
        public static boolean interstitialEnabled = false;
        public static boolean rewardEnabled = false;
        public static boolean feedEnabled = false;
        public static boolean showAdLabel = false;
        public static boolean videoAdEnabled = false;
    }

    /**
     * 构建APP信息
     *
     * @param context    上下文
     * @param showDomain 是否显示域名
     * @return APP信息
     */
    public static String buildAppInfo(Context context, boolean showDomain) {
        // Each entry after the first is preceded by a newline, so the report has no trailing line
        // break; the domain line is added only when showDomain is true.
        StringBuilder builder = new StringBuilder();
        String lineBreak = "\n";
        builder.append("应用名称：" + CommonUtils.getAppName(context));

        builder.append(lineBreak);
        builder.append("后台版本：v2.4.2.20200929");

        builder.append(lineBreak);
        builder.append("版本名称：1.0.3");

        builder.append(lineBreak);
        builder.append("手机品牌：" + CommonUtils.getPhoneBrand());

        builder.append(lineBreak);
        builder.append("手机型号：" + CommonUtils.getPhoneModel());

        builder.append(lineBreak);
        builder.append("设备编号：" + CommonConstant.deviceCodeFirst + "," + CommonConstant.deviceCodeSecond + ","
                + CommonConstant.deviceCodeThird);

        builder.append(lineBreak);
        builder.append("系统版本：" + CommonUtils.getSystemVersion());

        if (showDomain) {
            builder.append(lineBreak);
            builder.append("线上域名：https://api.example");
        }

        builder.append(lineBreak);
        builder.append("包名：" + CommonUtils.getPackageName(context));

        builder.append(lineBreak);
        builder.append("网络状态：" + CommonUtils.getNetworkState(context));

        builder.append(lineBreak);
        /**
         * 腾讯APP ID
         */
        boolean isTencentConfig = !TextUtils.isEmpty("YOUR_QQ_APP_ID") && !TextUtils.equals("YOUR_QQ_APP_ID", "Unconfigured") &&
                !TextUtils.isEmpty("YOUR_QQ_APP_KEY") && !TextUtils.equals("YOUR_QQ_APP_KEY", "Unconfigured");
        boolean isLocalWeixinConfig = !TextUtils.isEmpty("YOUR_WX_APP_ID") && !TextUtils.equals("YOUR_WX_APP_ID", "Unconfigured") &&
                !TextUtils.isEmpty("YOUR_WX_APP_SECRET") && !TextUtils.equals("YOUR_WX_APP_SECRET", "Unconfigured");

        builder.append("QQ分享Key：" + (isLocalWeixinConfig && isTencentConfig ? "已配置" : "未配置"));
        builder.append(lineBreak);
        builder.append("微信Key：" + "已配置");

        return builder.toString();
    }

    /**
     * 判断是否为有效的金额
     */
    public static boolean isNonZeroAmount(String str) {
        // After nullToEmpty and trim, only the exact strings "", "0" and "0.00" count as zero;
        // "0.0" or "00" fall through and return true, as do non-numeric strings such as "abc".
        String jine = StringUtils.nullToEmpty(str).trim();
        if (jine.equals("") || jine.equals("0") || jine.equals("0.00")) {//等价于空、0、0.00
            return false;
        } else {//其他数字true
            return true;
        }
    }

    /**
     * 用户定位数据
     */
    public static class UserLocation {
        /**
         * Location starts as empty text and coordinates of 0, which readers see until some code
         * assigns them.
         */
        public static String city = "";
        public static String address = "";
        public static double longitude = 0;
        public static double latitude = 0;
    }

}
