/*
 * Receives a choice result and only writes the choice number, the checked state and the values to
 * the debug log.
 */
package tid.sktelecom.ssolib;

import java.util.Arrays;

import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.service.ChoiceListener;

final class ChoiceLogger implements ChoiceListener {
    @Override
    public void onChoice(int choice, boolean checked, String[] values) {
        SsoLogger.logDebug("Choice=" + choice + ", Status=" + checked + ", Value=" + Arrays.toString(values));
    }
}
