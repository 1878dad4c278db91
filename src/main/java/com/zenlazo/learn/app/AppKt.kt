@file:JvmName("AppKt")

package com.zenlazo.learn.app

import viewmodel.AppViewModel

/**
 * 获取Application全局的ViewModel
 */
 val appViewModel: AppViewModel by lazy { App.appViewModelInstance }
