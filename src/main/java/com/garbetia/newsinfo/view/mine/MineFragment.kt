/*
 * Builds the profile tab: each row in the fragment's view opens another screen, and onResume
 * refreshes the header from the saved login state. The settings and user rows check isLogin and
 * show the login dialog when nobody is logged in, while feedback, agreement, privacy and about
 * open without a check. Because the header is redrawn on every resume, logging in or out on
 * another screen shows up as soon as this tab returns to the foreground.
 */
package com.garbetia.newsinfo.view.mine

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.garbetia.newsinfo.AppApplication
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewFragment
import com.garbetia.newsinfo.utlis.SpUtils
import com.garbetia.newsinfo.utlis.isLogin
import com.garbetia.newsinfo.utlis.showLoginDialog
import com.garbetia.newsinfo.view.PrivacyActivity
import com.garbetia.newsinfo.view.WebViewPActivity

class MineFragment : BaseViewFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }


    /**
     * requireView throws if the fragment has no view, so these lookups depend on being called
     * while the layout exists.
     */
    override fun initListener() {
        super.initListener()
        requireView().findViewById<RelativeLayout>(R.id.rl_feedback)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    startActivity(Intent(activity!!, FeedbackActivity::class.java))
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.rl_agreement)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    PrivacyActivity.startActivity(activity!!, PrivacyActivity.TYPE_AGREEMENT)
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.rl_privacy)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The privacy page is a local asset whose file depends on AppApplication.type:
                    // two specific values each pick their own HTML file, and any other value falls
                    // back to the default file.
                    val intent = Intent(activity!!, WebViewPActivity::class.java)
                    if (AppApplication.type == "华为") {
                        intent.putExtra("url", "file:///android_asset/隐私政策-华为.html")
                    } else if (AppApplication.type == "小米") {
                        intent.putExtra("url", "file:///android_asset/隐私政策-小米.html")
                    } else {
                        intent.putExtra("url", "file:///android_asset/隐私政策.html")
                    }
                    // type is sent as the string "0", so it arrives as a String extra rather than
                    // an int.
                    intent.putExtra("type", "0")
                    startActivity(intent)
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.rl_about)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    startActivity(Intent(activity!!, AboutActivity::class.java))
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.rl_setting)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (!isLogin()) {
                        showLoginDialog(activity!!)
                    } else {
                        startActivity(Intent(activity!!, SettingActivity::class.java))
                    }
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.rl_user)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // When a user is already logged in, tapping this row does nothing.
                    if (!isLogin()) {
                        showLoginDialog(activity!!)
                    }
                }
            })

    }

    override fun onResume() {
        super.onResume()
        showUserInfor()

    }

    private fun showUserInfor() {
        if (isLogin()) {
            val user = SpUtils.getUser(activity!!)
            // The account is masked as its first three and last four characters around four dots;
            // for example 13812345678 becomes 138....5678. substring(7, 11) needs an account at
            // least 11 characters long.
            requireView().findViewById<TextView>(R.id.tv_nick_name).text = user.account!!.substring(
                0, 3
            ) + "...." + user.account!!.substring(7, 11)

            requireView().findViewById<TextView>(R.id.tv_signature).text = getString(R.string.no_signature)
        } else {

            requireView().findViewById<TextView>(R.id.tv_nick_name).text = "登录/注册"

            requireView().findViewById<TextView>(R.id.tv_signature).text = "点击登录"
        }
    }
}
