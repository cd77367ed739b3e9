/*
 * Process-wide singleton facade for action liveness detection that owns one ActionLivenessSession
 * and forwards each instance call other than loadLibraries to it. Loading the native libraries is
 * kept apart from construction, so callers run loadLibraries themselves before detection. Results
 * come back asynchronously through the ActionCallback given to setCallback.
 */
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
      // Five native libraries load in this order; any Throwable, such as UnsatisfiedLinkError, is
      // printed and turned into false, and libraries loaded before the failing one stay loaded.
      System.loadLibrary("bucket2-new");
      System.loadLibrary("MegviiInnerUtils-0.0.2");
      System.loadLibrary("megLive-new");
      System.loadLibrary("meg_auth");
      System.loadLibrary("MegviiLicenseManager-0.3.1");
      return true;
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
    return false;
  }
  
  private ActionLivenessManager(Context context)
  {
    this.context = context;
    this.session = new ActionLivenessSession(context);
  }
  
  /**
   * Only the Context from the first call is kept and handed to the session; later calls return the
   * same instance whatever context they pass. The static field holds that context for the life of
   * the process.
   */
  public static synchronized ActionLivenessManager getInstance(Context context)
  {
    if (instance == null) {
      instance = new ActionLivenessManager(context);
    }
    return instance;
  }
  
  public void startAuth(String paramString1, String paramString2, String paramString3)
  {
    this.session.startAuth(paramString1, paramString2, paramString3);
  }
  
  public void initModel(String bizToken, int timeout, int actionCount, int[] actions, byte[] faceRectModel, byte[] faceLandmarkModel, byte[] actionModel)
  {
    this.session.initModel(bizToken, timeout, actionCount, actions, faceRectModel, faceLandmarkModel, actionModel);
  }
  
  public boolean detectFrame(byte[] frame, int width, int height, int rotation)
  {
    return this.session.detectFrame(frame, width, height, rotation);
  }
  
  public void submitDetection(String url, String bizToken, String data)
  {
    this.session.submitDetection(url, bizToken, data);
  }
  
  public void release()
  {
    this.session.release();
  }
  
  public void reset()
  {
    // The session's boolean result, false when no detector handle exists, is dropped here.
    this.session.reset();
  }
  
  public String getDeltaInfo(String delta, boolean success, String logs, String fingerprint)
  {
    return this.session.getDeltaInfo(delta, success, logs, fingerprint);
  }
  
  public void submitDetectionBytes(String url, String bizToken, String data)
  {
    this.session.submitDetectionBytes(url, bizToken, data);
  }
  
  public void setCallback(ActionCallback callback)
  {
    this.session.setCallback(callback);
  }
  
  /**
   * The session invokes these through a main-looper Handler, so they run on the main thread;
   * onProgress reports stage changes and onFailed receives every final outcome, successes
   * included, as a type code plus optional data.
   */
  public static abstract interface ActionCallback
  {
    public abstract void onStarted();
    
    public abstract void onProgress(String token, int type, Object data);
    
    public abstract void onFailed(String token, int type, Object data);
  }
}
