/*
 * Mutable value holder that the liveness session fills and sends to the callback as message data.
 * The two-argument constructor carries a code and text for network and auth outcomes. The
 * no-argument form is filled through setters with only the fields of one detection step, so the
 * others stay zero or null.
 */
package com.megvii.liveness.action.model;

public class ActionResult
{
  /**
   * Result code: 0 for a successful upload, an HTTP status or -1 for a failed upload, the auth
   * error code, or 2 when detection runs without a handle.
   */
  private int type;
  private String message;
  private int qualityErrorType;
  private int currentActionIndex;
  private int selectedAction;
  private long actionTimeout;
  private int actionCount;
  private long detectTime;
  private int actionDetectFailedType;
  
  public ActionResult() {}
  
  public ActionResult(int type, String message)
  {
    this.type = type;
    this.message = message;
  }
  
  public int getType()
  {
    return this.type;
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public int getQualityErrorType()
  {
    return this.qualityErrorType;
  }
  
  public void setQualityErrorType(int qualityErrorType)
  {
    this.qualityErrorType = qualityErrorType;
  }
  
  public int getCurrentActionIndex()
  {
    return this.currentActionIndex;
  }
  
  public void setCurrentActionIndex(int currentActionIndex)
  {
    this.currentActionIndex = currentActionIndex;
  }
  
  public int getSelectedAction()
  {
    return this.selectedAction;
  }
  
  public void setSelectedAction(int selectedAction)
  {
    this.selectedAction = selectedAction;
  }
  
  public long getActionTimeout()
  {
    return this.actionTimeout;
  }
  
  public void setActionTimeout(long actionTimeout)
  {
    this.actionTimeout = actionTimeout;
  }
  
  public int getActionCount()
  {
    return this.actionCount;
  }
  
  public void setActionCount(int actionCount)
  {
    this.actionCount = actionCount;
  }
  
  public long getDetectTime()
  {
    return this.detectTime;
  }
  
  public void setDetectTime(long detectTime)
  {
    this.detectTime = detectTime;
  }
  
  public int getActionDetectFailedType()
  {
    return this.actionDetectFailedType;
  }
  
  public void setActionDetectFailedType(int actionDetectFailedType)
  {
    this.actionDetectFailedType = actionDetectFailedType;
  }
}
