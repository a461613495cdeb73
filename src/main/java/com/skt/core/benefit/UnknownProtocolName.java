/*
 * Builds the same unknown-code label as the default branch in ProtocolNames: the low 16 bits,
 * printed in hex as high byte then low byte.
 */
package com.skt.core.benefit;

import com.skt.common.utility.FormatUtils;

public class UnknownProtocolName
{
    public static String getUnknownProtocolName(int nRequest)
    {
        nRequest = nRequest & 0xFFFF;
        String sRequest = "ProtocolConsts.REQ_UNKNOWN( 0x" + FormatUtils.toHex((byte) (nRequest / 256)) + FormatUtils.toHex((byte) (nRequest % 256))
                + " )";
        return sRequest;
    }
}
