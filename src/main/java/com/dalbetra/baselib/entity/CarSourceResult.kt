/*
 * Holds one car source record as read-only properties that the constructor requires, all non-null,
 * covering owner, vehicle, location, rating and timer values.
 */
package com.dalbetra.baselib.entity

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every property, and Serializable lets instances
 * go through Java object serialization.
 */
data class CarSourceResult(
    val businessid: Int,
    val chezhuaccess: String,
    val chezhumobile: String,
    val chezhuname: String,
    val cooperation: Int,
    val deliveryid: Int,
    val distance: Double,
    val drivercode: String,
    val fullname: String,
    val iscooked: Int,
    val licensecode: String,
    val ordertimer: Int,
    val parentid: Int,
    val positionx: Double,
    val positiony: Double,
    val rownumber: Int,
    val siteid: Int,
    val sportscode: String,
    val starnumber: Double,
    val startimer: Int,
    val strlocation: String,
    val svehiclelength: Double,
    val svehiclemodel: String,
    val svehicleweight: Double,
    val thumb: String,
    val transportcompany: String,
    val userid: Int,
    val usermodel: String
) : Serializable
