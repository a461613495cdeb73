/*
 * Abstract unit of work with a public label, null until set, and an abstract run.
 */
package tid.sktelecom.ssolib.model;

public abstract class AbstractTask {

	public String label = null;
	
	public abstract void run();
}
