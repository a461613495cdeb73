/*
 * Adds nothing to BaseRequest, so its command stays NONE; results are TlifeInterfaceData.
 */
package com.skt.core.serverinterface.command.benefit;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class GenericTlifeRequest extends BaseRequest<TlifeInterfaceData> {
}
