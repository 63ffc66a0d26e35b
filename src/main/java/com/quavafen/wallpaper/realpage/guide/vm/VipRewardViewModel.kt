/*
 * Claims a VIP reward for the current user and publishes whether the claim succeeded. The normal
 * and double reward calls share one request path that differs only by endpoint. The source set
 * beforehand is sent with the user id. Both outcomes write to the same LiveData.
 */
package com.quavafen.wallpaper.realpage.guide.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.Utils
import com.obraren.tool.network.NetworkHelper
import com.obraren.tool.network.NetworkUrls
import com.obraren.tool.network.response.IResponse
import unnamed.AccountStore

//领取会员奖励
class VipRewardViewModel {
    /**
     * Sent as the source parameter. It stays an empty string unless setSource is called before a
     * claim.
     */
    private var source = ""
    private val receiveResult = MutableLiveData<Boolean>()

    fun setSource(source: String) {
        this.source = source
    }

    fun getReceiveResult(): LiveData<Boolean> = receiveResult

    // 领取1天
    fun receiveReward() = receive("/api/vip/reward")

    // 双倍：再加2天
    fun receiveDoubleReward() = receive("/api/vip/reward/double")

    /**
     * The user id is read from account storage when the request is built, so a user who logs in
     * later is picked up on the next call.
     */
    private fun receive(path: String) {
        NetworkHelper.requestBuilder(NetworkUrls.buildUrl(path))
            .addParam("userId", AccountStore.getUserId(Utils.getApp()))
            .addParam("source", source)
            .enqueue(object : IResponse<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    // Reports true only when the response is non-null and its success field is
                    // true. A null body or a missing field gives false.
                    receiveResult.value = t?.getBooleanValue("success") == true
                }

                override fun onFailure(code: String?, message: String?) {
                    // A failed request reports false, the same value as a rejected claim, so
                    // observers cannot tell the two apart.
                    receiveResult.value = false
                }
            })
    }
}
