package unnamed;

import com.quavafen.template.StringCrypto;

/**
 * String 定义类
 */
public interface StringConstants {
    String keyOne = StringCrypto.decrypt("");
    String keyTwo = StringCrypto.decrypt("");
    String keyThree = StringCrypto.decrypt("");
    String keyFour = StringCrypto.decrypt("");
    String keyFive = StringCrypto.decrypt("");
    String keySix = StringCrypto.decrypt("");
    String keySeven = StringCrypto.decrypt("");
    String keyEight = StringCrypto.decrypt("");
    String keyNine = StringCrypto.decrypt("");
    String keyTen = StringCrypto.decrypt("");
    String keyEleven = StringCrypto.decrypt("");
    String keyTwelve = StringCrypto.decrypt("");
    String keyThirteen = StringCrypto.decrypt("");
    String keyFourteen = StringCrypto.decrypt("");
}
