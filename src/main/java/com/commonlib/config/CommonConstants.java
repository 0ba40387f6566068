package com.commonlib.config;

/**
 * 功能描述： 公共常量，各App的常量类继承它
 */
public class CommonConstants {
}
