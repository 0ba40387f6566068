/*
 * Exposes the WeChat app ID as a mutable static string field.
 */
package com.commonlib.manager;

public class PayManager {
    /**
     * 微信APP ID
     */
    public static String wxAppId = "YOUR_WX_APP_ID";
}
