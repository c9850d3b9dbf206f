/*
 * Shows a detail screen for one shop. start puts a display name and a full name into the Intent.
 * initView uses the display name as the title, and initData requests the shop info by the full
 * name plus a random number. The back row closes the screen.
 */
package com.garbetia.newsinfo.view.main

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView
import com.rensanor.basemodule.annotation.BindViewModel
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.viewmode.ShopInfoViewMode
import kotlin.random.Random

class NewShopInfoActivity : BaseViewActivity() {
    companion object {
        /**
         * The extra keys "name" and "fullnname" must match the reads in initView and initData. A
         * missing "fullnname" makes the !! in initData throw.
         */
        fun start(context: Context, name: String, fullName: String) {
            val intent = Intent(context, NewShopInfoActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("fullnname", fullName)
            context.startActivity(intent)
        }
    }

    @BindViewModel
    lateinit var shopInfoViewMode: ShopInfoViewMode

    override fun getLayoutId(): Int {
        return R.layout.activity_new_shop_info
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("name")

    }

    override fun initListener() {
        super.initListener()
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // Random.nextInt(1000, 10000) excludes its upper bound, so the number ranges from 1000 to
        // 9999.
        shopInfoViewMode.getNewShopInfo(intent.getStringExtra("fullnname")!!, Random.nextInt(1000, 10000))
    }

    override fun dataObserver() {
        super.dataObserver()
        quickObserveSuccess(shopInfoViewMode.newShopInfoLiveData) {
            it!!.brand.toString()
        }
    }
}
