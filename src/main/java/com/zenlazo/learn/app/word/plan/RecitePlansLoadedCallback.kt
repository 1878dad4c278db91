package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.RecitePlanSyncHelper
import com.zenlazo.learn.app.word.utils.RecitePlanStore
import java.util.ArrayList

/**
 * A null list is ignored and the result is always true.
 */
suspend fun RecitePlanViewModel.onRecitePlansLoaded(plans: ArrayList<RecitePlan>?): Boolean {
    plans?.let {
        val defaultPlan = RecitePlanStore.loadRecitePlan()
        // Only replace a plan already stored locally; sync when the first plan differs from it
        if(defaultPlan.objectId.isNotEmpty() && plans.isNotEmpty()){
            // The first plan from the server becomes the stored default.
            val plan = plans[0]
            RecitePlanStore.saveRecitePlan(plan)
            // Sync only when the default plan changed, for example a stored id different from
            // plans[0].objectId.
            if(defaultPlan.objectId != plans[0].objectId){
                RecitePlanSyncHelper.sync()
            }
        }
    }
    return true
}
