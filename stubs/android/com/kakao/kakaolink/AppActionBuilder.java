/*
 * Stand-in for the Kakao link app-action builder: collects one launch parameter set per OS.
 */
package com.kakao.kakaolink;

import java.util.ArrayList;
import java.util.List;

public class AppActionBuilder {

    private final List<AppActionInfo> infos = new ArrayList<AppActionInfo>();

    public AppActionBuilder addActionInfo(AppActionInfo info) {
        infos.add(info);
        return this;
    }

    public AppAction build() {
        return new AppAction(infos);
    }
}
