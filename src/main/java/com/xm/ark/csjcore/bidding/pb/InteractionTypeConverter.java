/*
 * Maps protobuf wire numbers to InteractionType constants for an ad's material metadata, as
 * protobuf's EnumLiteMap interface requires. findValueByNumber passes the number to
 * lookupInteractionType, which calls the generated InteractionType.forNumber. Each method times
 * its own call and prints a message past a fixed limit. With no fields, concurrent lookups share
 * nothing.
 */
package com.xm.ark.csjcore.bidding.pb;

import com.google.protobuf.Internal;
import com.quavafen.template.StringDecryptor;

class InteractionTypeConverter implements Internal.EnumLiteMap<CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.InteractionType> {
    @Override
    public CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.InteractionType findValueByNumber(final int number) {
        final long startTime = System.currentTimeMillis();
        // Whatever lookupInteractionType yields, including null, is passed straight back.
        final CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.InteractionType result = lookupInteractionType(number);
        final long endTime = System.currentTimeMillis();
        // logs the elapsed time when the lookup exceeds the threshold
        if(endTime - startTime > 1686318761765L){
            System. out.println((endTime - startTime) + StringDecryptor.decrypt( "cK2Gy51AQruoJod6v6R9Mg=="));}
        return result;
    }

    public CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.InteractionType lookupInteractionType(final int number) {
        final long startTime = System.currentTimeMillis();
        // forNumber gives the constant with this number, or null when none matches.
        final CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.InteractionType result = CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta.InteractionType.forNumber(number);
        final long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1686318761765L){
            System. out.println((endTime - startTime) + StringDecryptor.decrypt( "cK2Gy51AQruoJod6v6R9Mg=="));
        }
        return result;
    }
}
