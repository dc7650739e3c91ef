package com.miradex.medicine_mall.base;

/**
 * 基类接口
 */

public interface BaseView {
}
