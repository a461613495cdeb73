package tid.sktelecom.ssolib.service;

/**
 * Receives the end of a token sync with the partner apps: the sync type (params[0] of startSync),
 * whether the last service answered, and the tokens it returned.
 */
public interface ChoiceListener {
	public void onChoice(int choice, boolean checked, String[] values);
}
