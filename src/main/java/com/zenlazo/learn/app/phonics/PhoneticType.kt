/*
 * Three accent scopes for a phonetic entry: BOTH, UK or US.
 */
package com.zenlazo.learn.app.phonics

enum class PhoneticType { BOTH, UK, US }
