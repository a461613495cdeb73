/*
 * Client side of the sync: it binds to ReceiverService inside another package, runs one request
 * and then unbinds. connect stores the target package, the request params and a start time before
 * binding. When the system calls onServiceConnected, the code verifies the peer with AuthCheck and
 * a major-version match, dispatches on params[0], reports to the listener and callback, and
 * unbinds. Because the fields carry state across these calls, one instance handles a single
 * request at a time, and calling connect again before the connection arrives overwrites the
 * pending request.
 */
package tid.sktelecom.ssolib.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import tid.sktelecom.ssolib.BindServiceInterface;
import tid.sktelecom.ssolib.JNIModule;
import tid.sktelecom.ssolib.common.CommonUtil;
import tid.sktelecom.ssolib.common.CommonUtil.VersionPart;
import tid.sktelecom.ssolib.common.SsoConstants;
import tid.sktelecom.ssolib.common.SsoLogger;
import tid.sktelecom.ssolib.manager.PackageSyncManager;

public class SsoServiceConnection
  implements ServiceConnection
{
  private String packageName;
  /**
   * params[0] must be an Integer request code and params[1] a String value, because
   * onServiceConnected casts both.
   */
  private Object[] params;
  /**
   * Set in connect; bind performance lines report milliseconds elapsed since this point.
   */
  private long startTime;
SsoServiceConnection.ResultCallback callback;
PackageSyncManager listener;
  Context context;
  BindServiceInterface remote;

  public SsoServiceConnection(Context context, PackageSyncManager listener) {
    this.listener = listener;
    this.context = context;
  }

  public void bindService()
  {
    // The explicit component (target package plus this service's class name) binds to that app's
    // copy of ReceiverService.
    Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setClassName(this.packageName, ReceiverService.class.getName());
    // Flag 1 is BIND_AUTO_CREATE, which starts the service if it is not running. If the call
    // returns false, onServiceConnected never runs, so both receivers are told about the failure
    // here.
    if (!this.context.bindService(intent, this, 1)) {
      SsoLogger.logPerformance(SsoConstants.perfLogTag, "Bind", "fail", this.context.getApplicationInfo().packageName, this.packageName + "," + (System.currentTimeMillis() - this.startTime));
      SsoLogger.logDebug("bind fail:" + this.packageName + ", class=" + ReceiverService.class.getName());
      if (this.listener != null) {
        this.listener.onServiceResult(false, this.packageName, null);
      }
      if (this.callback != null)
        this.callback.onResult(false, this.packageName, null);
    }
    else {
      SsoLogger.logDebug("bind:" + this.packageName);
    }
  }

  public void connect(String packageName, Object[] params)
  {
    SsoLogger.logDebug(packageName);
    this.packageName = packageName;
    this.params = params;
    this.startTime = System.currentTimeMillis();
    bindService();
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder)
  {
    try
    {
      SsoLogger.logDebugWithTag("onServiceConnected", "");
      this.remote = BindServiceInterface.Stub.asInterface(binder);
      int choice = ((Integer)this.params[0]).intValue();
      String value = (String)this.params[1];
      System.currentTimeMillis();
      boolean divideCheck = false;
      // This local shadows the field: AuthCheck runs on the package that actually connected, while
      // results report the field's target package.
      String packageName = name.getPackageName();

      int ret = JNIModule.AuthCheck(context, packageName);
      // A peer that fails the check is still reported as success with no tokens, so the caller
      // treats that package as done.
      if (ret != 1) {  // if authCheck error
        SsoLogger.logDebug("invalild package");
        if (this.listener != null) {
          this.listener.onServiceResult(true, this.packageName, null);
        }
        if(this.callback != null) {
          this.callback.onResult(true, this.packageName, null);
        }
      } else {  // if authCheck success
        SsoLogger.logDebug("group package choice=" + choice);
        String serviceVersion = this.remote.getServiceVersion();

        // only talk to a service whose major version matches ours
        String[] versionParts = null;
        // The check needs at least three dot-separated parts, with the first equal to the local
        // major version. For example, with local major "2", "2.3.1" passes while "2.3" and "3.0.0"
        // fail.
        if((serviceVersion != null) && ((versionParts = serviceVersion.split("\\.")).length > 2) && (CommonUtil.getVersionPart(VersionPart.MAJOR).equals(versionParts[0]))) {
          divideCheck = true;
        }

        // Choices 3, 1 and 2 only log their outcome and notify neither the listener nor the
        // callback. Choice 0 notifies them only when the version matched.
        if (choice == 3) {
          if(divideCheck) {
            SsoLogger.logDebug("update result=" + this.remote.isAuthorized(SsoConstants.sdkVersion));
          }
        } else if (choice == 0) {
          if(divideCheck) {
            String[] tokens = this.remote.getPackageNames(SsoConstants.sdkVersion);
            String length;
            if(tokens == null) {
              // -1 marks a null token array in the log only; receivers still get null.
              length = "-1";
            } else {
              length = tokens.length+"";
            }
            SsoLogger.logDebug("tokens length=" + length);
            if(this.listener != null) {
              this.listener.onServiceResult(true, this.packageName, tokens);
            }
            if(this.callback != null) {
              this.callback.onResult(true, this.packageName, tokens);
            }
          }
        } else if (choice == 1) {
          if(divideCheck) {
            boolean status = this.remote.isSignatureValid(value, SsoConstants.sdkVersion);
            // Bind success is logged only for choice 1.
            SsoLogger.logPerformance(SsoConstants.perfLogTag, "Bind", "success", this.context.getApplicationInfo().packageName, this.packageName + "," + (System.currentTimeMillis() - this.startTime));
            SsoLogger.logDebug("status=" + status);
          }
        } else if (choice == 2) {
          if(divideCheck) {
            boolean status = this.remote.verifyCredential(value, SsoConstants.sdkVersion);
            SsoLogger.logDebug("status=" + status);
          }
        } else {
          // Any other choice counts as success with no tokens.
          if(this.listener != null) {
            this.listener.onServiceResult(true, this.packageName, null);
          }
          if (this.callback != null) {
            this.callback.onResult(true, this.packageName, null);
          }
        }
      }
    }
    catch (RemoteException e) {
      SsoLogger.logError("RemoteException:" + e.getMessage());
      // After a remote failure, only choice 0 is reported: the listener gets true and the callback
      // gets false.
      if(((Integer)params[0]).intValue() == 0) {
          if(this.listener != null) {
        	  this.listener.onServiceResult(true, this.packageName, null);
          }
          if(this.callback != null) {
        	  this.callback.onResult(false, this.packageName, null);
          }
      }
    }
    catch (Exception e){
        SsoLogger.logError("bind fail:" + e.getMessage());
        if (((Integer)this.params[0]).intValue() == 0) {
          if (this.listener != null) {
            this.listener.onServiceResult(true, this.packageName, null);
          }
          if (this.callback != null)
            this.callback.onResult(false, this.packageName, null);
        }
      }
      // Reached after every outcome, including caught failures, so each bind serves exactly one
      // request and the proxy is dropped.
      this.context.unbindService(this);
      this.remote = null;
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Only drops the proxy; nothing is reported if the service dies before the request runs.
    this.remote = null;
  }

  /**
   * Receives success, the target package, and tokens, which are non-null only for a successful
   * choice 0 export.
   */
  public abstract interface ResultCallback
  {
    public abstract void onResult(boolean success, String packageName, String[] tokens);
  }
}
