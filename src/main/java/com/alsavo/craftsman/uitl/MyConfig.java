package com.alsavo.craftsman.uitl;

/**
 * 弹框共用的配置接口 (无成员).
 */
public interface MyConfig {
}
