/*
 * Fetches the current user's VIP info and publishes it through LiveData. Each call to
 * requestVipMsg sends one request with the stored user id and posts exactly one value.
 */
package com.quavafen.wallpaper.realpage.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.obraren.tool.network.NetworkHelper
import com.obraren.tool.network.NetworkUrls
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.VipMsgBean
import unnamed.AccountStore

//会员信息
class MineViewModel {
    private val vipMsgLiveData = MutableLiveData<VipMsgBean?>()

    fun getVipMsgLiveData(): LiveData<VipMsgBean?> = vipMsgLiveData

    fun requestVipMsg() {
        NetworkHelper.requestBuilder(NetworkUrls.buildUrl("/api/vip/info"))
            .addParam("userId", AccountStore.getUserId(Utils.getApp()))
            .enqueue(object : IResponse<VipMsgBean> {
                override fun onSuccess(t: VipMsgBean?) {
                    // A successful response with an empty body also posts null. Observers
                    // therefore see the same value as on failure and must treat null as "no data".
                    vipMsgLiveData.value = t
                }

                override fun onFailure(code: String?, message: String?) {
                    // 失败也通知一次，页面据此收起 loading
                    vipMsgLiveData.value = null
                }
            })
    }
}
