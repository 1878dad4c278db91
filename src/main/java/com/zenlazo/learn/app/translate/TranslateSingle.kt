/*
 * Holds one side's text; Translate uses it for src and dst.
 */
package com.zenlazo.learn.app.translate

import com.zenlazo.learn.app.common.base.BaseEntity

/**
 * content may be null, so callers must handle missing text.
 */
data class TranslateSingle(
    var content: String?
): BaseEntity()
