/* Stand-in for the IM SDK's manager, in memory: the logged-in user and the conversations. */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversations.computeIfAbsent(type + ":" + peer, key -> new TIMConversation());
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Sets the user directly, without the user-signature login the real SDK requires.
     */
    public void setLoginUser(String loginUser) {
        this.loginUser = loginUser;
    }
}
