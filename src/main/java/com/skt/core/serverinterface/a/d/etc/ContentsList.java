/*
 * Builds the content-list request for a set of image URLs, tagged with the TLIFE_MY_CONTENTS_LIST
 * command.
 */
package com.skt.core.serverinterface.a.d.etc;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.benefit.DownloadUrlListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 컨텐츠 목록
 */
public class ContentsList extends BaseRequest<DownloadUrlListData> {

    private List<String> urlList;

    /**
     * @param urlList 이미지 url 목록
     */
    public ContentsList(List<String> urlList) {
        this.command = Commands.Command.TLIFE_MY_CONTENTS_LIST;

        // Copies the caller's list so later changes to it do not alter this request; a null
        // argument makes addAll throw NullPointerException.
        this.urlList = new ArrayList<String>();
        this.urlList.addAll(urlList);
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
