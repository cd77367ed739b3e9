package com.megvii.liveness.action.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.megvii.faceid.auth.FaceAuth;
import com.megvii.faceid.auth.network.ResponseCallback;
import com.megvii.liveness.action.manager.ActionLivenessManager;
import com.megvii.liveness.action.net.LivenessRequester;
import com.megvii.liveness.action.model.ActionResult;
import com.megvii.liveness.action.jni.ActionLivenessDetector;
import com.megvii.liveness.action.util.LogUtil;

public class ActionLivenessSession
  implements FaceAuth.AuthListener
{
  private ActionLivenessManager.ActionCallback listener;
  private Context context;
  private FaceAuth authenticator;
  private long handle;
  private String token = "";
  // message.what: 2 delivers a result, 3 reports progress
  private Handler handler = new Handler(Looper.getMainLooper())
  {
    @Override
    public void handleMessage(Message paramAnonymousMessage)
    {
      switch (paramAnonymousMessage.what)
      {
      case 1:
        if (ActionLivenessSession.this.listener != null) {
          ActionLivenessSession.this.listener.onStarted();
        }
        break;
      case 2:
        if (ActionLivenessSession.this.listener != null) {
          ActionLivenessSession.this.listener.onFailed(ActionLivenessSession.this.token, paramAnonymousMessage.arg1, paramAnonymousMessage.obj);
        }
        break;
      case 3:
        Log.w("UnitTest", "process......");
        if (ActionLivenessSession.this.listener == null) {
          Log.w("UnitTest", "aaaaaaaa");
        }
        if (ActionLivenessSession.this.listener != null)
        {
          Log.w("UnitTest", "process......");
          ActionLivenessSession.this.listener.onProgress(ActionLivenessSession.this.token, paramAnonymousMessage.arg1, paramAnonymousMessage.obj);
        }
        break;
      default:
        break;
      }
    }
  };
  
  public ActionLivenessSession(Context paramContext)
  {
    this.context = paramContext;
    this.authenticator = FaceAuth.getInstance(paramContext);
    this.authenticator.setListener(this);
  }
  
  public void startAuth(String paramString1, String paramString2, String paramString3)
  {
    sendMessage(3, 1, null);
    this.authenticator.setCredentials(paramString1, paramString2, paramString3);
  }
  
  public void setCallback(ActionLivenessManager.ActionCallback paramActionCallback)
  {
    this.listener = paramActionCallback;
  }
  
  public void initModel(String paramString, int paramInt1, int paramInt2, int[] paramArrayOfInt, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3)
  {
    sendMessage(3, 3, null);
    if (this.handle != 0L)
    {
      LogUtil.log("已经做过初始化，没有释放");
      sendMessage(3, 4, null);
      sendMessage(2, 3, null);
      return;
    }
    boolean bool = false;
    if (paramInt2 != paramArrayOfInt.length) {
      bool = true;
    }
    this.handle = ActionLivenessDetector.nativeCreateActionHandle(bool, paramInt1, paramInt2, paramString, paramArrayOfInt);
    if (this.handle == 0L)
    {
      LogUtil.log("初始化失败");
      sendMessage(3, 4, null);
      sendMessage(2, 3, null);
      return;
    }
    if (ActionLivenessDetector.nativeLoadActionModel(this.handle, paramArrayOfByte1, paramArrayOfByte2, paramArrayOfByte3))
    {
      sendMessage(3, 4, null);
      sendMessage(2, 4, null);
      return;
    }
    ActionLivenessDetector.nativeActionRelease(this.handle);
    this.handle = 0L;
    sendMessage(3, 4, null);
    sendMessage(2, 3, null);
  }
  
  public void submitDetection(String paramString1, String paramString2, String paramString3)
  {
    sendMessage(3, 9, null);
    LivenessRequester.getInstance().postActionData(this.context, paramString1, paramString2, paramString3, new ResponseCallback()
    {
      @Override
      public void onSuccess(String paramAnonymousString)
      {
        ActionLivenessSession.this.sendMessage(3, 10, null);
        ActionResult localActionResult = new ActionResult(0, paramAnonymousString);
        ActionLivenessSession.this.sendMessage(2, 7, localActionResult);
      }
      
      @Override
      public void onError(int paramAnonymousInt, byte[] paramAnonymousArrayOfByte)
      {
        ActionLivenessSession.this.sendMessage(3, 10, null);
        ActionResult localActionResult = new ActionResult(paramAnonymousInt, new String(paramAnonymousArrayOfByte));
        ActionLivenessSession.this.sendMessage(2, 8, localActionResult);
      }
    });
  }
  
  public boolean detectFrame(byte[] paramArrayOfByte, int paramInt1, int paramInt2, int paramInt3)
  {
    if (this.handle == 0L)
    {
      sendMessage(2, 5, new ActionResult(2, ""));
      return true;
    }
    ActionLivenessDetector.nativeStartActionLiveDetect(this.handle);
    ActionLivenessDetector.nativeActionLiveDetect(this.handle, paramArrayOfByte, paramInt1, paramInt2, paramInt3);
    ActionLivenessDetector.nativeStopActionLiveDetect(this.handle);
    int step = ActionLivenessDetector.getActionCurrentStep(this.handle);
    if (step == 0)
    {
      ActionResult localActionResult = new ActionResult();
      localActionResult.setQualityErrorType(ActionLivenessDetector.getActionQualityErrorType(this.handle));
      sendMessage(3, 7, localActionResult);
      return false;
    }
    if (step == 1)
    {
      ActionResult localActionResult = new ActionResult();
      localActionResult.setCurrentActionIndex(ActionLivenessDetector.getCurrentActionIndex(this.handle));
      localActionResult.setSelectedAction(ActionLivenessDetector.getSelectedAction(this.handle));
      localActionResult.setActionTimeout(ActionLivenessDetector.getActionTimeout(this.handle));
      localActionResult.setDetectTime(ActionLivenessDetector.getDetectTime(this.handle));
      localActionResult.setActionCount(ActionLivenessDetector.getActionCount(this.handle));
      sendMessage(3, 8, localActionResult);
      return false;
    }
    if (step == 2)
    {
      ActionResult localActionResult = new ActionResult();
      localActionResult.setActionDetectFailedType(ActionLivenessDetector.getActionDetectFailedType(this.handle));
      sendMessage(2, 6, localActionResult);
      return true;
    }
    return true;
  }
  
  public boolean reset()
  {
    if (this.handle == 0L) {
      return false;
    }
    ActionLivenessDetector.nativeActionDetectReset(this.handle);
    return true;
  }
  
  public String getDeltaInfo(String paramString1, boolean paramBoolean, String paramString2, String paramString3)
  {
    if (this.handle == 0L) {
      return "";
    }
    return ActionLivenessDetector.getActionDeltaInfo(this.handle, paramString1, paramBoolean, paramString2, paramString3);
  }
  
  public void submitDetectionBytes(String paramString1, String paramString2, String paramString3)
  {
    sendMessage(3, 5, null);
    LivenessRequester.getInstance().postActionBytes(this.context, paramString1, paramString2, paramString3, new ResponseCallback()
    {
      @Override
      public void onSuccess(String paramAnonymousString)
      {
        ActionLivenessSession.this.sendMessage(3, 6, null);
        ActionResult localActionResult = new ActionResult(0, paramAnonymousString);
        ActionLivenessSession.this.sendMessage(2, 10, localActionResult);
      }
      
      @Override
      public void onError(int paramAnonymousInt, byte[] paramAnonymousArrayOfByte)
      {
        ActionLivenessSession.this.sendMessage(3, 6, null);
        ActionResult localActionResult = new ActionResult(paramAnonymousInt, new String(paramAnonymousArrayOfByte));
        ActionLivenessSession.this.sendMessage(2, 9, localActionResult);
      }
    });
  }
  
  public void release()
  {
    if (this.handle != 0L)
    {
      ActionLivenessDetector.nativeActionRelease(this.handle);
      this.handle = 0L;
    }
    if (this.handler != null) {
      this.handler.removeCallbacksAndMessages(null);
    }
  }
  
  @Override
  public void onSuccess(String paramString)
  {
    this.token = paramString;
    sendMessage(3, 2, null);
    sendMessage(2, 2, null);
  }
  
  @Override
  public void onError(int paramInt, String paramString)
  {
    sendMessage(3, 2, null);
    sendMessage(2, 1, new ActionResult(paramInt, paramString));
  }
  
  public void sendMessage(int paramInt1, int paramInt2, Object paramObject)
  {
    if (this.handler != null)
    {
      Message localMessage = new Message();
      localMessage.what = paramInt1;
      localMessage.arg1 = paramInt2;
      localMessage.obj = paramObject;
      this.handler.sendMessage(localMessage);
    }
  }
}
