/*
 * Shows the details of one shop project, chosen by a numeric id. initView reads the id from the
 * launching intent, and initData asks the view model for that record. When the request succeeds,
 * the observer fills an image banner, the text fields and an HTML introduction. A name-and-phone
 * form is checked locally. After a two-second background wait, the form is cleared and a success
 * message is shown.
 */
package com.garbetia.newsinfo.view.main

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.Editable
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.just.agentweb.AgentWeb
import com.rensanor.basemodule.annotation.BindViewModel
import com.garbetia.newsinfo.R
import com.garbetia.newsinfo.base.BaseViewActivity
import com.garbetia.newsinfo.mode.Img
import com.garbetia.newsinfo.utlis.GlideUtils
import com.garbetia.newsinfo.viewmode.ShopInfoViewMode
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

import kotlinx.android.synthetic.main.activity_shop_info.*

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class ShopInfoActivity : BaseViewActivity() {
    companion object {
        /**
         * Puts the id under the "id" key, which initView reads back.
         */
        fun start(context: Context, id: Long) {
            val intent = Intent(context, ShopInfoActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    @BindViewModel
    lateinit var shopInfoViewMode: ShopInfoViewMode

    /**
     * Stays 0 when the intent carries no "id" extra, and that value is then passed to getShopInfo.
     */
    private var id:Long = 0L

    var mAgentWeb: AgentWeb? = null

    override fun initView() {
        super.initView()
        id = intent.getLongExtra("id",0L)
    }

    override fun initListener() {
        super.initListener()
        iv_back.setOnClickListener {
            finish()
        }
        tv_tj.setOnClickListener {
            send()
        }
    }

    /**
     * Checks run in a fixed order: name, then empty phone, then phone length. Each failure shows
     * its own toast and returns. A trimmed phone of 10 or 12 characters is rejected; only exactly
     * 11 passes.
     */
    private fun send(){
        val phone = ed_phone.text.toString().trim()
        val name = ed_account.text.toString().trim()
        if (name.isEmpty()){
            showToast("请输入姓名")
            return
        }
        if (phone.isEmpty()){
            showToast("请输入电话号码")
            return
        }
        if (phone.length != 11){
            showToast("请输入正确的电话号码")
            return
        }
        showLoading()
        // The sleep runs off the main thread so the screen stays responsive. The view updates go
        // back through runOnUiThread because views may only be touched on that thread.
        Thread{
            SystemClock.sleep(2000)
            runOnUiThread {
                hideLoading()
                ed_account.setText(Editable.Factory.getInstance().newEditable(""))
                ed_phone.setText(Editable.Factory.getInstance().newEditable(""))
                showToast("提交成功等待我们的联系吧")
            }
        }.start()

    }

    override fun initData() {
        super.initData()
        shopInfoViewMode.getShopInfo(id)
    }


    override fun dataObserver() {
        super.dataObserver()
        quickObserveSuccess(shopInfoViewMode.shopInfoLiveData){
            // The banner's generic types are given explicitly so that setAdapter accepts a
            // ShopBannerAdapter.
            val banner = findViewById<Banner<Img, ShopBannerAdapter>>(R.id.banner)
                .setBannerGalleryMZ(0, 0f)
            banner.setAdapter(ShopBannerAdapter(it!!.img as ArrayList<Img>))
                .setIndicator(CircleIndicator(this@ShopInfoActivity))
            tv_title.text = it.title
            tv_company.text = it.company
            // The range is min then max, followed by the unit suffix; tv_cstz below shows the same
            // string.
            tv_money.text = "${it.min_money}-${it.max_money}万"
            tv_zyd_num.text = "${it.total_store}家"
            tv_jmd_num.text = "${it.join_store}家"
            tv_sqjm_num.text = "${it.num}人"
            tv_project_name.text = it.title
            tv_zyxm.text = it.product
            tv_ppzcsj.text = "${it.establish}年"
            tv_gsszd.text = it.birthplace
            // Before rendering, strips one fixed sentence built from the record's title out of the
            // introduction. Images inside the HTML are fetched by HtmlHttpImageGetter into the
            // same view.
            html_text.setHtml(it.introduce.replace("如果您对【${it.title}】项目感兴趣，请在下方留言，我们会及时与您联系!", ""),HtmlHttpImageGetter(html_text))
            tv_cstz.text = "${it.min_money}-${it.max_money}万"
            tv_dj.text = "${it.price}/人"
            tv_kll.text = "${it.flow}人/日"
            tv_yxse.text = "${it.total}元"
            tv_mlr.text = "${it.fate}%"
            tv_hbzq.text = "${it.date_long}月"
            // The loading indicator is hidden here, inside the success callback.
            hideLoading()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_info
    }

    class ShopBannerAdapter(mDatas: ArrayList<Img>) :
        BannerAdapter<Img, ViewHolder>(mDatas) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return ViewHolder(imageView)
        }

        override fun onBindView(holder: ViewHolder, data: Img, position: Int, size: Int) {
            GlideUtils.setImg(holder.itemView.context,holder.imageView,"http:/${data.file_path}")
        }

    }

    /**
     * Keeps the ImageView typed so onBindView can load into it without casting itemView.
     */
    class ViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView = view
    }

}
