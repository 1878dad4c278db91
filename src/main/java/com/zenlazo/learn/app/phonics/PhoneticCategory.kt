/*
 * Enumerates the three groups a phonetic symbol can belong to.
 */
package com.zenlazo.learn.app.phonics

enum class PhoneticCategory { CONSONANT, VOWEL, OTHER }
