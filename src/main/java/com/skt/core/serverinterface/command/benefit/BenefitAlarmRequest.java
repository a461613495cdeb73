/*
 * Adds no fields; it only fixes TLIFE_BENEFIT_APPLICATION_ALARM as the command, with results typed
 * as TlifeInterfaceData.
 */
package com.skt.core.serverinterface.command.benefit;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands.Command;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class BenefitAlarmRequest  extends BaseRequest<TlifeInterfaceData>{
	
    public BenefitAlarmRequest(){
        this.command = Command.TLIFE_BENEFIT_APPLICATION_ALARM;
    }
}
