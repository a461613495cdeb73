/*
 * Runs the card-view request for one CardsRequest and hands the outcome back to that request.
 * onSuccess stores the request in the shared request field and, unless the request is blocking,
 * builds the data manager and asks it for cards, using the request's start and count and passing
 * this controller along as the callback. onResult takes the returned InterfaceData: errors go to
 * notifyRequestError, and success is cast to CardsViewData, copied into the session ticket count
 * and delivered. onProgress turns an error code into a ServiceResult for the request's listener.
 * onStart parses an embedded JSON sample and delivers it as if it were a server reply. Every
 * handler reads the request field, so onSuccess must run before any of them.
 */
package com.skt.core.serverinterface.cardsview;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.main.feed.CardsRequest;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.card.CardsViewData;
import com.skt.core.session.SessionState;

/**
 * [카드뷰 화면]
 */
public class CardsViewController extends InterfaceSequence {
	
	// request
	private CardsRequest request = null;
	
	
	/**
	 * Entry point for the sequence. It keeps the request for the later callbacks and, for a
	 * non-blocking request, starts the server call. The data manager is created here before it is
	 * used, so a call that skips this method has no manager prepared by this class.
	 */
	@Override
	public void onSuccess(Request<?> request) {
		// The log tag differs from the method name; search logs for this text, not for onSuccess.
		Logger.verbose(">> doStart()");
		
		// The cast and the field it sets are what the rest of this class relies on. onResult,
		// onProgress and onStart all read this.request, so they assume onSuccess has already run
		// with a CardsRequest; passing any other Request subtype fails here with a
		// ClassCastException.
		this.request = (CardsRequest) request;
		// For a blocking request the method stops after storing the request. No manager is made
		// and no server call goes out from here, but onStart and onProgress can still use the
		// stored request.
		if(this.request.isBlocking() == false) {
			// 2. InterfaceDataManager, InterfaceDataSource 등 만든다.
			makeInterfaceDataManager(this.request.getContext());
			// 3. 서버에 접속한다.
			dataManager.requestCardsView(this, this.request.getStart(), this.request.getCount());
		}
	}
	
	/**
	 * 정상 이벤트 발생 및 결과를 전달
	 * @param data
	 * @param id
	 */
	@Override
	public void onResult(InterfaceData data, int id) {
		// The log tag differs from the method name; search logs for this text, not for onResult.
		Logger.verbose(">> onChangeData()");
		// Base-class handling of the response runs first, before this class checks for errors or
		// delivers anything, so anything the base class records is already in place when the
		// listener is told.
		super.onResult(data, id);

		// isError judges the result code and the error code together. On the error path the data
		// is passed on unchanged and never cast, so a failed response does not need to be a
		// CardsViewData. Only the success path assumes that type.
		if(isError(data.getResultCode(), data.getErrorCode())) {
			// The request and the raw response go to the base class's error routine. This method
			// does not touch SessionState on this path, so a failed call leaves the stored ticket
			// count as it was.
			notifyRequestError(request, data);
		} else {
			// 4. 결과를 받는다.
			CardsViewData result = (CardsViewData) data;
			
			// The ticket count is written to the session singleton before deliverResult runs. Code
			// that reacts to the delivered result therefore already sees the new count in
			// SessionState, for example a response whose remainTicketAmt is 7 leaves 7 in the
			// session before the listener is called.
			SessionState.getInstance().setTicketCount(result.getRemainTicketAmt());
			
			// 5. 결과를 전달한다.
			request.deliverResult(result);
		}
	}
	
	/**
	 * 에러 이벤트 발생
	 * @param category
	 * @param code
	 */
	@Override
	public void onProgress(int category, int code) {
		// The log tag differs from the method name; search logs for this text, not for onProgress.
		Logger.verbose(">> onChangeError()");
		// A new ServiceResult is made on every call, so no error state carries over from one
		// report to the next.
		ServiceResult result = new ServiceResult();
		// The listener comes from the stored request, so this method assumes onSuccess has already
		// set the request field.
		ResultListener listener = request.getResponse();
		// With no listener on the request, the error is only logged and goes no further: no
		// ServiceResult reaches anyone and nothing else runs.
		if(listener != null) {
			// The request's command is copied in so the listener can tell which server command the
			// error belongs to.
			result.setServerResult(request.getCommand());
			// Every error reported through this method is labelled SERVER_INTERFACE, whatever
			// category value the caller passes.
			result.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			// The status code is set to the fixed value 1 on every report from this method.
			result.setStatusCode(1);
			// The numeric code is passed on as its decimal text. A code of 404 arrives as "404"
			// and a code of -1 as "-1", so listeners compare strings, not ints.
			result.setCode(String.valueOf(code));
			// The error goes straight to the listener. Unlike onResult, this path does not go
			// through notifyRequestError and does not touch SessionState.
			listener.onError(result);
		}
	}
	
	
	/**
	 * 더미 데이터로 응답을 채워 전달한다.
	 */
	@Override
	public void onStart() {

		// The log tag differs from the method name; search logs for this text, not for onStart.
		Logger.verbose(">> responseDummyData()");

		// The gson field is used by the fromJson call below, so initGson is called first to have
		// it ready before any parsing.
		initGson();

		// This variable is reassigned from the gson result further down. The object that reaches
		// deliverResult is the parsed one, not the instance created on this line.
		CardsViewData data = new CardsViewData();

		
		
		// The sample is built in the shape of a full server reply: top-level code, message,
		// responseTime and a response object. The response object holds a five-entry
		// basicOfferList plus tvChannelList and musicChannelList. Only message and response are
		// read below; code and responseTime stay unread. Entries hold nested deal, coupon, media
		// and mission objects, and many fields are null, which exercises the null handling of the
		// data classes. categoryId is quoted text in the first two offers but a bare number in the
		// last three.
		String jsondummy = "{\n"
        		+ "        \"code\": \"SUC_PROC_0000\",\n"
        		+ "        \"message\": \"요청이 정상적으로 처리되었습니다\",\n"
        		+ "        \"responseTime\": \"20160831161800+0900\",\n"
        		+ "        \"response\": {\n"
        		+ "                \"sktYn\": \"N\",\n"
        		+ "                \"chargeGroup\": \"1\",\n"
        		+ "                \"remainTicketAmt\": null,\n"
        		+ "                \"totCnt\": \"100\",\n"
        		+ "                \"basicOfferList\": [\n"
        		+ "                        {\n"
        		+ "                                \"freePassGroupYn\": null,\n"
        		+ "                                \"categoryId\": \"3\",\n"
        		+ "                                \"categoryNm\": \"커피/음료\",\n"
        		+ "                                \"upCateoryId\": \"1\",\n"
        		+ "                                \"beId\": \"1\",\n"
        		+ "                                \"beNm\": \"50명 선착순으로 뷰티링크 1회 무료 이용권이 대박 할인!\",\n"
        		+ "                                \"cardType\": \"DP20601\",\n"
        		+ "                                \" ubtitle\": null,\n"
        		+ "                                \"pkgNm\": null,\n"
        		+ "                                \"rewardTkAmt\": null,\n"
        		+ "                                \"msType\": null,\n"
        		+ "                                \"thumbImg\": null,\n"
        		+ "                                \"beTag\": \"DP10301\",\n"
        		+ "                                \"dpType\": \"DP20101\",\n"
        		+ "                                \"dpStartDt\": \"2016-08-25 09:00:00\",\n"
        		+ "                                \"dpEndDt\": \"2016-09-25 11:00:00\",\n"
        		+ "                                \"personalTags\": [\n"
        		+ "                                        \"US00203\",\n"
        		+ "                                        \"US00604\"\n"
        		+ "                                ],\n"
        		+ "                                \"dealCd\": \"DP20201\",\n"
        		+ "                                \"oneWonYn\": \"Y\",\n"
        		+ "                                \"optionEndDt\": \"2016-09-25 11:00:00\",\n"
        		+ "                                \"dealOptionalInfo\": \"47\",\n"
        		+ "                                \"beTakenYn\": \"N\",\n"
        		+ "                                \"basicTakenYn\": \"N\",\n"
        		+ "                                \"cpnDealType\": \"DP10203\",\n"
        		+ "                                \"beTakenStatusCd\": \"DP20801\",\n"
        		+ "                                \"useStatusCd\": \"DP21001\",\n"
        		+ "                                \"paymentStatusCd\": null,\n"
        		+ "                                \"additionTakenYn\": \"N\",\n"
        		+ "                                \"isCpnIssued\": \"N\",\n"
        		+ "                                \"basicDeal\": {\n"
        		+ "                                        \"nonSktUserLimitYn\": \"N\",\n"
        		+ "                                        \"freePassYn\": \"N\",\n"
        		+ "                                        \"usableTkCnt\": \"0\",\n"
        		+ "                                        \"setRank\": null,\n"
        		+ "                                        \"msStatCd\": null,\n"
        		+ "                                        \"beCpnOb\": {\n"
        		+ "                                                \"cpnId\": \"1\",\n"
        		+ "                                                \"cpnNm\": \"무제한으로 뷰티링크 무료 이용권 대박 할인\",\n"
        		+ "                                                \"cpnEmoticon\": null,\n"
        		+ "                                                \"cpnRegQty\": \"100000\",\n"
        		+ "                                                \"cpnUseCnt\": \"80000\",\n"
        		+ "                                                \"brandNm\": \"뷰티링크\",\n"
        		+ "                                                \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
        		+ "                                                \"cpnCdType\": \"CP10202\",\n"
        		+ "                                                \"cpnDcPrice\": \"20\",\n"
        		+ "                                                \"cpnPrice\": \"10000\"\n"
        		+ "                                        },\n"
        		+ "                                        \"multiMediaOb\": null,\n"
        		+ "                                        \"mission\": null\n"
        		+ "                                },\n"
        		+ "                                \"additionDeal\": {\n"
        		+ "                                        \"nonSktUserLimitYn\": \"N\",\n"
        		+ "                                        \"freePassYn\": \"N\",\n"
        		+ "                                        \"usableTkCnt\": \"10\",\n"
        		+ "                                        \"setRank\": null,\n"
        		+ "                                        \"msStatCd\": \"MS00304\",\n"
        		+ "                                        \"beCpnOb\": {\n"
        		+ "                                                \"cpnId\": \"2\",\n"
        		+ "                                                \"cpnNm\": \"무제한으로 뷰티링크 무료 이용권 대박 할인\",\n"
        		+ "                                                \"cpnEmoticon\": null,\n"
        		+ "                                                \"cpnRegQty\": \"100000\",\n"
        		+ "                                                \"cpnUseCnt\": \"60000\",\n"
        		+ "                                                \"brandNm\": \"뷰티링크\",\n"
        		+ "                                                \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
        		+ "                                                \"cpnCdType\": \"CP10202\",\n"
        		+ "                                                \"cpnDcPrice\": \"30\",\n"
        		+ "                                                \"cpnPrice\": \"10000\"\n"
        		+ "                                        },\n"
        		+ "                                        \"multiMediaOb\": null,\n"
        		+ "                                        \"mission\": [\n"
        		+ "                                                {\n"
        		+ "                                                        \"msId\": \"1\",\n"
        		+ "                                                        \"setRank\": null,\n"
        		+ "                                                        \"msNm\": \"친구초대하기\",\n"
        		+ "                                                        \"msType\": \"MS00211\",\n"
        		+ "                                                        \"msDoneYn\": \"N\",\n"
        		+ "                                                        \"oberlapYn\": \"Y\"\n"
        		+ "                                                },\n"
        		+ "                                                {\n"
        		+ "                                                        \"msId\": \"2\",\n"
        		+ "                                                        \"setRank\": null,\n"
        		+ "                                                        \"msNm\": \"앱설치\",\n"
        		+ "                                                        \"msType\": \"MS00221\",\n"
        		+ "                                                        \"msDoneYn\": \"N\",\n"
        		+ "                                                        \"oberlapYn\": \"N\"\n"
        		+ "                                                }\n"
        		+ "                                        ]\n"
        		+ "                                }\n"
        		+ "                        },\n"
        		+ "                        {\n"
        		+ "                                \"freePassGroupYn\": null,\n"
        		+ "                                \"categoryId\": \"14\",\n"
        		+ "                                \"categoryNm\": \"코믹\",\n"
        		+ "                                \"upCateoryId\": \"2\",\n"
        		+ "                                \"beId\": \"2\",\n"
        		+ "                                \"beNm\": \"열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n"
        		+ "                                \"cardType\": \"DP20601\",\n"
        		+ "                                \" ubtitle\": null,\n"
        		+ "                                \"pkgNm\": null,\n"
        		+ "                                \"rewardTkAmt\": null,\n"
        		+ "                                \"msType\": null,\n"
        		+ "                                \"thumbImg\": null,\n"
        		+ "                                \"beTag\": \"DP10301\",\n"
        		+ "                                \"dpType\": \"DP20101\",\n"
        		+ "                                \"dpStartDt\": \"2016-08-25 09:00:00\",\n"
        		+ "                                \"dpEndDt\": \"2016-09-30 11:00:00\",\n"
        		+ "                                \"personalTags\": [\n"
        		+ "                                        \"US00203\",\n"
        		+ "                                        \"US00604\"\n"
        		+ "                                ],\n"
        		+ "                                \"dealCd\": \"DP20203\",\n"
        		+ "                                \"oneWonYn\": \"Y\",\n"
        		+ "                                \"optionEndDt\": \"2016-09-30 11:00:00\",\n"
        		+ "                                \"dealOptionalInfo\": null,\n"
        		+ "                                \"beTakenYn\": \"N\",\n"
        		+ "                                \"basicTakenYn\": \"N\",\n"
        		+ "                                \"cpnDealType\": \"DP10202\",\n"
        		+ "                                \"beTakenStatusCd\": \"DP20801\",\n"
        		+ "                                \"useStatusCd\": \"DP21001\",\n"
        		+ "                                \"paymentStatusCd\": null,\n"
        		+ "                                \"additionTakenYn\": \"N\",\n"
        		+ "                                \"isCpnIssued\": null,\n"
        		+ "                                \"basicDeal\": null,\n"
        		+ "                                \"additionDeal\": {\n"
        		+ "                                        \"nonSktUserLimitYn\": \"N\",\n"
        		+ "                                        \"freePassYn\": \"Y\",\n"
        		+ "                                        \"usableTkCnt\": \"10\",\n"
        		+ "                                        \"setRank\": null,\n"
        		+ "                                        \"msStatCd\": \"MS00304\",\n"
        		+ "                                        \"beCpnOb\": null,\n"
        		+ "                                        \"multiMediaOb\": {\n"
        		+ "                                                \"contentId\": \"1\",\n"
        		+ "                                                \"contentNm\": \"열혈강호\",\n"
        		+ "                                                \"thumImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
        		+ "                                                \"finYn\": \"N\",\n"
        		+ "                                                \"ageLimit\": \"19\",\n"
        		+ "                                                \"mCategoryNm\": \"도서/무협\",\n"
        		+ "                                                \"downYn\": \"N\",\n"
        		+ "                                                \"serialId\": null,\n"
        		+ "                                                \"beTotCnt\": null,\n"
        		+ "                                                \"beUseCnt\": null,\n"
        		+ "                                                \"serialYn\": \"N\"\n"
        		+ "                                        },\n"
        		+ "                                        \"mission\": [\n"
        		+ "                                                {\n"
        		+ "                                                        \"msId\": \"1\",\n"
        		+ "                                                        \"setRank\": null,\n"
        		+ "                                                        \"msNm\": \"친구초대하기\",\n"
        		+ "                                                        \"msType\": \"MS00211\",\n"
        		+ "                                                        \"msDoneYn\": \"N\",\n"
        		+ "                                                        \"oberlapYn\": \"Y\"\n"
        		+ "                                                },\n"
        		+ "                                                {\n"
        		+ "                                                        \"msId\": \"2\",\n"
        		+ "                                                        \"setRank\": null,\n"
        		+ "                                                        \"msNm\": \"앱설치\",\n"
        		+ "                                                        \"msType\": \"MS00221\",\n"
        		+ "                                                        \"msDoneYn\": \"N\",\n"
        		+ "                                                        \"oberlapYn\": \"N\"\n"
        		+ "                                                }\n"
        		+ "                                        ]\n"
        		+ "                                }\n"
        		+ "                        },\n"
        		+ "                        {\n"
        		+ "                                \"freePassGroupYn\": null,\n"
        		+ "                                \"categoryId\": 4,\n"
        		+ "                                \"categoryNm\": null,\n"
        		+ "                                \"upCateoryId\": null,\n"
        		+ "                                \"beId\": \"1\",\n"
        		+ "                                \"beNm\": \"T life 서비스 출시 이벤트!\",\n"
        		+ "                                \"cardType\": \"DP20602\",\n"
        		+ "                                \" ubtitle\": \"T life 설치하고 5티켓 적립\",\n"
        		+ "                                \"pkgNm\": \"aaa.bbb\",\n"
        		+ "                                \"rewardTkAmt\": \"5\",\n"
        		+ "                                \"msType\": \"MS00221\",\n"
        		+ "                                \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
        		+ "                                \"beTag\": null,\n"
        		+ "                                \"dpType\": null,\n"
        		+ "                                \"dpStartDt\": \"2016-08-25 12:00:00\",\n"
        		+ "                                \"dpEndDt\": \"2016-09-25 14:00:00\",\n"
        		+ "                                \"dealCd\": null,\n"
        		+ "                                \"oneWonYn\": null,\n"
        		+ "                                \"optionEndDt\": null,\n"
        		+ "                                \"dealOptionalInfo\": null,\n"
        		+ "                                \"beTakenYn\": null,\n"
        		+ "                                \"basicTakenYn\": null,\n"
        		+ "                                \"cpnDealType\": null,\n"
        		+ "                                \"beTakenStatusCd\": null,\n"
        		+ "                                \"useStatusCd\": null,\n"
        		+ "                                \"paymentStatusCd\": null,\n"
        		+ "                                \"additionTakenYn\": null,\n"
        		+ "                                \"isCpnIssued\": null,\n"
        		+ "                                \"basicDeal\": null,\n"
        		+ "                                \"additionDeal\": null\n"
        		+ "                        },\n"
        		+ "                        {\n"
        		+ "                                \"freePassGroupYn\": null,\n"
        		+ "                                \"categoryId\": 5,\n"
        		+ "                                \"categoryNm\": null,\n"
        		+ "                                \"upCateoryId\": null,\n"
        		+ "                                \"beId\": \"1\",\n"
        		+ "                                \"beNm\": \"T life pen Event\",\n"
        		+ "                                \"cardType\": \"DP20603\",\n"
        		+ "                                \" ubtitle\": \"T life가 오픈되었어요. 혜택이 빵빵해요!!!\",\n"
        		+ "                                \"pkgNm\": null,\n"
        		+ "                                \"rewardTkAmt\": null,\n"
        		+ "                                \"msType\": null,\n"
        		+ "                                \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
        		+ "                                \"beTag\": null,\n"
        		+ "                                \"dpType\": null,\n"
        		+ "                                \"dpStartDt\": \"2016-08-25 12:00:00\",\n"
        		+ "                                \"dpEndDt\": \"2016-09-25 14:00:00\",\n"
        		+ "                                \"dealCd\": null,\n"
        		+ "                                \"oneWonYn\": null,\n"
        		+ "                                \"optionEndDt\": null,\n"
        		+ "                                \"dealOptionalInfo\": null,\n"
        		+ "                                \"beTakenYn\": null,\n"
        		+ "                                \"basicTakenYn\": null,\n"
        		+ "                                \"cpnDealType\": null,\n"
        		+ "                                \"beTakenStatusCd\": null,\n"
        		+ "                                \"useStatusCd\": null,\n"
        		+ "                                \"paymentStatusCd\": null,\n"
        		+ "                                \"additionTakenYn\": null,\n"
        		+ "                                \"isCpnIssued\": null,\n"
        		+ "                                \"basicDeal\": null,\n"
        		+ "                                \"additionDeal\": null\n"
        		+ "                        },\n"
        		+ "                        {\n"
        		+ "                                \"freePassGroupYn\": null,\n"
        		+ "                                \"categoryId\": 13,\n"
        		+ "                                \"categoryNm\": null,\n"
        		+ "                                \"upCateoryId\": null,\n"
        		+ "                                \"beId\": \"1\",\n"
        		+ "                                \"beNm\": \"T life 서비스 출시 이벤트!\",\n"
        		+ "                                \"cardType\": \"DP20604\",\n"
        		+ "                                \" ubtitle\": \"T life 설치하고 5티켓 적립\",\n"
        		+ "                                \"pkgNm\": \"aaa.bbb\",\n"
        		+ "                                \"rewardTkAmt\": \"5\",\n"
        		+ "                                \"msType\": null,\n"
        		+ "                                \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
        		+ "                                \"beTag\": null,\n"
        		+ "                                \"dpType\": null,\n"
        		+ "                                \"dpStartDt\": \"2016-08-25 12:00:00\",\n"
        		+ "                                \"dpEndDt\": \"2016-09-25 14:00:00\",\n"
        		+ "                                \"dealCd\": null,\n"
        		+ "                                \"oneWonYn\": null,\n"
        		+ "                                \"optionEndDt\": null,\n"
        		+ "                                \"dealOptionalInfo\": null,\n"
        		+ "                                \"beTakenYn\": null,\n"
        		+ "                                \"basicTakenYn\": null,\n"
        		+ "                                \"cpnDealType\": null,\n"
        		+ "                                \"beTakenStatusCd\": null,\n"
        		+ "                                \"useStatusCd\": null,\n"
        		+ "                                \"paymentStatusCd\": null,\n"
        		+ "                                \"additionTakenYn\": null,\n"
        		+ "                                \"isCpnIssued\": null,\n"
        		+ "                                \"basicDeal\": null,\n"
        		+ "                                \"additionDeal\": null\n"
        		+ "                        }\n"
        		+ "                ],\n"
        		+ "                \"tvChannelList\": [\n"
        		+ "                        {\n"
        		+ "                                \"channelId\": \"872\",\n"
        		+ "                                \"channelNm\": \"tvn\",\n"
        		+ "                                \"channelImgUrl\": \"채널 이미지\",\n"
        		+ "                                \"stillImgUrl\": \"스틸컷 이미지\",\n"
        		+ "                                \"programId\": \"1553\",\n"
        		+ "                                \"programNm\": \"프로그램명\",\n"
        		+ "                                \"startTime\": \"오후 04:24\",\n"
        		+ "                                \"endTime\": \"오후 06:09\",\n"
        		+ "                                \"contpocCd\": \"01\",\n"
        		+ "                                \"channelProd\": \"20\"\n"
        		+ "                        }\n"
        		+ "                ],\n"
        		+ "                \"musicChannelList\": [\n"
        		+ "                        {\n"
        		+ "                                \"categorySeq\": \"872\",\n"
        		+ "                                \"name\": \"OST\",\n"
        		+ "                                \"type\": \"type\",\n"
        		+ "                                \"imageUrl\": \"채널 이미지\",\n"
        		+ "                                \"numberOfChannels\": \"1\",\n"
        		+ "                                \"categoryChannelInformation\": [\n"
        		+ "                                        {\n"
        		+ "                                                \"categorySeq\": \"11\",\n"
        		+ "                                                \"categoryName\": \"OST\",\n"
        		+ "                                                \"channelNumber\": \"0\",\n"
        		+ "                                                \"channelId\": \"729\",\n"
        		+ "                                                \"name\": \"인기 드라마, 인기 OST\",\n"
        		+ "                                                \"info\": \"국내 TV 드라마 베스트 OST\"\n"
        		+ "                                        }\n"
        		+ "                                ]\n"
        		+ "                        }\n"
        		+ "                ]\n"
        		+ "        }\n"
        		+ "}";

																	
		// The text is first parsed into a tree so that message and response can be read apart.
		// getAsJsonObject fails at once if the top level of the text is not a JSON object, before
		// any mapping starts.
		JsonObject jsonObject = new JsonParser().parse(jsondummy).getAsJsonObject();
		// Mapping into CardsViewData goes through gson, so the key names in the dummy must
		// match the names Gson expects for that class. A renamed key silently leaves the
		// matching field unset instead of failing.
		data = gson.fromJson(jsonObject.get("response").toString(), CardsViewData.class);
		// The top-level message text becomes the result message. If the message key were removed,
		// get would return null and this call would fail with a NullPointerException before
		// anything is delivered.
		data.setResultMsg(jsonObject.get("message").getAsString());
		// The sample's own "code" string is never mapped, so the result code is set here by hand
		// to 0. Anything that reads the result code of the delivered data sees 0, not the text
		// from the sample.
		data.setResultCode(0);
		
		

		// The dummy result goes straight to the request without the isError3 check and without the
		// SessionState ticket update that onResult performs, so serving dummy data never changes
		// the session ticket count.
		request.deliverResult(data);

		// ========================================== 더미 데이터 종료
	}



}
