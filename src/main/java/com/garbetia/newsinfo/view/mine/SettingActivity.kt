/*
 * Settings screen with rows for password change, account deletion, a cache message and a logout
 * button. Logout and a successful deletion follow the same path: clear the stored user and login
 * flag through SpUtils, open LoginActivity, then finish this screen. Deletion first asks for
 * confirmation in a dialog, then calls loginOut on the API, and observes the result on the main
 * thread so the callbacks can touch views.
 */
package com.garbetia.newsinfo.view.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.utlis.SpUtils
import com.garbetia.newsinfo.view.LoginActivity
import com.garbetia.newsinfo.view.RegisterActivity
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.dalbetra.baselib.retrofit.RetrofitUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SettingActivity : BaseViewActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        super.initView()

        this.findViewById<TextView>(R.id.tv_title).text = "设置"

    }

    override fun initListener() {
        super.initListener()
        this.findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        this.findViewById<LinearLayout>(R.id.layout_setting_change_pwd).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // RegisterActivity is opened with ispwd set to true for the password-change path.
                val intent = Intent(this@SettingActivity, RegisterActivity::class.java)
                intent.putExtra("ispwd", true)
                startActivity(intent)

            }
        })


        this.findViewById<LinearLayout>(R.id.layout_setting_delete_account).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                showLogOut(this@SettingActivity)

            }
        })

        this.findViewById<LinearLayout>(R.id.layout_setting_change_cache).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // No cache is measured or cleared here; the toast text is fixed.
                showToast("暂无缓存")
            }
        })

        this.findViewById<TextView>(R.id.tv_logout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The stored user is overwritten with an empty string and the login flag set to
                // false before LoginActivity starts, so the saved state is already cleared when
                // the login screen opens.
                SpUtils.saveUser(this@SettingActivity, "")
                SpUtils.saveIsLogin(this@SettingActivity, false)
                showToast("退出成功")
                startActivity(Intent(this@SettingActivity, LoginActivity::class.java))
                finish()
            }
        })

    }

    /**
     * The confirm action dismisses the dialog and shows loading before the request. hideLoading
     * runs in both the success and error consumers, so loading ends however the call finishes.
     */
    fun showLogOut(activity: Activity) {
        QMUIDialog.MessageDialogBuilder(activity).setMessage("是否注销账号").addAction(
            "确定"
        ) { dialog, index ->
            dialog.dismiss()
            showLoading()
            val api = RetrofitUtil.getInstance().Api()
            // The account comes from the saved user; the request runs on the io scheduler and its
            // result is delivered on the main thread.
            api.loginOut(SpUtils.getUser(this@SettingActivity).account!!).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    Consumer<String> {
                    override fun accept(t: String?) {
                        hideLoading()
                        // The body is compared with its surrounding quotes included, so only the
                        // exact JSON-quoted success text counts; any other body is shown as a
                        // toast and the stored login is kept.
                        if (t == "\"注销成功\"") {
                            SpUtils.saveUser(this@SettingActivity, "")
                            SpUtils.saveIsLogin(this@SettingActivity, false)
                            showToast("注销成功")
                            startActivity(Intent(this@SettingActivity, LoginActivity::class.java))
                            finish()
                        } else {
                            showToast(t!!)
                        }
                    }

                }, Consumer {
                    hideLoading()
                    showToast("网络异常，请稍后重试")
                })
        }.addAction("取消", object : QMUIDialogAction.ActionListener {
            override fun onClick(dialog: QMUIDialog?, index: Int) {
                dialog!!.dismiss()
            }
        }).show()
    }

}
