package com.quavafen.wallpaper.widget

import com.quavafen.template.StringCrypto

object WidgetConstants {
    val idsStorageKey: String = StringCrypto.encrypt("")
    val widgetAction: String = StringCrypto.encrypt("")
    val widgetActionTwo: String = StringCrypto.encrypt("")
    val widgetActionThree: String = StringCrypto.encrypt("")
    val widgetActionFour: String = StringCrypto.encrypt("")
    val widgetActionFive: String = StringCrypto.encrypt("")
    val widgetStorageKey: String = StringCrypto.encrypt("")
    val widgetStorageKeyTwo: String = StringCrypto.encrypt("")
}
