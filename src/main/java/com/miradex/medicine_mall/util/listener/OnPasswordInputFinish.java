/*
 * Callbacks where inputFinish receives a password string, while forgetPwd and outfo take no
 * arguments.
 */
package com.miradex.medicine_mall.util.listener;

/**
 * 描述：  密码输入取消接口接口
 */
public interface OnPasswordInputFinish {
    void inputFinish(String password);

    void forgetPwd();

    void outfo();
}
