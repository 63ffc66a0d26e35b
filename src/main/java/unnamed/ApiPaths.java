/*
 * Holds API path constants and cannot be instantiated.
 */
package unnamed;

/**
 * 接口路径
 */
public final class ApiPaths {

    private ApiPaths() {
    }

    public static String getRedPacketPath() {
        return "/api/redpacket/info";
    }
}
