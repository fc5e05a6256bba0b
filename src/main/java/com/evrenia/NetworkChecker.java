/*
 * Reports whether any network known to the ConnectivityManager is in the CONNECTED state, using
 * the context given to a constructor.
 */
package com.evrenia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker
{
	  /**
	   * This field is static, so each new NetworkChecker replaces the context used by every
	   * instance.
	   */
	  static Context appContext;
	  ConnectivityManager connectivityManager;
	  boolean connected = false;

	  public NetworkChecker(Context context)
	  {
	    appContext = context;
	  }

	  public final boolean isNetworkAvailable()
	  {
	    try
	    {
	      this.connectivityManager = ((ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE));
	      if (this.connectivityManager != null)
	      {
	        NetworkInfo[] networkInfos = this.connectivityManager.getAllNetworkInfo();
	        if (networkInfos != null)
	        {
	          // Scans every entry without stopping early, and one CONNECTED entry is enough to
	          // make the result true.
	          for (int i = 0; ; i++)
	          {
	            if (i >= networkInfos.length)
	              break;
	            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED)
	              this.connected = true;
	          }
	        }
	      }
	    }
	    catch (Exception e)
	    {
	      // Errors are logged, and the result falls back to the current value of connected.
	      e.printStackTrace();
	    }
	    return this.connected;
	  }
}
