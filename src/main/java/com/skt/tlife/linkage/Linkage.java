package com.skt.tlife.linkage;

import android.app.Activity;
import android.content.Context;

public interface Linkage<T> {

    /**
     * 링키지에 연동할 데이터 객체를 설정한다.
     */
    void setInfo(T oData);


    /**
     * 링키지가 참조하는 기능/앱을 실행한다.
     *
     * @param oContext localContext
     */
    void launch(Context oContext);

    /**
     * 링키지가 참조하는 기능/앱의 설치 상태를 결과를 반환한다.
     *
     * @param oContext localContext
     * @return 설치 상태
     */
    boolean isInstalled(Context oContext);


    /**
     * 링키지가 참조하는 기능/앱의 설치 페이지를 호출한다.
     *
     * @param oContext Activity
     */
    void install(Activity oContext);
}
