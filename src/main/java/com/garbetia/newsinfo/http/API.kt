/*
 * Request addresses used by RetrofitApi annotations. Relative paths resolve against mBaseUrl. The
 * full URLs here replace the base URL for their calls, so one interface reaches several hosts.
 */
package com.garbetia.newsinfo.http

object API {
    /**
     * Serves only the relative entries, such as LOGIN, REGISTER, RESET_PWD and MAIN_MARK.
     */
    const val mBaseUrl = "https://203.0.113.10:81"

    //用户模块
    const val LOGIN = "/system/login"
    const val REGISTER = "/system/register/"
    const val RESET_PWD = "system/resetPassword/"
    const val HOT_TJ="https://mip.qushang360.com/portal/Carousel/pageProject"
    const val NEW_SHOP="https://mip.qushang360.com/portal/Carousel/project"
    const val HOT_ZT="http://perappmj.jmw.com.cn/monitor/ad_show.php?id=12"
    const val SHOP_LIST="https://mip.qushang360.com/portal/Selecapp/project_list"
    const val SHOP_INFO="https://mip.qushang360.com/portal/Detail/project"
    const val SHOP_TYPE="https://appsjiameng.jmw.com.cn/SearchList/getCateHot.php"
    const val SHOP_TWO_TYPE="https://mip.qushang360.com/portal/CateData/index?&keyword=%E7%83%AD%E9%97%A8&id=0"
    const val MAIN_MARK="/share/market"
    /**
     * Takes no method parameters, so every call sends this fixed query string unchanged.
     */
    const val SHOP_GET_MAIN="https://mip.hqjm.cn/index.php/api/index/index?random=3864&ver=20190315&api_source=hemijiaju&date=1636357932017&token=YOUR_API_TOKEN"
    const val GET_NEW_SHOP_INFO="https://mip.hqjm.cn/index.php/api/customer/view?ver=20190315&api_source=hemijiaju&date=1636783112147&token=YOUR_API_TOKEN"
    const val GET_GB_NEWS="http://mnews.dzh.com.cn/wap/data/news/txs/page_1.json"





}
