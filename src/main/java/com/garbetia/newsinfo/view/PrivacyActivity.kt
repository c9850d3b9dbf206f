/*
 * Shows either the privacy policy or the user agreement text, chosen by a type string passed in
 * the launch intent, and uses that same string as the screen title.
 */
package com.garbetia.newsinfo.view

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView

import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity

class PrivacyActivity : BaseViewActivity() {
    private lateinit  var type: String
    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }

    override fun initView() {
        val extras = intent.extras
        if (extras != null) {
            // A missing key becomes the string "null" through toString, which then falls into the
            // agreement branch.
            type = extras.getString(KEY_TYPE).toString()
            findViewById<TextView>(R.id.tv_title).text = type;
        }
        // If the intent carries no extras, type is never assigned and this read throws.
        if (type == TYPE_PRIVACY) {
            findViewById<TextView>(R.id.tv_content).text = resources.getString(R.string.privacy_policy_txt)
        } else {
            findViewById<TextView>(R.id.tv_content).text =
                resources.getString(R.string.user_agreement_txt)
        }
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener { finish() }
    }

    companion object {
        const val TYPE_PRIVACY = "隐私政策"
        const val TYPE_AGREEMENT = "用户协议"
        private const val KEY_TYPE = "type"

        /**
         * 界面跳转
         * @param context 上下文
         * @param type 显示的内容 分别是 [TYPE_AGREEMENT] [TYPE_PRIVACY]
         */
        fun startActivity(context: Context, type: String) {
            val intent =
                Intent(context, PrivacyActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

}
