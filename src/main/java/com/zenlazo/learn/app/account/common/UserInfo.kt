/*
 * Holds one account's profile, login, third-party link, membership and punch-in fields as a
 * mutable record that UserSession stores and restores as Gson JSON.
 */
package com.zenlazo.learn.app.account.common

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * Every property is a var, so session code can change fields such as the platform ids in place;
 * objectId comes from BaseEntity.
 */
data class UserInfo(
    var username: String?,
    var password: String?,
    var email: String?,
    var emailVerified: Boolean,
    var sessionToken: String?,
    var mobilePhoneNumber: String?,
    var mobilePhoneNumberVerified: Boolean,
    var nickname: String?,
    var userIcon: String?,
    var loginType: String?,
    var thirdUserIcon: String?,
    var vipStartTime: Long,
    var vipEndTime: Long,
    var weiboId: String?,
    var weixinId: String?,
    var qqId: String?,
    var vipState: Int,
    var paidVip: Boolean,
    var punchDays: Int,
    var punchDuration: Int
) : BaseEntity()
