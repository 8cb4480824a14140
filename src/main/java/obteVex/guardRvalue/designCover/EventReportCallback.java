/*
 * Adapts ResultCallback to event recording: each onResult passes its event name and extra info
 * unchanged to defCheStatement.recordEvent.
 */
package obteVex.guardRvalue.designCover;

import evreLix.popIllinois.deleInitialization.ResultCallback;

import obteVex.flashConsole.screenIntBrac.defCheStatement;

public class EventReportCallback implements ResultCallback {
    @Override
    public void onResult(String event, String moreInfo) {
        defCheStatement.recordEvent(event, moreInfo);
    }
}
