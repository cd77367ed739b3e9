/*
 * Builds and starts a Volley RequestQueue that caches responses on disk in a "volley" folder under
 * the app cache directory and sends requests through a BasicNetwork over the given HTTP stack.
 */
package com.megvii.http.volley.toolbox;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class Volley
{
  public static RequestQueue newRequestQueue(Context context, BaseHttpStack stack)
  {
    File cacheDir = new File(context.getCacheDir(), "volley");
    try
    {
      // The user agent string is built here but never used.
      String userAgent = context.getPackageName();
      userAgent = userAgent + "/" + context.getPackageManager().getPackageInfo(userAgent, 0).versionCode;
    }
    catch (PackageManager.NameNotFoundException e)
    {
    }
    BaseHttpStack httpStack = stack;
    // A caller-supplied stack is used unchanged; only a null stack on Gingerbread or later is
    // replaced with a new HurlStack.
    if (stack == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      httpStack = new HurlStack();
    }
    BasicNetwork network = new BasicNetwork(httpStack);
    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
    // The queue is started before it is returned, so callers can add requests to it at once.
    queue.start();
    return queue;
  }
  
  public static RequestQueue newRequestQueue(Context context)
  {
    return newRequestQueue(context, null);
  }
}
