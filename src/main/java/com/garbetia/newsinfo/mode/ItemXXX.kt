package com.garbetia.newsinfo.mode

/**
 * Every field is a non-null String, even numeric-looking ones such as capital and stores_number;
 * nothing here parses them. Data class equality compares all twenty fields.
 */
data class ItemXXX(
    val bannerimg: String,
    val brand_name: String, //品牌名称
    val capital: String, //启动资金
    val cid: String,
    val company_name: String,
    val description: String, //描述
    val fullname: String, //全称
    val haibao: String, //海报
    val headimg: String, //头像
    val investment_amount: String,//投资金额
    val investment_amount_s: String,
    val keywords: String,//关键词
    val link: String, //链接
    val postionid: String,
    val scope_operation: String, //运营范围
    val sortid: String,
    val spider: String,
    val stores_number: String, //分店数
    val suitable_crowd: String, //适宜人群
    val trade: String  //行业
)
