// Stand-in for the ad SDK's NativeAd (ad service, not rebuilt): a type only; the built code calls no members.
package com.xm.ark.adcore.ad.data.result;

public class NativeAd<T> {
}
