/*
 * Plain string holder that Gson fills from JSON by field name, so payload keys must match field
 * names such as "beId" or "tSvcSeq", not accessor names. Keys missing from the JSON leave their
 * fields null, and the url field also accepts the key "URL". Several accessors are named
 * differently from their fields, so check which field an accessor touches before mapping a new
 * key.
 */
package com.skt.tlife.ua;

import com.google.gson.annotations.SerializedName;

public class UaExtraData {
  private String alert;
  private String title;
  private String channel;
  private String main;
  private String type;
  private String landing;
  /**
   * Gson matches either spelling of the key, and both land in this one field.
   */
  @SerializedName(value = "url", alternate = "URL")
  private String url;
  private String category;

  /**
   * Read and written through getBenefitId and setBenefitId, while the JSON key stays "beId".
   */
  private String beId;    // -- 혜택 ID
  private String cpnId;    // -- 쿠폰 ID
  private String pkgNm;   // -- 패키지명
  private String noticeSeq; // -- 공지사항 Seq
  private String inqrSeq;  // -- 문의 Seq
  private String notiId;
  private String cookieId;  // 쿠키 아이디
  private String ticketMsId;  // 티켓 미션 아이디

  /**
   * Exposed as getMissionId and setMissionId; the JSON key is "msId".
   */
  private String msId;  //미션홈 아이디
  private String eventId; //이벤트 아이디
  private String setRank;
  private String usrSelectSeq;
  private String tSvcSeq;

  public String getBenefitId() {
    return beId;
  }

  public void setBenefitId(String benefitId) {
    this.beId = benefitId;
  }

  public String getCpnId() {
    return cpnId;
  }

  public void setCpnId(String cpnId) {
    this.cpnId = cpnId;
  }

  public String getCookieId() {
    return cookieId;
  }

  public void setCookieId(String cookieId) {
    this.cookieId = cookieId;
  }

  public String getTicketMsId() {
    return ticketMsId;
  }

  public void setTicketMsId(String ticketMsId) {
    this.ticketMsId = ticketMsId;
  }

  public String getPkgNm() {
    return pkgNm;
  }

  public void setPkgNm(String pkgNm) {
    this.pkgNm = pkgNm;
  }

  public String getNoticeSeq() {
    return noticeSeq;
  }

  /**
   * Named for a notice ID, but it stores into noticeSeq, which getNoticeSeq returns.
   */
  public void setNoticeId(String noticeId) {
    this.noticeSeq = noticeId;
  }

  public String getInqrSeq() {
    return inqrSeq;
  }

  public void setInqrSeq(String inqrSeq) {
    this.inqrSeq = inqrSeq;
  }

  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }

  public String getAlert() {
    return alert;
  }
  public void setAlert(String alert) {
    this.alert = alert;
  }

  public String getChannel() {
    return channel;
  }
  public void setChannel(String channel) {
    this.channel = channel;
  }

  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

  public String getMain() {
    return main;
  }
  public void setMain(String main) {
    this.main = main;
  }

  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }

  public String getLanding() {
    return landing;
  }
  public void setLanding(String landing) {
    this.landing = landing;
  }

  public String getMissionId() {
    return msId;
  }
  public void setMissionId(String msId) {
    this.msId = msId;
  }

  public String getEventId() {
    return eventId;
  }
  public void setEventId(String eventId) {
    this.eventId = eventId;
  }


  public String getSetRank() {
    return setRank;
  }
  public String getUsrSelectSeq() {
    return usrSelectSeq;
  }

  public void setUsrSelectSeq(String usrSelectSeq) {
    this.usrSelectSeq = usrSelectSeq;
  }

  public void setSetRank(String setRank) {
    this.setRank = setRank;
  }

  /**
   * The lowercase t after "get" comes from the field name tSvcSeq, and the JSON key keeps that
   * same spelling.
   */
  public String gettSvcSeq() {
    return tSvcSeq;
  }

  public void settSvcSeq(String tSvcSeq) {
    this.tSvcSeq = tSvcSeq;
  }

  public String getCategory() {
    return category;
  }
  public void setCategory(String category) {
    this.category = category;
  }

  public String getNotiId() {
    return notiId;
  }

  public void setNotiId(String notiId) {
    this.notiId = notiId;
  }
}
