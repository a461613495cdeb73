/*
 * Stand-in for a Kakao link app action: the launch parameters of an app button, per OS.
 */
package com.kakao.kakaolink;

import java.util.ArrayList;
import java.util.List;

public class AppAction {

    private final List<AppActionInfo> infos;

    AppAction(List<AppActionInfo> infos) {
        this.infos = new ArrayList<AppActionInfo>(infos);
    }

    /**
     * @return the Android entry's execute parameter, null when there is none
     */
    String getAndroidExecuteParam() {
        for (AppActionInfo info : infos) {
            if (AppActionInfo.OS_ANDROID.equals(info.getOs())) {
                return info.getExecuteParam();
            }
        }
        return null;
    }
}
