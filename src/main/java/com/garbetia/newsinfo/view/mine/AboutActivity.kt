/*
 * Shows a static about screen: back closes it, the title is set in code, and tapping the update
 * row only shows a toast saying there is no update.
 */
package com.garbetia.newsinfo.view.mine

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity

class AboutActivity : BaseViewActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initView() {
        super.initView()
        this.findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        this.findViewById<TextView>(R.id.tv_title).text = "关于我们"

        // The update row checks nothing and always shows the same fixed toast.
        this.findViewById<LinearLayout>(R.id.ll_gx).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showToast("暂无更新")
            }
        })
    }


}
