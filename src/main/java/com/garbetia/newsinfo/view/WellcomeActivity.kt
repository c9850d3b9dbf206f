/*
 * Works as a splash screen. After a 1250 ms delay it shows the first-run consent dialog when
 * SpUtils reports a first launch, and otherwise goes straight to the permission step. That step
 * asks for camera and storage permissions unless a saved flag says they were denied before, and
 * each outcome continues to funData. funData starts Retrofit, sends the channel value through H
 * and passes the result to SplashRequest. Its callback opens MainActivity or LoginActivity based
 * on the stored login flag, and a failed request routes the same way directly.
 */
package com.garbetia.newsinfo.view

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.garbetia.newsinfo.AppApplication
import com.garbetia.newsinfo.MainActivity
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.utlis.SpUtils
import com.garbetia.newsinfo.web1.SplashCallback
import com.garbetia.newsinfo.web1.SplashRequest
import com.dalbetra.baselib.entity.DialogType
import com.dalbetra.baselib.retrofit.RetrofitUtil
import com.dalbetra.baselib.view.FirstDialog
import com.dalbetra.baselib.view.MyDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WellcomeActivity : BaseViewActivity() {
    /**
     * Bound to the main looper, so the delayed block runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        runApp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing all callbacks keeps the pending runApp block from running after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private fun runApp() {
        handler.postDelayed({
            if (SpUtils.getFirst(this))
                showFirstDialog()
            else
                initPermission()
        }, 1250)
    }

    private fun initPermission() {
        // The flag is saved only after a denial, so a refused request is not repeated on later
        // launches.
        if (!SpUtils.getInitPermission(this)) {
            val rxPermissions = RxPermissions(this)
            rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe({
                // The result is true only when all three permissions are granted. The app
                // continues either way, and a denial also shows a toast and sets the flag.
                if (it) {
                    funData()
                } else {
                    funData()
                    showToast("您没有授权应用必要的权限，请在设置中打开授权");
                    SpUtils.saveInitPermission(this, true)
                }
            }, {
                // An error from the permission stream also continues startup.
                funData()
                it.stackTrace
            })
        } else {
            funData()
        }
    }


    private fun showFirstDialog() {
        val dialog = NewFirstDialog(this, getString(R.string.app_name))
        dialog.setDialogListener(object : FirstDialog.OnDialogListener {
            override fun onNotAgree() {
                // Declining closes the splash without going further.
                finish()
            }
            override fun onAgree() {
                // The first-launch flag is cleared before moving on, so the consent dialog does
                // not appear on the next start.
                SpUtils.saveIsFirst(false, this@WellcomeActivity)
                initPermission()
            }

            override fun onUserAgreement() {
                PrivacyActivity.startActivity(this@WellcomeActivity, PrivacyActivity.TYPE_AGREEMENT)
            }

            override fun onPrivacy() {
                val intent = Intent(this@WellcomeActivity, WebViewPActivity::class.java)
                if (AppApplication.type == "华为")
                    intent.putExtra("url", "file:///android_asset/隐私政策-华为.html")
                else if (AppApplication.type == "小米")
                    intent.putExtra("url", "file:///android_asset/隐私政策-小米.html")
                else
                    intent.putExtra("url", "file:///android_asset/隐私政策.html")
                intent.putExtra("type", 0)
                startActivity(intent)
            }

        })
        dialog.show()
    }

    private fun showDialog() {
        // A one-button notice whose confirm action reopens the consent dialog.
        val dialog = MyDialog(
            this,
            "您需要同意" + resources.getString(R.string.app_name) + "《用户协议》与《隐私政策》，才可以使用相关服务",
            DialogType.ONLY_BTN_DIALOG
        )
        dialog.setDialogListener(object : MyDialog.OnDialogListener {
            override fun onSure(type: String?) {
                showFirstDialog()
            }
        })
        dialog.show()
    }

    fun funData() {
        // initRetrofit runs before Api() so the request uses a freshly set-up client.
        RetrofitUtil.getInstance().initRetrofit()
        RetrofitUtil.getInstance().Api().H(AppApplication.channelValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This activity and the response go to SplashRequest, and its onStartMainActivity
                // callback picks the next screen and finishes the splash.
                SplashRequest.init(this, it, object : SplashCallback {
                    override fun onStartMainActivity() {
                        if (SpUtils.getLogin(this@WellcomeActivity))
                            startActivity(Intent(this@WellcomeActivity, MainActivity::class.java))
                        else
                            startActivity(Intent(this@WellcomeActivity, LoginActivity::class.java))
                        finish()
                    }
                })
            }, {
                it.suppressed
                // On failure SplashRequest is skipped and the login flag alone decides the
                // destination.
                if (SpUtils.getLogin(this@WellcomeActivity)) {
                    startActivity(Intent(this@WellcomeActivity, MainActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this@WellcomeActivity, LoginActivity::class.java))
                    finish()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wellcome
    }
}
