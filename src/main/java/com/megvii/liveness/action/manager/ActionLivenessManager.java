package com.megvii.liveness.action.manager;

import android.content.Context;

import com.megvii.liveness.action.session.ActionLivenessSession;

public class ActionLivenessManager
{
  private static ActionLivenessManager instance;
  private ActionLivenessSession session;
  private Context context;
  
  public boolean loadLibraries()
  {
    try
    {
      System.loadLibrary("bucket2-new");
      System.loadLibrary("MegviiInnerUtils-0.0.2");
      System.loadLibrary("megLive-new");
      System.loadLibrary("meg_auth");
      System.loadLibrary("MegviiLicenseManager-0.3.1");
      return true;
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
    return false;
  }
  
  private ActionLivenessManager(Context paramContext)
  {
    this.context = paramContext;
    this.session = new ActionLivenessSession(paramContext);
  }
  
  public static synchronized ActionLivenessManager getInstance(Context paramContext)
  {
    if (instance == null) {
      instance = new ActionLivenessManager(paramContext);
    }
    return instance;
  }
  
  public void startAuth(String paramString1, String paramString2, String paramString3)
  {
    this.session.startAuth(paramString1, paramString2, paramString3);
  }
  
  public void initModel(String paramString, int paramInt1, int paramInt2, int[] paramArrayOfInt, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
  {
    this.session.initModel(paramString, paramInt1, paramInt2, paramArrayOfInt, paramArrayOfByte1, paramArrayOfByte2, paramArrayOfByte3);
  }
  
  public boolean detectFrame(byte[] paramArrayOfByte, int paramInt1, int paramInt2, int paramInt3)
  {
    return this.session.detectFrame(paramArrayOfByte, paramInt1, paramInt2, paramInt3);
  }
  
  public void submitDetection(String paramString1, String paramString2, String paramString3)
  {
    this.session.submitDetection(paramString1, paramString2, paramString3);
  }
  
  public void release()
  {
    this.session.release();
  }
  
  public void reset()
  {
    this.session.reset();
  }
  
  public String getDeltaInfo(String paramString1, boolean paramBoolean, String paramString2, String paramString3)
  {
    return this.session.getDeltaInfo(paramString1, paramBoolean, paramString2, paramString3);
  }
  
  public void submitDetectionBytes(String paramString1, String paramString2, String paramString3)
  {
    this.session.submitDetectionBytes(paramString1, paramString2, paramString3);
  }
  
  public void setCallback(ActionCallback paramActionCallback)
  {
    this.session.setCallback(paramActionCallback);
  }
  
  public static abstract interface ActionCallback
  {
    public abstract void onStarted();
    
    public abstract void onProgress(String paramString, int paramInt, Object paramObject);
    
    public abstract void onFailed(String paramString, int paramInt, Object paramObject);
  }
}
