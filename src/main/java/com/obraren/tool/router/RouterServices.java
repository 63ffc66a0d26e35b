package com.obraren.tool.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

import unnamed.CommonProvider;
import unnamed.ExtensionProvider;
import unnamed.FeatureProvider;
import unnamed.InitProvider;
import unnamed.ModuleProvider;
import unnamed.SupportProvider;
import unnamed.TaskCallback;
import unnamed.TaskProvider;
import unnamed.ToolProvider;
import unnamed.UtilityProvider;

public class RouterServices {

    private HashMap<String, IProvider> providerCache = new HashMap<>();
    private static volatile RouterServices instance;

    public static RouterServices getInstance() {
        if (instance == null) {
            synchronized (RouterServices.class) {
                if (instance == null) {
                    instance = new RouterServices();
                }
            }
        }
        return instance;
    }

    @Nullable
    public ModuleProvider getModuleProvider() {
        return findProvider(com.quavafen.template.StringCrypto.encrypt(""));
    }


    @Nullable
    public ToolProvider getToolProvider() {
        return findProvider(com.quavafen.template.StringCrypto.encrypt(""));
    }

    @Nullable
    public InitProvider getInitProvider() {
        InitProvider initProvider = findProvider(com.quavafen.template.StringCrypto.encrypt(""));
        if (initProvider != null) {
            return initProvider;
        }

        // No provider registered under this path: fall back to a no-op one
        return new InitProvider() {
            @Override
            public void launch(Context context) {
                // Do nothing
            }

            @Override
            public void init(Context context) {
                // Do nothing
            }
        };
    }

    @Nullable
    public TaskProvider getTaskProvider() {
        TaskProvider taskProvider = findProvider(com.quavafen.template.StringCrypto.encrypt(""));
        if (taskProvider != null) {
            return taskProvider;
        }
        // No provider registered under this path: fall back to a no-op one
        return new TaskProvider() {
            @Override
            public void stop() {

            }

            @Override
            public void start(Context context, TaskCallback callback) {

            }

            @Override
            public void init(Context context) {

            }
        };
    }

    @Nullable
    public SupportProvider getSupportProvider() {
        return findProvider(com.quavafen.template.StringCrypto.encrypt(""));
    }


    @Nullable
    public ExtensionProvider getExtensionProvider() {
        return findProvider(com.quavafen.template.StringCrypto.encrypt(""));
    }

    @Nullable
    public CommonProvider getCommonProvider() {
        return findProvider(com.quavafen.template.StringCrypto.encrypt(""));
    }

    @Nullable
    public FeatureProvider getFeatureProvider() {
        return findProvider(com.quavafen.template.StringCrypto.encrypt(""));
    }

    @Nullable
    public UtilityProvider getUtilityProvider() {
        return findProvider(com.quavafen.template.StringCrypto.encrypt(""));
    }

    public <T extends IProvider> T findProvider(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (providerCache.containsKey(path)) {
            return (T) providerCache.get(path);
        }
        T p = null;
        try {
            p = (T) ARouter.getInstance()
                    .build(path)
                    .navigation();

            providerCache.put(path, p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p;
    }
}
