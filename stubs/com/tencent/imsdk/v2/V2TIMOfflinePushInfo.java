// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMOfflinePushInfo (push text for an offline receiver;
// no push service here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
