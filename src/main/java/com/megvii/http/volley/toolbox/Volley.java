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
  public static RequestQueue newRequestQueue(Context paramContext, BaseHttpStack paramE)
  {
    File localFile = new File(paramContext.getCacheDir(), "volley");
    try
    {
      // The user agent string is built here but never used.
      String str = paramContext.getPackageName();
      str = str + "/" + paramContext.getPackageManager().getPackageInfo(str, 0).versionCode;
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
    }
    BaseHttpStack localE = paramE;
    if (paramE == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      localE = new HurlStack();
    }
    BasicNetwork localA = new BasicNetwork(localE);
    RequestQueue localN = new RequestQueue(new DiskBasedCache(localFile), localA);
    localN.start();
    return localN;
  }
  
  public static RequestQueue newRequestQueue(Context paramContext)
  {
    return newRequestQueue(paramContext, null);
  }
}
