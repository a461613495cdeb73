/*
 * Builds a main contents request, typed to ContentsMainData, from a paging window (start, count)
 * and a first-level category given at construction. A second-level category can be added afterward
 * through setSubCategory; every other value is fixed once the constructor returns.
 */
package com.skt.core.serverinterface.command.main.feed;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.main.contents.ContentsMainData;

public class ContentsMainRequest extends BaseRequest<ContentsMainData> {
    private int start = 0;
    private int count = 0;

    private EMainCategory category = EMainCategory.NONE; //카테고리(1레벨)
    /**
     * Stays NONE unless setSubCategory is called, because the constructor does not take it.
     */
    private EMainCategory subCategory = EMainCategory.NONE; //서브 카테고리(2레벨)

    public ContentsMainRequest(int start, int count, EMainCategory category) {
        super();
        this.command = Commands.Command.TLIFE_MAIN_CONTENTS_MAIN;

        this.start = start;
        this.count = count;
        // Stored as passed, so a null argument replaces the NONE default.
        this.category = category;
    }

    public int getCount() {
        return count;
    }

    public int getStart() {
        return start;
    }

    public EMainCategory getCategory() {
        return category;
    }

    public EMainCategory getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(EMainCategory subCategory) {
        this.subCategory = subCategory;
    }
}
