/*
 * Login means AccountStore holds a non-empty user id; logout clears AccountStore.
 */
package unnamed

import com.blankj.utilcode.util.Utils

/**
 * 登录会话
 */
object UserSession {

    fun isLoggedIn(): Boolean = AccountStore.getUserId(Utils.getApp()).isNotEmpty()

    fun logout() {
        AccountStore.clear(Utils.getApp())
    }
}
