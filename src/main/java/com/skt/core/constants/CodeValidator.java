package com.skt.core.constants;

/**
 * RequestCode 코드 유효성 검증
 *
 */
public class CodeValidator {
    /**
     * 코드값 유효성 체크
     * @param nCode 코드값
     * @return 유효성 결과
     */
    public static boolean isValidCode(int nCode) {
        // Only 0, 5, 7, 8 and 100 pass; every other value, including negatives, gives false.
        boolean bValid = false;

        switch(nCode) {
            case 0:
            case 5:
            case 7:
            case 8:
            case 100:
                bValid = true;
                break;
        }

        return bValid;
    }
}
