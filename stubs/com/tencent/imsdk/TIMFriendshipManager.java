/* Stand-in for the IM SDK's friendship manager, in memory: a friend list for each user. */
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();
    public final Map<String, List<TIMFriend>> friends = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void init() {
        // Nothing to load: the friend lists are in memory.
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callBack.onError(6014, "not logged in");
            return;
        }
        List<TIMFriend> list = friends.get(user);
        callBack.onSuccess(list == null ? new ArrayList<TIMFriend>() : list);
    }
}
