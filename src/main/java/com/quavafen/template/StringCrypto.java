/*
 * Pass-through codec: encrypt and decrypt both return their argument unchanged.
 */
package com.quavafen.template;

/**
 * 字符串编解码入口。编码后的文本原样保存和返回，这里不做解码。
 */
public final class StringCrypto {

    private StringCrypto() {
    }

    public static String encrypt(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }
}
