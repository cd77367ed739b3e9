package com.megvii.http.volley.toolbox;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.megvii.http.volley.n;

import java.io.File;

public class Volley
{
  public static n newRequestQueue(Context paramContext, e paramE)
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
    e localE = paramE;
    if (paramE == null && Build.VERSION.SDK_INT >= 9) {
      localE = new f();
    }
    a localA = new a(localE);
    n localN = new n(new c(localFile), localA);
    localN.a();
    return localN;
  }
  
  public static n newRequestQueue(Context paramContext)
  {
    return newRequestQueue(paramContext, null);
  }
}
