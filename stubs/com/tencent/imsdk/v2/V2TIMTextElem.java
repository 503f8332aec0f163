// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMTextElem.
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
