/*
 * Collects a phone number and feedback text, validates them when the title-bar right text is
 * tapped, then shows loading for one second before toasting success and closing. initView relabels
 * that right-hand text as the submit button and makes it visible, and initListener wires it and
 * the back button.
 */
package com.garbetia.newsinfo.view.mine

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity

/**
 * 用户反馈
 */
class FeedbackActivity : BaseViewActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        this.findViewById<TextView>(R.id.tv_right).text = "提交"
        this.findViewById<TextView>(R.id.tv_title).text = "反馈"
        this.findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
    }

    override fun initListener() {
        this.findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        this.findViewById<TextView>(R.id.tv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                check()

            }
        })
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears: empty phone,
     * then any length other than 11 (a 10-digit number gets the second toast), then empty message.
     */
    fun check() {
        val iphone = this.findViewById<EditText>(R.id.ed_iphone).text.toString()
        val msg = this.findViewById<EditText>(R.id.ed_msg).text.toString()
        if (iphone.length == 0) {
            showToast("请输入手机号")
            return
        }
        if (iphone.length != 11) {
            showToast("请输入正确的手机号")
            return
        }
        if (msg.length == 0) {
            showToast("请输入反馈内容")
            return
        }

        showLoading()
        // The handler is bound to the main looper, so hideLoading, the toast and finish run on the
        // UI thread 1000 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            hideLoading()
            showToast("反馈成功")
            finish()
        }, 1000)


    }

}
