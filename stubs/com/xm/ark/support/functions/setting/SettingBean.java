// Stand-in for the ad SDK's SettingBean (ad service, not rebuilt): an empty bean passed to the settings page.
package com.xm.ark.support.functions.setting;

public class SettingBean {
    public SettingBean() {}
}
