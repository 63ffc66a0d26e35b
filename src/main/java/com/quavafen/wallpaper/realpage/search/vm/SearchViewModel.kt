/*
 * Loads the hot search words and pushes them into a BehaviorSubject. The subject replays the
 * latest list to each new subscriber.
 */
package com.quavafen.wallpaper.realpage.search.vm

import com.obraren.tool.network.NetworkHelper
import com.obraren.tool.network.NetworkUrls
import com.obraren.tool.network.response.IResponse
import io.reactivex.subjects.BehaviorSubject

//热搜词
class SearchViewModel {
    private val hotSearchList = BehaviorSubject.create<List<String>>()

    fun getHotSearchList(): BehaviorSubject<List<String>> = hotSearchList

    fun loadHotSearchList() {
        NetworkHelper.requestBuilder(NetworkUrls.buildUrl("/api/search/hot"))
            .enqueue(object : IResponse<List<String>> {
                override fun onSuccess(t: List<String>?) {
                    // A null body is sent as an empty list so subscribers never receive null.
                    hotSearchList.onNext(t ?: emptyList())
                }

                // Nothing is emitted on failure, so subscribers keep the last list or never
                // receive one.
                override fun onFailure(code: String?, message: String?) {
                    // 失败时搜索框保留默认文案
                }
            })
    }
}
