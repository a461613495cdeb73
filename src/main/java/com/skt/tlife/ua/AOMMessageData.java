/*
 * Mutable holder for one message: type, image type and number, detail data, text, title, URL and
 * the Intent it came from. String fields start as empty strings, not null. Each instance gets a
 * fixed numeric ID from a counter shared by all instances.
 */
package com.skt.tlife.ua;

import android.content.Intent;

public class AOMMessageData {

  private String mstrMgsType;
  private String mstrImgType;
  private String mstrImgNum;
  private String mstrDetailData;
  private String mstrMsg;
  private String mstrTitle;
  private String mstrURL;

  /**
   * The constructor pre-increments it, so the first object created gets ID 1, the second gets 2,
   * and so on.
   */
  private static int mnID = 0;
  private final int mnMsgID;
  /**
   * Stays null until setOriginalIntent is called; the constructor does not set it.
   */
  private Intent mOriginalIntent;

  public AOMMessageData()
  {
    mstrMgsType = "";
    mstrImgType = "";
    mstrImgNum = "";
    mstrDetailData = "";
    mstrMsg = "";
    mstrTitle = "";
    mstrURL = "";

    mnMsgID = ++mnID;
  }

  public String getMgsType()
  {
    return mstrMgsType;
  }

  public void setMgsType(String strVal)
  {
    mstrMgsType = strVal;
  }

  public String getImgNum()
  {
    return mstrImgNum;
  }

  public void setImgNum(String strVal)
  {
    mstrImgNum = strVal;
  }

  public String getDetailData()
  {
    return mstrDetailData;
  }

  public void setDetailData(String strVal)
  {
    mstrDetailData = strVal;
  }

  public String getMsg()
  {
    return mstrMsg;
  }

  public void setMsg(String strVal)
  {
    mstrMsg = strVal;
  }

  public String getImgType()
  {
    return mstrImgType;
  }

  public void setImgType(String strVal)
  {
    mstrImgType = strVal;
  }

  public String getTitle()
  {
    return mstrTitle;
  }

  public void setTitle(String strVal)
  {
    mstrTitle = strVal;
  }

  public int getID()
  {
    return mnMsgID;
  }

  public String getURL()
  {
    return mstrURL;
  }

  public void setURL(String strVal)
  {
    mstrURL = strVal;
  }

  public Intent getOriginalIntent() {
    return mOriginalIntent;
  }

  public void setOriginalIntent(Intent mOriginalIntent) {
    this.mOriginalIntent = mOriginalIntent;
  }
}
