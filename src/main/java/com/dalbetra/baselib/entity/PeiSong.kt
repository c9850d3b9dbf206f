/*
 * Immutable record of eight untyped gs values plus a MessageHelper1.
 */
package com.dalbetra.baselib.entity

/**
 * Any-typed fields reject null but accept anything.
 */
data class PeiSong(
 val gsAddress: Any,
 val gsArea: Any,
 val gsCity: Any,
 val gsJj: Any,
    val gsPhone: Any,
    val gsPhoto: Any,
    val gsPro: Any,
    val gsRealname: Any,

    val messageHelper: MessageHelper1
)
