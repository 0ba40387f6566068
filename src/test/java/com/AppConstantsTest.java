/*
 * Robolectric tests for AppConstants: the multiline app-info report, the defaults of its app-wide
 * static state, and the rule that decides whether amount text is non-zero. The report is checked
 * line by line after the device codes and network are set, and the domain line appears only when
 * the flag is true.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Replaces the active network that the Robolectric connectivity shadow reports, and null makes
     * it report none.
     */
    private void setNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void appInfoListsTheDeviceAppAndNetwork() {
        // The report joins the three device codes with commas, so these values appear as a,b,c.
        CommonConstant.deviceCodeFirst = "a";
        CommonConstant.deviceCodeSecond = "b";
        CommonConstant.deviceCodeThird = "c";
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("应用名称：Pay App\n后台版本：v2.4.2.20200929\n版本名称：1.0.3\n手机品牌：" + Build.BRAND
                + "\n手机型号：" + Build.MODEL + "\n设备编号：a,b,c\n系统版本：" + Build.VERSION.RELEASE
                + "\n线上域名：https://api.example\n包名：com.evviria.app\n网络状态：WIFI\nQQ分享Key：已配置\n微信Key：已配置",
                AppConstants.buildAppInfo(context, true));
    }

    @Test
    public void appInfoWithoutDomainOnMobileAndWithNoNetwork() {
        // With no network set, Robolectric's default active network is a connected mobile one, so
        // the report shows MOBILE, and with the flag false 包名 follows 系统版本 directly.
        assertTrue(AppConstants.buildAppInfo(context, false)
                .contains("\n系统版本：" + Build.VERSION.RELEASE + "\n包名：com.evviria.app\n网络状态：MOBILE\n"));
        setNetwork(null);
        assertTrue(AppConstants.buildAppInfo(context, false).contains("\n网络状态：NONE\n"));
    }

    @Test
    public void appWideStateHoldsDefaultsUntilAssigned() {
        assertTrue(AppConstants.isFirstLaunch && AppConstants.notifyEnabled && AppConstants.autoPlay);
        assertFalse(AppConstants.loggedIn || AppConstants.isVip || AppConstants.TencentAd.adEnabled);
        // The concatenation equals 积分 only if userId and city are empty strings, because a null
        // would add the text null.
        assertEquals("积分", AppConstants.pointsLabel + AppConstants.userId + AppConstants.UserLocation.city);
        AppConstants.UserLocation.latitude = 31.2;
        assertEquals(31.2, AppConstants.UserLocation.latitude, 0);
    }

    @Test
    public void onlyEmptyOrZeroTextIsNoAmount() {
        // Null, empty, 0 and 0.00 with spaces around it count as no amount, yet 0.0 and 00 count
        // as amounts, so the check compares text rather than numeric value.
        for (String none : new String[]{null, "", "0", " 0.00 "}) {
            assertFalse(none, AppConstants.isNonZeroAmount(none));
        }
        for (String some : new String[]{"0.0", "00", "12.5"}) {
            assertTrue(some, AppConstants.isNonZeroAmount(some));
        }
    }
}
