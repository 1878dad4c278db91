/*
 * Carries the outcome of a note for an id.
 */
package com.zenlazo.learn.app.dict.common

class NoteResult(val id: String,val note : String,val errorMsg : String,val success: Boolean){
    /**
     * This short form sets success with empty error text.
     */
    constructor(id: String, note: String) : this(id,note,"",true)
}
