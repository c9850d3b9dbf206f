/*
 * Holds one immutable record of text, numeric and loosely typed values, such as location, contact,
 * pricing, area, time and image path fields. Every property is non-null, so a null supplied for
 * any of them is rejected at construction. Implementing Serializable lets whole instances go
 * through Java serialization.
 */
package com.dalbetra.baselib.entity

import java.io.Serializable

/**
 * As a data class, equals, hashCode, copy and toString cover all properties. The Any-typed
 * properties compare by their runtime values' own equals. Serializing fails with
 * NotSerializableException if any of those runtime values is not itself Serializable.
 */
data class Result1(
    val address: String,
    val carry: String,
    val carryTool: String,
    val city: String,
    val ckIt: String,
    val companyName: String,
    val contacter: String,
    val createtime: String,
    val csize20unbox: Any,
    val csize40unbox: Any,
    val descriptions: String,
    val endTime: String,
    val fireProof: Any,
    val firefight: String,
    val floor: String,
    val htmlPath: String,
    val htmlPathM: String,
    val id: Int,
    val image1: String,
    val image2: String,
    val image3: String,
    val image4: String,
    val layerHigh: String,
    val layerNum: String,
    val leastTime: Any,
    val managerSystem: String,
    val officeArea: String,
    val phone: String,
    val preWeight: Any,
    val price: Any,
    val priceUnit1: Any,
    val priceUnit2: String,
    val province: String,
    val qq: String,
    val recommend: Any,
    val roomArea: Int,
    val roomAreaUnit: String,
    val service: String,
    val stackArea: String,
    val startTime: String,
    val storageProperty: String,
    val storageType: String,
    val structs: String,
    val timeUnit: String,
    val title: String,
    val unloadFee: Any,
    val unloadUnit: String,
    val usableArea: Any,
    val usableAreaUnit: String,
    val userid: String,
    val weixin: Any
) : Serializable
