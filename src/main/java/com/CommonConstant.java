/*
 * Holds three app-wide device code strings, empty until some code assigns them.
 */
package com;

/**
 * 功能描述： 设备编号，赋值前为空
 */
public class CommonConstant {
    public static String deviceCodeFirst = "";
    public static String deviceCodeSecond = "";
    public static String deviceCodeThird = "";
}
