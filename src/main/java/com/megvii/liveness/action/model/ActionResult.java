package com.megvii.liveness.action.model;

public class ActionResult
{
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
  
  public ActionResult(int paramInt, String paramString)
  {
    this.type = paramInt;
    this.message = paramString;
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
  
  public void setQualityErrorType(int paramInt)
  {
    this.qualityErrorType = paramInt;
  }
  
  public int getCurrentActionIndex()
  {
    return this.currentActionIndex;
  }
  
  public void setCurrentActionIndex(int paramInt)
  {
    this.currentActionIndex = paramInt;
  }
  
  public int getSelectedAction()
  {
    return this.selectedAction;
  }
  
  public void setSelectedAction(int paramInt)
  {
    this.selectedAction = paramInt;
  }
  
  public long getActionTimeout()
  {
    return this.actionTimeout;
  }
  
  public void setActionTimeout(long paramLong)
  {
    this.actionTimeout = paramLong;
  }
  
  public int getActionCount()
  {
    return this.actionCount;
  }
  
  public void setActionCount(int paramInt)
  {
    this.actionCount = paramInt;
  }
  
  public long getDetectTime()
  {
    return this.detectTime;
  }
  
  public void setDetectTime(long paramLong)
  {
    this.detectTime = paramLong;
  }
  
  public int getActionDetectFailedType()
  {
    return this.actionDetectFailedType;
  }
  
  public void setActionDetectFailedType(int paramInt)
  {
    this.actionDetectFailedType = paramInt;
  }
}
