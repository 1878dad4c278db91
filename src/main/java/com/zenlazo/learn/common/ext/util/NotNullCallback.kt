/*
 * A non-null, no-argument callback whose body does nothing.
 */
package com.zenlazo.learn.common.ext.util

val NotNullCallback: () -> Unit =
    { }
