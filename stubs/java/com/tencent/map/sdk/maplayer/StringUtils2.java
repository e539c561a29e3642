// Stand-in for the Tencent Map SDK's internal StringUtils2, named by the project's maplayer copies.
package com.tencent.map.sdk.maplayer;

public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
