/*
 * Serializable base class that gives every subclass a Room primary key field, objectId.
 */
package com.zenlazo.learn.app.common.base

import androidx.room.PrimaryKey

import java.io.Serializable

open class BaseEntity: Serializable {

    @PrimaryKey
    var objectId: String = ""

}
