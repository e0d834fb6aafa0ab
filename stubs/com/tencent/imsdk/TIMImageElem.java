/* Stand-in for the IM SDK's image element: the image's path. */
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private final String path;

    public TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
