/*
 * Entity of five mutable strings (unionid, openid, token, expires, snsType) built on BaseEntity.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.base.BaseEntity

data class ThirdUserAuth(
    var unionid: String,
    var openid: String,
    var token: String,
    var expires: String,
    var snsType: String
) : BaseEntity()
