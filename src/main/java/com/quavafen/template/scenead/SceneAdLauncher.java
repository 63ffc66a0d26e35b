package com.quavafen.template.scenead;

import android.app.Application;

import com.noah.tool.launch.LaunchAdapter;
import com.noah.tool.launch.PrivacyPolicyWrapper;
import com.quavafen.template.R;
import com.quavafen.template.StringCrypto;
import com.tools.base.utils.DeviceIdUtils;
import com.rn.io.utils.FileLogUtils;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.o000Oo0;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.ext.SceneAdSdkExt;
import com.xm.ark.ext.ShuMengDeviceStateListener;
import com.obraren.tool.network.NetworkHelper;
import com.obraren.tool.utils.AppStateUtils;
import com.obraren.tool.utils.DebugUtils;

import java.util.Arrays;

import unnamed.AdConfigUtils;
import unnamed.ChannelHelper;

public class SceneAdLauncher extends LaunchAdapter {

    @Override
    public SceneAdParams createParams(Application application) {
        return SceneAdParams.builder()
                .Oooo0(AppStateUtils.isTestMode())
                .oOO00OO0(AppStateUtils.isMainProcess() ? 0 : 1)
                .oO0000O(StringCrypto.encrypt(""))
                .oOOoOooO(StringCrypto.encrypt(""))
                .oOOOOooO(StringCrypto.encrypt(""))
                .oooOOoOo("")
                .oOOo0o("")
                .o000Ooo0(StringCrypto.encrypt(""))
                .oO0o0OoO(DeviceIdUtils.getDeviceId(application))
                .oOo000o(StringCrypto.encrypt(""))
                .OO00(102)
                .oOOoo00(application.getResources().getString(R.string.app_name))
                .o0OOOo00(AdConfigUtils.getAdConfig())
                .oO0OOO("")
                .oo0OoO0(StringCrypto.encrypt(""))
                .OooO0o("")
                .o0oO0Oo0(StringCrypto.encrypt(""))
                .oo0o00OO(StringCrypto.encrypt(""))
                .oOOOO00(() -> NetworkHelper.getCommonParams(application))
                .ooOO0O0o(false)
                .oo0O0O0o(BeforeLogoutHint.class)
                .oO0oOooO(true)
                .O0O000O(true)
                .ooO0oOOo(AppStateUtils.isTestMode())
                .o00O0ooo(StringCrypto.encrypt(""))
                // 设备ID与指定值相同时传1，否则传0
                .oOO0Oo(StringCrypto.encrypt("").equals(DeviceIdUtils.getDeviceId(application)) ? 1 : 0)
                .ooOOOOOO(Arrays.asList(StringCrypto.encrypt("")))
                .oO0Oo0Oo(true)
                .o0OOooo0();
    }

    @Override
    public void preInit(Application application) {
        if (!AdConfigUtils.isPreInitDisabled()) {
            super.preInit(application);
        }
    }

    @Override
    public void init(Application context, boolean isDebug) {
        super.init(context, isDebug);
        FileLogUtils.log(StringCrypto.encrypt(isDebug ? "" : ""), StringCrypto.encrypt(""));
        // 初始化前先设置渠道
        if (AppStateUtils.isTestMode()) {
            o000Oo0.oO0oOooO(ChannelHelper.getChannel(context));
        }

        SceneAdParams sceneAdParams = createParams(context);
        // 包装原有的隐私政策监听
        PrivacyPolicyWrapper privacyPolicyWrapper = new PrivacyPolicyWrapper(sceneAdParams.getPrivacyPolicyListener());
        sceneAdParams.setPrivacyPolicyListener(privacyPolicyWrapper);
        if (isDebug) {
            o000Oo0.oo00OO(context, sceneAdParams);
        } else {
            SceneAdSdkExt.init(context, sceneAdParams, new ShuMengDeviceStateListener() {
                @Override
                public void onDeviceStateResult(boolean isSuccess, int errorCode, String errorMsg) {
                    String s = StringCrypto.encrypt("");
                    String str = s + isSuccess + StringCrypto.encrypt("") + errorCode + StringCrypto.encrypt("") + errorMsg;
                }
            });
        }

        // 是否开启调试模式
        LogUtils.setDebug(DebugUtils.isDebug());
    }

    @Override
    public void postInit(Application context) {
    }

    @Override
    public void onMessage(String msg) {
    }
}
