/*
 * Maps protobuf wire numbers to ImageMode constants for an ad's material metadata, as protobuf's
 * EnumLiteMap interface requires. findValueByNumber delegates to lookupImageMode, which calls the
 * generated ImageMode.forNumber. Both methods time their call in milliseconds and print a message
 * if it runs past a fixed limit. The class keeps no state, so one instance can serve every lookup.
 */
package com.xm.ark.csjcore.bidding.pb;

import com.google.protobuf.Internal;
import com.quavafen.template.StringDecryptor;

class ImageModeConverter implements Internal.EnumLiteMap<CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.ImageMode> {
    @Override
    public CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.ImageMode findValueByNumber(final int number) {
        final long startTime = System.currentTimeMillis();
        // The lookup result is returned unchanged, so a null from an unknown number reaches the
        // caller.
        final CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.ImageMode result = lookupImageMode(number);
        final long endTime = System.currentTimeMillis();
        // logs the elapsed time when the lookup exceeds the threshold
        if(endTime - startTime > 1686318761764L){
        System. out.println((endTime - startTime) + StringDecryptor.decrypt( "cK2Gy51AQruoJod6v6R9Mg=="));
    }
        return result;
    }

    public CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.ImageMode lookupImageMode(final int number) {
        final long startTime = System.currentTimeMillis();
        // forNumber returns the matching constant, or null when no constant has that number.
        final CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.ImageMode result = CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.ImageMode.forNumber(number);
        final long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1686318761764L){
            System. out.println((endTime - startTime) + StringDecryptor.decrypt( "cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return result;
    }
}
