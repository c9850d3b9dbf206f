/*
 * Activity base that backs the IMvmActivity loading hooks with one QMUI loading tip dialog, built
 * in initBefore and shown or dismissed on demand.
 */
package com.garbetia.newsinfo.base

import androidx.appcompat.app.AppCompatActivity
import com.rensanor.basemodule.mvvm.IMvmActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class BaseViewActivity : AppCompatActivity(), IMvmActivity {


    /**
     * Stays null until initBefore runs, so earlier showLoading or hideLoading calls do nothing
     * because of the safe calls.
     */
    var tipDialog: QMUITipDialog? = null

    override fun initBefore() {
        tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载...")
            .create();
    }

    override fun showLoading() {
        tipDialog?.show()
    }

    override fun hideLoading() {
        tipDialog?.dismiss()
    }
}
