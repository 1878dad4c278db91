package com.zenlazo.learn.app.common.share

/**
 * Empty default callback of doOauthVerify.
 */
internal object DoOauthVerify2 : () -> Unit {
    /**
     * No-op so callers can pass a default without a null check.
     */
    override fun invoke() {}
}
