/*
 * Stores and clears the user id in a private preferences file.
 */
package unnamed

import android.content.Context

/**
 * 账号信息存储
 */
object AccountStore {

    private const val PREFS = "account"
    private const val KEY_USER_ID = "user_id"

    /**
     * When no id is stored, this returns an empty string and never null.
     */
    @JvmStatic
    fun getUserId(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_USER_ID, "") ?: ""

    /**
     * Removes only the user id key, and the removal is written asynchronously.
     */
    fun clear(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_USER_ID).apply()
    }
}
