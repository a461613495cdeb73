/*
 * Wraps another auth listener and clears the shared pendingListener before passing the result on,
 * so the wrapped listener runs with no pending listener set.
 */
package tid.sktelecom.ssolib;

class ClearingCallback implements SSOInterface.AuthListener {
    final SSOInterface outer;
    final SSOInterface.AuthListener inner;

    ClearingCallback(SSOInterface outer, SSOInterface.AuthListener inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public void onAuthResult(String resultCode, String resultData) {
        SSOInterface.pendingListener = null;
        inner.onAuthResult(resultCode, resultData);
    }
}
