/*
 * Copies a checkbox's checked state into the bound item's selected flag. The item is cast
 * according to type: 0 means a DWordSearch and any other value means a SegmentSingle.
 */
package com.zenlazo.learn.app.reading.word

import android.widget.CompoundButton
import com.zenlazo.learn.app.common.base.BaseEntity
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.segment.SegmentSingle

class ItemCheckedListener(val item: BaseEntity, val type: Int) : CompoundButton.OnCheckedChangeListener{

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(type){
            0->{
                val ss = item as DWordSearch
                ss.selected = isChecked
            }
            else->{
                // Every nonzero type reaches this branch, so the item must be a SegmentSingle.
                val ss = item as SegmentSingle
                ss.selected = isChecked
            }
        }
    }
}
