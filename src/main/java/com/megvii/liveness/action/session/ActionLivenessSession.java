/*
 * Runs one action liveness flow: authenticate through FaceAuth, create and load a native detector,
 * feed camera frames, then upload the data. The native detector lives in handle, where 0 means
 * none; initModel sets it, release and a failed model load clear it, and detectFrame, reset and
 * getDeltaInfo check it first. Every callback goes through sendMessage to a main-looper Handler,
 * where what picks progress or outcome and arg1 is a stage or result code. The token saved on auth
 * success travels with each callback.
 */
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
  /**
   * Read when each message is handled, so a callback set after a message is queued still receives
   * it.
   */
  private ActionLivenessManager.ActionCallback listener;
  private Context context;
  private FaceAuth authenticator;
  private long handle;
  /**
   * Stays empty until FaceAuth reports success, so callbacks posted before that carry the empty
   * token.
   */
  private String token = "";
  // message.what: 2 delivers a result, 3 reports progress
  private Handler handler = new Handler(Looper.getMainLooper())
  {
    @Override
    public void handleMessage(Message msg)
    {
      switch (msg.what)
      {
      case 1:
        if (ActionLivenessSession.this.listener != null) {
          ActionLivenessSession.this.listener.onStarted();
        }
        break;
      // Every final outcome, successes included, goes to onFailed; arg1 tells which, for example 4
      // after a model loads and 3 when it does not.
      case 2:
        if (ActionLivenessSession.this.listener != null) {
          ActionLivenessSession.this.listener.onFailed(ActionLivenessSession.this.token, msg.arg1, msg.obj);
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
          ActionLivenessSession.this.listener.onProgress(ActionLivenessSession.this.token, msg.arg1, msg.obj);
        }
        break;
      default:
        break;
      }
    }
  };
  
  public ActionLivenessSession(Context context)
  {
    this.context = context;
    this.authenticator = FaceAuth.getInstance(context);
    this.authenticator.setListener(this);
  }
  
  public void startAuth(String paramString1, String paramString2, String paramString3)
  {
    // Progress 1 is posted first; the auth outcome arrives through the onSuccess or onError
    // overrides below.
    sendMessage(3, 1, null);
    this.authenticator.setCredentials(paramString1, paramString2, paramString3);
  }
  
  public void setCallback(ActionLivenessManager.ActionCallback callback)
  {
    this.listener = callback;
  }
  
  public void initModel(String bizToken, int timeout, int actionCount, int[] actions, byte[] faceRectModel, byte[] faceLandmarkModel, byte[] actionModel)
  {
    sendMessage(3, 3, null);
    // A second call without release keeps the existing handle and reports result type 3, so
    // release must come between two initModel calls.
    if (this.handle != 0L)
    {
      LogUtil.log("已经做过初始化，没有释放");
      sendMessage(3, 4, null);
      sendMessage(2, 3, null);
      return;
    }
    boolean random = false;
    // actions must be non-null; random selection is requested whenever actionCount differs from
    // its length, for example 2 actions from an array of 4 gives random true.
    if (actionCount != actions.length) {
      random = true;
    }
    this.handle = ActionLivenessDetector.nativeCreateActionHandle(random, timeout, actionCount, bizToken, actions);
    if (this.handle == 0L)
    {
      LogUtil.log("初始化失败");
      sendMessage(3, 4, null);
      sendMessage(2, 3, null);
      return;
    }
    if (ActionLivenessDetector.nativeLoadActionModel(this.handle, faceRectModel, faceLandmarkModel, actionModel))
    {
      sendMessage(3, 4, null);
      sendMessage(2, 4, null);
      return;
    }
    // A failed model load frees the new handle and zeroes it so a later initModel can try again.
    ActionLivenessDetector.nativeActionRelease(this.handle);
    this.handle = 0L;
    sendMessage(3, 4, null);
    sendMessage(2, 3, null);
  }
  
  public void submitDetection(String url, String bizToken, String data)
  {
    // Progress 9 before and 10 after the request bracket the upload; success becomes result type 7
    // with code 0 and the body, an error type 8 with the HTTP status or -1.
    sendMessage(3, 9, null);
    LivenessRequester.getInstance().postActionData(this.context, url, bizToken, data, new ResponseCallback()
    {
      @Override
      public void onSuccess(String result)
      {
        ActionLivenessSession.this.sendMessage(3, 10, null);
        ActionResult actionResult = new ActionResult(0, result);
        ActionLivenessSession.this.sendMessage(2, 7, actionResult);
      }
      
      @Override
      public void onError(int code, byte[] message)
      {
        ActionLivenessSession.this.sendMessage(3, 10, null);
        ActionResult actionResult = new ActionResult(code, new String(message));
        ActionLivenessSession.this.sendMessage(2, 8, actionResult);
      }
    });
  }
  
  public boolean detectFrame(byte[] frame, int width, int height, int rotation)
  {
    // Without a handle the frame is not processed: result type 5 with code 2 is posted and true is
    // returned, the same value as when detection ends.
    if (this.handle == 0L)
    {
      sendMessage(2, 5, new ActionResult(2, ""));
      return true;
    }
    // Each frame gets its own start, detect and stop sequence before the current step is read.
    ActionLivenessDetector.nativeStartActionLiveDetect(this.handle);
    ActionLivenessDetector.nativeActionLiveDetect(this.handle, frame, width, height, rotation);
    ActionLivenessDetector.nativeStopActionLiveDetect(this.handle);
    int step = ActionLivenessDetector.getActionCurrentStep(this.handle);
    // Step 0 posts progress 7 with the quality error type and step 1 posts progress 8 with index,
    // action, timeout, time and count; both return false. Step 2 posts result type 6 with the
    // failure type, and step 2 or any other step returns true.
    if (step == 0)
    {
      ActionResult actionResult = new ActionResult();
      actionResult.setQualityErrorType(ActionLivenessDetector.getActionQualityErrorType(this.handle));
      sendMessage(3, 7, actionResult);
      return false;
    }
    if (step == 1)
    {
      ActionResult actionResult = new ActionResult();
      actionResult.setCurrentActionIndex(ActionLivenessDetector.getCurrentActionIndex(this.handle));
      actionResult.setSelectedAction(ActionLivenessDetector.getSelectedAction(this.handle));
      actionResult.setActionTimeout(ActionLivenessDetector.getActionTimeout(this.handle));
      actionResult.setDetectTime(ActionLivenessDetector.getDetectTime(this.handle));
      actionResult.setActionCount(ActionLivenessDetector.getActionCount(this.handle));
      sendMessage(3, 8, actionResult);
      return false;
    }
    if (step == 2)
    {
      ActionResult actionResult = new ActionResult();
      actionResult.setActionDetectFailedType(ActionLivenessDetector.getActionDetectFailedType(this.handle));
      sendMessage(2, 6, actionResult);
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
  
  public String getDeltaInfo(String delta, boolean success, String logs, String fingerprint)
  {
    // Without a handle no native delta is built and an empty string is returned.
    if (this.handle == 0L) {
      return "";
    }
    return ActionLivenessDetector.getActionDeltaInfo(this.handle, delta, success, logs, fingerprint);
  }
  
  public void submitDetectionBytes(String url, String bizToken, String data)
  {
    // Same bracket as submitDetection with progress 5 and 6; success becomes result type 10, an
    // error type 9.
    sendMessage(3, 5, null);
    LivenessRequester.getInstance().postActionBytes(this.context, url, bizToken, data, new ResponseCallback()
    {
      @Override
      public void onSuccess(String result)
      {
        ActionLivenessSession.this.sendMessage(3, 6, null);
        ActionResult actionResult = new ActionResult(0, result);
        ActionLivenessSession.this.sendMessage(2, 10, actionResult);
      }
      
      @Override
      public void onError(int code, byte[] message)
      {
        ActionLivenessSession.this.sendMessage(3, 6, null);
        ActionResult actionResult = new ActionResult(code, new String(message));
        ActionLivenessSession.this.sendMessage(2, 9, actionResult);
      }
    });
  }
  
  public void release()
  {
    // Clearing handle lets initModel run again; removing all queued messages drops any progress or
    // outcome not yet delivered, including ones posted just before.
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
    // The token is stored before the messages are posted, so the success outcome and every later
    // callback carry it.
    this.token = paramString;
    sendMessage(3, 2, null);
    sendMessage(2, 2, null);
  }
  
  @Override
  public void onError(int paramInt, String paramString)
  {
    // Auth failure posts result type 1 with the error code and text, and token keeps its earlier
    // value.
    sendMessage(3, 2, null);
    sendMessage(2, 1, new ActionResult(paramInt, paramString));
  }
  
  public void sendMessage(int what, int type, Object data)
  {
    // Can be called from any thread, including Volley and FaceAuth callbacks; the Handler queues
    // each message for the main looper in call order.
    if (this.handler != null)
    {
      Message message = new Message();
      message.what = what;
      message.arg1 = type;
      message.obj = data;
      this.handler.sendMessage(message);
    }
  }
}
