/*
 * Single-method callback that delivers one result of type T.
 */
package com.telnelio.bnyc.bnycwangxiao.imChat;

public interface DataCallback<T> {
    void onResult(T t);
}
