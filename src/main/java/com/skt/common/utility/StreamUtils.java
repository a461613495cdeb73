package com.skt.common.utility;

import com.skt.common.log.Logger;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream 처리 유틸
 */
public class StreamUtils {

    /**
     * 예외 없이 닫는다. null 이면 아무것도 하지 않는다.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger.error(e);
        }
    }
}
