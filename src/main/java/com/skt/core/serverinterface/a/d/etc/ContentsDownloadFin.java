/*
 * Builds the request that reports a finished content download. The constructor tags it with the
 * TLIFE_MY_CONTENTS_DOWNLOAD_FIN command and keeps the content id and download key, and the
 * getters hand both back unchanged.
 */
package com.skt.core.serverinterface.a.d.etc;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * 다운로드 완료
 */
public class ContentsDownloadFin extends BaseRequest<TlifeInterfaceData> {

    private String contentsId;
    private String downloadKey;

    /**
     * @param contentsId 컨텐츠아이디
     * @param downkoadKey 다운로드키
     */
    public ContentsDownloadFin(String contentsId, String downkoadKey) {
        this.command = Commands.Command.TLIFE_MY_CONTENTS_DOWNLOAD_FIN;
        this.contentsId = contentsId;
        this.downloadKey = downkoadKey;
    }

    public String getContentsId() {
        return contentsId;
    }

    public String getDownloadKey() {
        return downloadKey;
    }
}
