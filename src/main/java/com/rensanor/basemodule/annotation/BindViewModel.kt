package com.rensanor.basemodule.annotation

/**
 * 标记需要自动注入的ViewModel字段（字段须为public，如lateinit var）
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class BindViewModel
