/* Stand-in for the IM SDK's message, one element each. */
package com.tencent.imsdk;

public class TIMMessage {
    private final TIMElem element;

    public TIMMessage(TIMElem element) {
        this.element = element;
    }

    public TIMElem getElement() {
        return element;
    }
}
