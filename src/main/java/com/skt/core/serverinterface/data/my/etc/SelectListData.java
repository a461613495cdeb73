/*
 * Wraps a list of selectable items, each with a code, a name, a selected flag and a main category.
 * The list stays null until set, so callers check it before iterating. The item getters turn the
 * flag into a boolean and report a missing category as EMainCategory.NONE.
 */
package com.skt.core.serverinterface.data.my.etc;

import com.skt.common.utility.StringUtil;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.common.EMainCategory;

import java.util.List;

public class SelectListData extends TlifeInterfaceData {

    private List<SelectListInfo> selectList;

    public List<SelectListInfo> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<SelectListInfo> selectList) {
        this.selectList = selectList;
    }

    public class SelectListInfo {
        private String selectItemCd;
        private String selectItemNm;
        /**
         * Held as a "Y"/"N" string that the boolean accessors convert in both directions. A "y"
         * from the data also counts as selected, and anything else, including null, reads false.
         */
        private String selectItemYn;
        private EMainCategory selectItemType;

        public String getSelectItemCd() {
            return selectItemCd;
        }

        public void setSelectItemCd(String selectItemCd) {
            this.selectItemCd = selectItemCd;
        }

        public String getSelectItemNm() {
            return selectItemNm;
        }

        public void setSelectItemNm(String selectItemNm) {
            this.selectItemNm = selectItemNm;
        }

        public boolean isSelectItemYn() {
            return !StringUtil.isBlank(selectItemYn) && "Y".equalsIgnoreCase(selectItemYn);
        }

        public void setSelectItemYn(boolean isSelectItemYn) {
            this.selectItemYn = isSelectItemYn ? "Y" : "N";
        }

        public EMainCategory getSelectItemType() {
            // Null, for example a category that was never set, is reported as EMainCategory.NONE
            // without changing the field.
            return selectItemType == null ? EMainCategory.NONE : selectItemType;
        }

        public void setSelectItemType(EMainCategory selectItemType) {
            this.selectItemType = selectItemType;
        }
    }
}
