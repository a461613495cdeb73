package com.skt.tlife.ui.activity.hidden.apitest;

import android.content.Context;
import android.content.Intent;

import com.skt.tlife.linkage.ContentRequestHandler;

/**
 * @brief 빈 Intent로 콘텐츠 요청 처리를 호출하는 Test 클래스
 */
public class IntentLaunchTest {

    public IntentLaunchTest(Context context) {


        // An empty Intent with no action or extras is passed straight to requestBookList.
        Intent i = new Intent();
        
        
        ContentRequestHandler.create().requestBookList(context, i);
    }
}
