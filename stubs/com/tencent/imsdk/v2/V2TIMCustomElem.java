// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMCustomElem (an app-defined payload).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
