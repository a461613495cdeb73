/*
 * Builds a paged content-box query filtered by a TLife main category and tagged with
 * TLIFE_MY_CONTENTSBOX_LIST. The page index, page size and category come only from the constructor
 * and are read back through getters.
 */
package com.skt.core.serverinterface.a.d.mybox;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.my.box.ContentsboxListData;

/**
 * <pre>
 * 콘텐츠함
 * </pre>
 */
public class ContentsboxList extends BaseRequest<ContentsboxListData> {

    /**
     * Both zero defaults are replaced by the constructor arguments, which are stored without range
     * checks.
     */
    private int pageIndex = 0;
    private int pageSize = 0;

    private EMainCategory mainCategory;

    /**
     *
     * @param pageIndex 페이지인덱스
     * @param pageSize 페이지사이즈
     * @param mainCategory TLife 대분류
     */
    public ContentsboxList(int pageIndex, int pageSize, EMainCategory mainCategory) {
        this.command = Commands.Command.TLIFE_MY_CONTENTSBOX_LIST;

        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.mainCategory = mainCategory;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public EMainCategory getMainCategory() {
        return mainCategory;
    }
}
