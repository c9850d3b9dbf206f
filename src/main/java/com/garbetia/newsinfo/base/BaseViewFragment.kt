/*
 * Inflates the layout named by getLayoutId() and owns one loading dialog. showLoading and
 * hideLoading do nothing until initBefore has built that dialog.
 */
package com.garbetia.newsinfo.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.rensanor.basemodule.mvvm.IMvmFragment
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 *   Fragment基类
 */

abstract class BaseViewFragment : Fragment(), IMvmFragment {
    private var tipDialog: QMUITipDialog? = null

    /**
     * attachToRoot is false so that the fragment manager, not the inflater, adds the view to
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun initBefore() {
        // Built against the host activity, so call this while the fragment is attached.
        tipDialog = QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载...")
            .create()
    }

    override fun showLoading() {
        tipDialog?.show()
    }


    override fun hideLoading() {
        tipDialog?.dismiss()
    }

}
