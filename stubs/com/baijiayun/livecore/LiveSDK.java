/* Stand-in for Baijiayun's live SDK settings: the environment prefix that a room is entered with. */
package com.baijiayun.livecore;

public class LiveSDK {
    public static String customEnvironmentPrefix;
}
