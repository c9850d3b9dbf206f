package com.garbetia.newsinfo.mode

import com.rensanor.basemodule.bean.KResponse

data class MainBean(
    val banner: Banner,
    val bd_app: BdApp,
    val conf: Conf,
    val content: Content,
    val error: Int,
    val head_nav: List<HeadNav>,
    val head_trade: List<HeadTrade>,
    val jump: String,
    val kfphone: String,
    val msg: String,
    val remensuosou: Remensuosou,
    val seo: Seo,
    val toutiaozixun: Toutiaozixun,
    val zuixinzhaoshang: Zuixinzhaoshang
):KResponse<MainBean> {
    /**
     * The whole response is its own payload, so getKData returns this same instance.
     */
    override fun getKData(): MainBean {
        return this
    }
    override fun getKMessage(): String {
        return msg
    }
    /**
     * Succeeds when the error field is 0; otherwise the error field is the code.
     */
    override fun isSuccess(): Boolean {
      return error == 0
    }
    override fun getCodeData(): Int {
        return if (error == 0) 200 else error
    }
}
