/*
 * Declares no members and has no behavior of its own.
 */
package tid.sktelecom.ssolib.http;


class EmptyMarker {

}
