/* Stand-in for the IM SDK's file element: the file's path. */
package com.tencent.imsdk;

public class TIMFileElem extends TIMElem {
    private final String path;

    public TIMFileElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
