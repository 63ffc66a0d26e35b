package com.quavafen.wallpaper.widget

import android.annotation.SuppressLint

import androidx.arch.core.executor.ArchTaskExecutor

import com.alibaba.fastjson.JSON
import com.quavafen.template.StringCrypto
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.NetworkHelper
import com.obraren.tool.network.RequestClient
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.PreferenceUtils

import kotlin.random.Random

import unnamed.ResultCallback
import unnamed.WallpaperConfig

object WallpaperIdRegistry {
    private val ids = HashSet<Int>()

    fun containsId(id: Int): Boolean = ids.contains(id)

    fun loadIds(): IntArray {
        if (ids.isEmpty()) {
            val idsStr =
                PreferenceUtils.getString(
                    StringCrypto.encrypt("")
                )
            if (idsStr.length > 2) {
                // 去掉 HashSet.toString() 两端的括号
                val nT = idsStr.substring(1, idsStr.length - 1)
                if (nT.contains(StringCrypto.encrypt(""))) {
                    nT.split(StringCrypto.encrypt("")).forEach { s ->
                        if (s.isNotBlank()) ids.add(s.trim().toInt())
                    }
                } else {
                    if (nT.isNotBlank()) ids.add(nT.trim().toInt())
                }
            }
        }
        return ids.toIntArray()
    }

    fun fetchRandomRecord(randomPick: Boolean, callback: ResultCallback<WallPaperSourceBean.RecordsBean, Unit>) {
        RequestClient
            .newRequest(NetworkHelper.buildUrl(WallpaperConfig.getApiPath()))
            .addParam(
                StringCrypto.encrypt(""),
                1
            )
            .addParam(
                StringCrypto.encrypt(""),
                30
            )
            .execute(RecordCallback(randomPick, callback))
    }

    private class RecordCallback(val randomPick: Boolean, val callback: ResultCallback<WallPaperSourceBean.RecordsBean, Unit>) :
        IResponse<String> {
        @SuppressLint("RestrictedApi")
        override fun onSuccess(data: String?) {
            ArchTaskExecutor.getInstance().executeOnDiskIO {
                if (data != null) {
                    val bean = JSON.parseObject(
                        EncodeUtils.aDe1(data),
                        WallPaperSourceBean::class.java
                    )
                    if (bean != null) {
                        StringCrypto.encrypt("")
                        StringCrypto.encrypt("") + JSON.toJSONString(bean)
                        bean.records?.also { records ->
                            if (records.size > 0) {
                                if (randomPick && records.size > 2) {
                                    val nextInt = Random(System.currentTimeMillis())
                                        .nextInt(1, records.size)
                                    callback.invoke(records[nextInt])
                                } else {
                                    callback.invoke(records[0])
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            StringCrypto.encrypt("")
            StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + msg
        }
    }

    fun addId(id: Int) {
        ids.add(id)
        PreferenceUtils.putString(
            StringCrypto.encrypt(""),
            ids.toString()
        )
    }

    fun removeId(id: Int) {
        ids.remove(id)
        PreferenceUtils.putString(
            StringCrypto.encrypt(""),
            ids.toString()
        )
    }
}
