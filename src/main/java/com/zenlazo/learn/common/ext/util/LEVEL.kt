/*
 * Internal level constants; the logging extensions in this package pick V.
 */
package com.zenlazo.learn.common.ext.util

internal enum class LEVEL {
    V, D, I, W, E
}
