package com.evrenia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports whether any network interface is connected, using the context kept in the static field.
 */
public final class NetworkChecker
{
	  static Context appContext;
	  ConnectivityManager connectivityManager;
	  boolean connected = false;

	  public NetworkChecker(Context paramContext)
	  {
	    // The field is static, so every instance uses the context from the most recent
	    // construction.
	    appContext = paramContext;
	  }

	  public final boolean isNetworkAvailable()
	  {
	    try
	    {
	      this.connectivityManager = ((ConnectivityManager)appContext.getSystemService("connectivity"));
	      if (this.connectivityManager != null)
	      {
	        NetworkInfo[] arrayOfNetworkInfo = this.connectivityManager.getAllNetworkInfo();
	        if (arrayOfNetworkInfo != null)
	        {
	          for (int i = 0; ; i++)
	          {
	            if (i >= arrayOfNetworkInfo.length)
	              break;
	            // One connected interface is enough, and the result only ever goes from false to
	            // true.
	            if (arrayOfNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED)
	              this.connected = true;
	          }
	        }
	      }
	    }
	    catch (Exception localException)
	    {
	      localException.printStackTrace();
	    }
	    return this.connected;
	  }
}
