package com.skt.core.constants;

/**
 * 메뉴 ID 세트 정의
 *
 */
public interface MenuIdSets {
    /**
     * Interface fields are implicitly public static final, but callers can still change the array
     * elements.
     */
    interface IdGroups {
        /**
         * 메뉴 세트 그룹 정의
         */
        int[] idsSetB = { 100, 102, 104, 105 };
        int[] idsSetC = { 100, 102, 103, 105 };
        int[] idsDefault = { 100, 101, 103, 104, 105 };

        int[] idsSetD = { 100, 200, 201 };
    }

}
