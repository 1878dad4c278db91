/*
 * Wraps a single mutable boolean result in a Serializable data class.
 */
package com.zenlazo.learn.app.account.common

import java.io.Serializable

data class BooleanInfo(
    var result: Boolean
) : Serializable
