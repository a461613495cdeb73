/*
 * Keeps two lookup tables of error information, one keyed by integer code and one by name, both
 * built by ErrorMessages from a Context and held in static fields. getInstance creates the shared
 * collector only when none exists yet and a non-null context is given. The constructor fills both
 * tables through the lazy getters, which load a table only while it is still null. getErrorInfo
 * and getErrorInfoByName read those tables, and getErrorCodeName maps a category number to a code
 * name without using them.
 */
package com.skt.core.errorcode;

import android.content.Context;
import android.util.SparseArray;

import com.skt.core.error.ErrorMessages;

import java.util.LinkedHashMap;

/**
 * <pre>
 * ErrorCodeCollector.java
 * 
 * 에러코드 관리 class
 * </pre>
 */
public class ErrorCodeCollector
{
    /**
     * Static, so constructing another collector keeps the tables already loaded instead of
     * reloading them.
     */
    private static SparseArray<ErrorInfo> errorInfoByCode;
    private static LinkedHashMap<String, ErrorInfo> errorInfoByName;
    private static ErrorCodeCollector instance;

    public static ErrorCodeCollector getInstance( final Context context )
    {
        // With a null context and no instance yet, nothing is created and null is returned, so
        // callers must check for null.
        if ( instance == null && context != null ) {
            instance = new ErrorCodeCollector( context );
        }
        
        return instance;
    }

    public ErrorCodeCollector( final Context context )
    {
        errorInfoByCode = getErrorInfoByCode(context);
        errorInfoByName = getErrorInfoMapByName(context);
    }

    public SparseArray<ErrorInfo> getErrorInfoByCode(Context context)
    {
        if ( errorInfoByCode == null )
            errorInfoByCode = loadErrorInfoByCode(context);

        return errorInfoByCode;
    }

    private SparseArray<ErrorInfo> loadErrorInfoByCode(Context context)
    {
        // The field ends up holding whatever createCodeMap returns; if that is null, the next
        // getErrorInfoByCode call tries to load again.
        errorInfoByCode = new SparseArray<ErrorInfo>();
        errorInfoByCode = ErrorMessages.createCodeMap(context);
        return errorInfoByCode;
    }

    public LinkedHashMap<String, ErrorInfo> getErrorInfoMapByName(Context context)
    {
        if ( errorInfoByName == null )
            errorInfoByName = loadErrorInfoByName(context);

        return errorInfoByName;
    }

    private LinkedHashMap<String, ErrorInfo> loadErrorInfoByName(Context context)
    {
        errorInfoByName = new LinkedHashMap<String, ErrorInfo>();
        errorInfoByName = ErrorMessages.createNamedErrorMap(context);
        return errorInfoByName;
    }

    public ErrorInfo getErrorInfo(int code)
    {
        // Returns null for a code with no entry, and also when the table was never loaded.
        if (errorInfoByCode != null)
            return errorInfoByCode.get(code);
        else
            return null;
    }

    public ErrorInfo getErrorInfoByName(String name)
    {
        if (errorInfoByName != null)
            return errorInfoByName.get(name);
        else
            return null;
    }

    // 카테고리 번호에 해당하는 에러코드명 반환 (그 외는 ERR_CUS_0003)
    public static String getErrorCodeName(int category)
    {
        String errorCodeName = null;
        // Category 4 gives ERR_CUS_0007, for example; category 0, 9 or any negative value falls to
        // the default, the same name as category 1.
        switch (category)
        {
        case 1:
            errorCodeName = "ERR_CUS_0003";
            break;
        case 2:
            errorCodeName = "ERR_CUS_0004";
            break;
        case 3:
            errorCodeName = "ERR_CUS_0005";
            break;
        case 4:
            errorCodeName = "ERR_CUS_0007";
            break;
        case 5:
            errorCodeName = "ERR_CUS_0008";
            break;
        case 6:
            errorCodeName = "ERR_CUS_0009";
            break;
        case 7:
            errorCodeName = "ERR_CUS_0010";
            break;
        case 8:
            errorCodeName = "ERR_CUS_0011";
            break;
        default :
            errorCodeName = "ERR_CUS_0003";
            break;
        }
        return errorCodeName;        
    }
}
