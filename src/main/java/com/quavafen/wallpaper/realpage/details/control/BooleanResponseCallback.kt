package com.quavafen.wallpaper.realpage.details.control

import com.alibaba.fastjson.JSONObject
import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.utils.WallpaperLikeHelper
import com.quavafen.wallpaper.view.ToastUtil
import com.obraren.tool.network.response.IResponse
import unnamed.BooleanCallback

class BooleanResponseCallback(
    private val callback: BooleanCallback,
    val bean: RecordsBean
) : IResponse<JSONObject> {
    override fun onSuccess(data: JSONObject) {
        val result = data.getBoolean(StringCrypto.decrypt(""))
        callback.onResult(result)
        WallpaperLikeHelper.getInstance().syncState(bean, false) {
            onLikeResult(it)
        }
    }

    override fun onFailure(errCode: String?, errMsg: String?) {
        ToastUtil.showShort(StringCrypto.decrypt(""))
    }

    companion object {
        private fun onLikeResult(it: Boolean) {
        }
    }
}
