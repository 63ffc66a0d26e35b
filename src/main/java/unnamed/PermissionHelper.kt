package unnamed

/**
 * 权限引导配置
 */
object PermissionHelper {

    /**
     * 关闭引导时是否加载插屏广告
     */
    var enabled = false
}
