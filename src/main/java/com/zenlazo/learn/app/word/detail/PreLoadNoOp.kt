package com.zenlazo.learn.app.word.detail

/**
 * 预加载的空操作回调
 */
val PreLoadNoOp: () -> Unit = {}
