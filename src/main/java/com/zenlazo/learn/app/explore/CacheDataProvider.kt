/*
 * Supplies the cached banners and recommendations as a pair, read from lists stored under the keys
 * that ExploreViewModel refills after each successful request.
 */
package com.zenlazo.learn.app.explore

import com.zenlazo.learn.common.solify.SolifyArrayList

object CacheDataProvider : () -> Pair<ArrayList<Banner>, ArrayList<Recommend>> {
    override fun invoke(): Pair<ArrayList<Banner>, ArrayList<Recommend>> {
        val banners = SolifyArrayList<Banner>("key_explore_banner", 4); //取出缓存数据
        val recommends = SolifyArrayList<Recommend>("key_explore_recommend", 10);
        return Pair(banners, recommends)
    }
}
