/*
 * Lets the splash screen choose its next screen when SplashRequest opens no web page.
 */
package com.garbetia.newsinfo.web1

/**
 * 启动配置不要求网页模式时的回调：由启动页决定打开主页或登录页。
 */
interface SplashCallback {
    fun onStartMainActivity()
}
