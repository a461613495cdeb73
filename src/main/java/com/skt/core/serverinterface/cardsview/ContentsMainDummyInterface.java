/*
 * Answers a contents-main feed request either by sending it to a data manager and routing the
 * reply back, or by parsing a built-in JSON reply chosen by category. The request stored by
 * onSuccess is the only state the callbacks share, and every later callback reads its category,
 * command, listener or deliverResult through that field. A server reply first passes the base
 * class's isError test, then either goes to notifyRequestError untouched or is cast to
 * ContentsMainData, written into the session's ticket count and delivered. The built-in reply is
 * parsed with Gson's JsonParser, and its inner response object is mapped onto ContentsMainData.
 */
package com.skt.core.serverinterface.cardsview;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.main.feed.ContentsMainRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.common.EMainCategory;
import com.skt.core.serverinterface.data.main.contents.ContentsMainData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

/**
 * This sequence handles the contents-main request in two ways. The server path dispatches from
 * onSuccess and answers through onResult. onStart instead delivers a fixed JSON response. Both
 * paths end in request.deliverResult. Server errors go through notifyRequestError, and onProgress
 * reports a SERVER_INTERFACE ServiceResult to the request's listener.
 */
public class ContentsMainDummyInterface extends InterfaceSequence {

	/**
	 * This stays null until onSuccess runs. onResult, onProgress and onStart all dereference it,
	 * so each of them needs onSuccess to have run first, or they throw NullPointerException.
	 */
	private ContentsMainRequest request = null;

	/**
	 * Stores the request and, for a non-blocking request only, starts the server call with this
	 * object as the callback target. The field is assigned before the blocking test, so a blocking
	 * request is still kept and the later callbacks have a request to work with even though no
	 * server call is made.
	 */
	@Override
	public void onSuccess(Request<?> req) {
		// Verbose trace on entry. It does not affect the flow.
		Logger.verbose(">> doStart()");

		// The cast throws ClassCastException for any other Request subtype. Because it is
		// evaluated before the assignment, an earlier stored request stays in place when that
		// happens.
		request = (ContentsMainRequest) req;

		// A blocking request stops here. Nothing is sent, so no onResult or onProgress follows
		// from this method for it.
		if (!request.isBlocking()) {
			// Prepared from the request's context immediately before dataManager is used in the
			// next statement, so the manager exists when the request is sent.
			makeInterfaceDataManager(request.getContext());

			// This object is passed as the callback target. Category, sub category, start and count
			// go through unchanged from the request.
			dataManager.requestContentsMain(
					this, request.getCategory(), request.getSubCategory(), request.getStart(), request.getCount());

		}
	}

	/**
	 * Callback for a finished server call. Each call ends in exactly one of two outcomes:
	 * notifyRequestError for an error reply, or deliverResult for a success. It relies on
	 * onSuccess having stored the request. arg1 is only passed on to the base class.
	 */
	@Override
	public void onResult(InterfaceData arg0, int arg1) {
		// Verbose trace on entry to the result callback.
		Logger.verbose(">> onChangeData()");

		// The base class sees both arguments before this method inspects arg0, so its own handling
		// of the reply runs ahead of either outcome below.
		super.onResult(arg0, arg1);

		// Both the result code and the error code of arg0 feed the inherited isError test. A null
		// arg0 throws NullPointerException here, before either outcome is reported to the caller.
		if(isError(arg0.getResultCode(), arg0.getErrorCode())) {
			// The error path hands arg0 over without any cast, so an error reply of any
			// InterfaceData type still reaches the request's error handling, and the session
			// ticket count is left unchanged.
			notifyRequestError(request, arg0);
		} else {

			// The cast happens only after the error test passes. A success reply of another
			// InterfaceData type would throw ClassCastException here, and nothing would be
			// delivered.
			ContentsMainData result = (ContentsMainData)arg0;

			// The session count is written before deliverResult, so anything run during delivery
			// that reads SessionState sees the remaining ticket amount from this reply rather than
			// an older value.
			SessionState.getInstance().setTicketCount(result.getRemainTicketAmt());

			// The typed result goes back through the request itself, which ends the server path
			// for this call.
			request.deliverResult(result);
		}
	}

	/**
	 * Turns a progress callback into an error report for the request's listener. arg1 becomes the
	 * error code text, and the stored request's command marks which call the report belongs to.
	 * When the request has no listener, the method does nothing beyond its trace and building the
	 * ServiceResult.
	 */
	@Override
	public void onProgress(int arg0, int arg1) {
		// Verbose trace on entry to the progress callback.
		Logger.verbose(">> onChangeError()");

		// Built before the listener check, so it is discarded when there is no listener.
		ServiceResult serviceResult = new ServiceResult();

		// Read from the stored request. If onSuccess has not run yet, request is null and this
		// line throws NullPointerException.
		ResultListener response = request.getResponse();
		// Without a listener there is no report, and the progress values are dropped with no other
		// signal.
		if(response != null) {
			// The request's command is stored as the server result, which ties the report to the
			// call that produced it.
			serviceResult.setServerResult(request.getCommand());
			// Marks the report as a server-interface failure, so the listener can tell it apart
			// from other error categories.
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			// The status is the fixed value 1 for every report sent from here, whatever arg0 and
			// arg1 hold.
			serviceResult.setStatusCode(1);
			// arg1 is written as its decimal text. For example, arg1 = 500 gives the code "500",
			// and arg1 = -1 gives "-1".
			serviceResult.setCode(String.valueOf(arg1));
			// The listener's onError is this method's only output. Neither deliverResult nor
			// notifyRequestError is called from here.
			response.onError(serviceResult);
		}
	}

	// Delivers a canned response instead of calling the server.
	@Override
	public void onStart() {
		// Verbose trace on entry to the built-in reply path. The method reads request immediately,
		// so onSuccess must have run first.
		Logger.verbose(">> responseDummyData()");

		// Both branches below assign it, so it is non-null by the time it reaches the parser.
		String dummyData = null;

		// Only COUPON_PRODUCT takes the first payload. Every other category takes the second one,
		// and so does a null category, because == against a null reference simply yields false.
		if(request.getCategory() == EMainCategory.COUPON_PRODUCT) {
			// Coupon payload: remainTicketAmt is "100", the category list has four entries, and
			// there are four offer cards. Each card carries a basicDeal and an additionDeal. Each
			// of those holds a coupon object, and each additionDeal also holds a two-entry mission
			// list. The cards differ in fields such as cardType, beTag, dpType, dealCd,
			// cpnDealType and the coupon price pairs.
			dummyData =  "{\n"
					+ "  \"code\": \"SUC_PROC_0000\",\n"
					+ "  \"message\": \"요청이 정상적으로 처리되었습니다\",\n"
					+ "  \"responseTime\": \"20160831165954+0900\",\n"
					+ "  \"response\": {\n"
					+ "    \"sktYn\": \"N\",\n"
					+ "    \"chargeGroup\": \"1\",\n"
					+ "    \"remainTicketAmt\": \"100\",\n"
					+ "    \"totCnt\": \"100\",\n"
					+ "    \"categoryList\": [\n"
					+ "      {\n"
					+ "        \"categoryId\": \"3\",\n"
					+ "        \"categoryNm\": \"커피/음료\"\n"
					+ "      },\n"
					+ "      {\n"
					+ "        \"categoryId\": \"4\",\n"
					+ "        \"categoryNm\": \"푸드/외식\"\n"
					+ "      },\n"
					+ "      {\n"
					+ "        \"categoryId\": \"5\",\n"
					+ "        \"categoryNm\": \"뷰티/쇼핑\"\n"
					+ "      },\n"
					+ "      {\n"
					+ "        \"categoryId\": \"6\",\n"
					+ "        \"categoryNm\": \"문화/기타\"\n"
					+ "      }\n"
					+ "    ],\n"
					+ "    \"basicOfferList\": [\n"
					+ "      {\n"
					+ "        \"freePassGroupYn\": null,\n"
					+ "        \"categoryId\": \"3\",\n"
					+ "        \"categoryNm\": \"커피/음료\",\n"
					+ "        \"prodCaseCd\": \"DP20301\",\n"
					+ "        \"beId\": \"1\",\n"
					+ "        \"beNm\": \"열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n"
					+ "        \"cardType\": \"DP20601\",\n"
					+ "        \"subTitle\": null,\n"
					+ "        \"pkgNm\": null,\n"
					+ "        \"rewardTkAmt\": null,\n"
					+ "        \"msType\": null,\n"
					+ "        \"thumbImg\": null,\n"
					+ "        \"beTag\": \"DP10301\",\n"
					+ "        \"dpType\": \"DP20101\",\n"
					+ "        \"dpStartDt\": \"2016-08-25 09:00:00\",\n"
					+ "        \"dpEndDt\": \"2016-09-30 11:00:00\",\n"
					+ "        \"personalTags\": [\n"
					+ "          \"US00203\",\n"
					+ "          \"US00604\"\n"
					+ "        ],\n"
					+ "        \"dealCd\": \"DP20201\",\n"
					+ "        \"oneWonYn\": \"Y\",\n"
					+ "        \"optionEndDt\": \"2016-09-30 11:00:00\",\n"
					+ "        \"dealOptionalInfo\": \"50\",\n"
					+ "        \"basicTakenYn\": \"N\",\n"
					+ "        \"cpnDealType\": \"DP10203\",\n"
					+ "        \"beTakenStatusCd\": \"DP20801\",\n"
					+ "        \"useStatusCd\": \"DP21001\",\n"
					+ "        \"paymentStatusCd\": null,\n"
					+ "        \"additionTakenYn\": \"N\",\n"
					+ "        \"isCpnIssued\": \"N\",\n"
					+ "        \"basicDeal\": {\n"
					+ "          \"nonSktUserLimitYn\": \"N\",\n"
					+ "          \"freePassYn\": \"Y\",\n"
					+ "          \"usableTkCnt\": \"10\",\n"
					+ "          \"beCpnOb\": {\n"
					+ "            \"cpnId\": \"3\",\n"
					+ "            \"cpnNm\": \"쿠폰명\",\n"
					+ "            \"cpnEmoticon\": \"카카오 이모티콘 상품번호\",\n"
					+ "            \"cpnRegQty\": \"1000\",\n"
					+ "            \"cpnUseCnt\": \"400\",\n"
					+ "            \"brandNm\": \"브랜드명\",\n"
					+ "            \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "            \"cpnCdType\": \"CP10201\",\n"
					+ "            \"cpnDcPrice\": \"5000\",\n"
					+ "            \"cpnPrice\": \"6000\"\n"
					+ "          }\n"
					+ "        },\n"
					+ "        \"additionDeal\": {\n"
					+ "          \"nonSktUserLimitYn\": \"N\",\n"
					+ "          \"freePassYn\": \"Y\",\n"
					+ "          \"usableTkCnt\": \"10\",\n"
					+ "          \"setRank\": null,\n"
					+ "          \"msStatCd\": \"MS00304\",\n"
					+ "          \"beCpnOb\": {\n"
					+ "            \"cpnId\": \"3\",\n"
					+ "            \"cpnNm\": \"쿠폰명\",\n"
					+ "            \"cpnEmoticon\": \"카카오 이모티콘 상품번호\",\n"
					+ "            \"cpnRegQty\": \"1000\",\n"
					+ "            \"cpnUseCnt\": \"400\",\n"
					+ "            \"brandNm\": \"브랜드명\",\n"
					+ "            \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "            \"cpnCdType\": \"CP10204\",\n"
					+ "            \"cpnDcPrice\": \"0\",\n"
					+ "            \"cpnPrice\": \"3000\"\n"
					+ "          },\n"
					+ "          \"mission\": [\n"
					+ "            {\n"
					+ "              \"msId\": \"1\",\n"
					+ "              \"setRank\": null,\n"
					+ "              \"msNm\": \"친구초대하기\",\n"
					+ "              \"msType\": \"MS00211\",\n"
					+ "              \"msDoneYn\": \"N\",\n"
					+ "              \"oberlapYn\": \"Y\"\n"
					+ "            },\n"
					+ "            {\n"
					+ "              \"msId\": \"2\",\n"
					+ "              \"setRank\": null,\n"
					+ "              \"msNm\": \"앱설치\",\n"
					+ "              \"msType\": \"MS00221\",\n"
					+ "              \"msDoneYn\": \"N\",\n"
					+ "              \"oberlapYn\": \"N\"\n"
					+ "            }\n"
					+ "          ]\n"
					+ "        }\n"
					+ "      },\n"
					+ "      {\n"
					+ "        \"freePassGroupYn\": null,\n"
					+ "        \"categoryId\": \"3\",\n"
					+ "        \"categoryNm\": \"커피/음료\",\n"
					+ "        \"prodCaseCd\": \"DP20301\",\n"
					+ "        \"beId\": \"1\",\n"
					+ "        \"beNm\": \"열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n"
					+ "        \"cardType\": \"DP20602\",\n"
					+ "        \"subTitle\": \"부제목\",\n"
					+ "        \"pkgNm\": null,\n"
					+ "        \"rewardTkAmt\": null,\n"
					+ "        \"msType\": null,\n"
					+ "        \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "        \"beTag\": \"DP10303\",\n"
					+ "        \"dpType\": \"DP20101\",\n"
					+ "        \"dpStartDt\": \"2016-08-25 09:00:00\",\n"
					+ "        \"dpEndDt\": \"2016-09-30 11:00:00\",\n"
					+ "        \"personalTags\": [\n"
					+ "          \"US00203\",\n"
					+ "          \"US00604\"\n"
					+ "        ],\n"
					+ "        \"dealCd\": \"DP20202\",\n"
					+ "        \"oneWonYn\": \"N\",\n"
					+ "        \"optionEndDt\": \"2016-09-30 11:00:00\",\n"
					+ "        \"dealOptionalInfo\": \"20\",\n"
					+ "        \"basicTakenYn\": \"N\",\n"
					+ "        \"cpnDealType\": \"DP10201\",\n"
					+ "        \"beTakenStatusCd\": \"DP20801\",\n"
					+ "        \"useStatusCd\": \"DP21001\",\n"
					+ "        \"paymentStatusCd\": null,\n"
					+ "        \"additionTakenYn\": \"N\",\n"
					+ "        \"isCpnIssued\": \"N\",\n"
					+ "        \"basicDeal\": {\n"
					+ "          \"nonSktUserLimitYn\": \"N\",\n"
					+ "          \"freePassYn\": \"Y\",\n"
					+ "          \"usableTkCnt\": \"10\",\n"
					+ "          \"beCpnOb\": {\n"
					+ "            \"cpnId\": \"3\",\n"
					+ "            \"cpnNm\": \"쿠폰명\",\n"
					+ "            \"cpnEmoticon\": \"카카오 이모티콘 상품번호\",\n"
					+ "            \"cpnRegQty\": \"1000\",\n"
					+ "            \"cpnUseCnt\": \"400\",\n"
					+ "            \"brandNm\": \"브랜드명\",\n"
					+ "            \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "            \"cpnCdType\": \"CP10202\",\n"
					+ "            \"cpnDcPrice\": \"50\",\n"
					+ "            \"cpnPrice\": \"6000\"\n"
					+ "          }\n"
					+ "        },\n"
					+ "        \"additionDeal\": {\n"
					+ "          \"nonSktUserLimitYn\": \"N\",\n"
					+ "          \"freePassYn\": \"Y\",\n"
					+ "          \"usableTkCnt\": \"10\",\n"
					+ "          \"setRank\": null,\n"
					+ "          \"msStatCd\": \"MS00304\",\n"
					+ "          \"beCpnOb\": {\n"
					+ "            \"cpnId\": \"3\",\n"
					+ "            \"cpnNm\": \"쿠폰명\",\n"
					+ "            \"cpnEmoticon\": \"카카오 이모티콘 상품번호\",\n"
					+ "            \"cpnRegQty\": \"1000\",\n"
					+ "            \"cpnUseCnt\": \"400\",\n"
					+ "            \"brandNm\": \"브랜드명\",\n"
					+ "            \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "            \"cpnCdType\": \"CP10204\",\n"
					+ "            \"cpnDcPrice\": \"0\",\n"
					+ "            \"cpnPrice\": \"3000\"\n"
					+ "          },\n"
					+ "          \"mission\": [\n"
					+ "            {\n"
					+ "              \"msId\": \"1\",\n"
					+ "              \"setRank\": null,\n"
					+ "              \"msNm\": \"친구초대하기\",\n"
					+ "              \"msType\": \"MS00211\",\n"
					+ "              \"msDoneYn\": \"N\",\n"
					+ "              \"oberlapYn\": \"Y\"\n"
					+ "            },\n"
					+ "            {\n"
					+ "              \"msId\": \"2\",\n"
					+ "              \"setRank\": null,\n"
					+ "              \"msNm\": \"앱설치\",\n"
					+ "              \"msType\": \"MS00221\",\n"
					+ "              \"msDoneYn\": \"N\",\n"
					+ "              \"oberlapYn\": \"N\"\n"
					+ "            }\n"
					+ "          ]\n"
					+ "        }\n"
					+ "      },\n"
					+ "      {\n"
					+ "        \"freePassGroupYn\": null,\n"
					+ "        \"categoryId\": \"3\",\n"
					+ "        \"categoryNm\": \"커피/음료\",\n"
					+ "        \"prodCaseCd\": \"DP20301\",\n"
					+ "        \"beId\": \"1\",\n"
					+ "        \"beNm\": \"열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n"
					+ "        \"cardType\": \"DP20603\",\n"
					+ "        \"subTitle\": \"부제목\",\n"
					+ "        \"pkgNm\": null,\n"
					+ "        \"rewardTkAmt\": null,\n"
					+ "        \"msType\": null,\n"
					+ "        \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "        \"beTag\": \"DP10304\",\n"
					+ "        \"dpType\": \"DP20102\",\n"
					+ "        \"dpStartDt\": \"2016-08-25 09:00:00\",\n"
					+ "        \"dpEndDt\": \"2016-09-30 11:00:00\",\n"
					+ "        \"personalTags\": [\n"
					+ "          \"US00203\",\n"
					+ "          \"US00604\"\n"
					+ "        ],\n"
					+ "        \"dealCd\": \"DP20203\",\n"
					+ "        \"oneWonYn\": \"Y\",\n"
					+ "        \"optionEndDt\": \"2016-09-30 11:00:00\",\n"
					+ "        \"dealOptionalInfo\": null,\n"
					+ "        \"basicTakenYn\": \"N\",\n"
					+ "        \"cpnDealType\": \"DP10202\",\n"
					+ "        \"beTakenStatusCd\": \"DP20801\",\n"
					+ "        \"useStatusCd\": \"DP21001\",\n"
					+ "        \"paymentStatusCd\": null,\n"
					+ "        \"additionTakenYn\": \"N\",\n"
					+ "        \"isCpnIssued\": \"N\",\n"
					+ "        \"basicDeal\": {\n"
					+ "          \"nonSktUserLimitYn\": \"N\",\n"
					+ "          \"freePassYn\": \"Y\",\n"
					+ "          \"usableTkCnt\": \"10\",\n"
					+ "          \"beCpnOb\": {\n"
					+ "            \"cpnId\": \"3\",\n"
					+ "            \"cpnNm\": \"쿠폰명\",\n"
					+ "            \"cpnEmoticon\": \"카카오 이모티콘 상품번호\",\n"
					+ "            \"cpnRegQty\": \"1000\",\n"
					+ "            \"cpnUseCnt\": \"400\",\n"
					+ "            \"brandNm\": \"브랜드명\",\n"
					+ "            \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "            \"cpnCdType\": \"CP10203\",\n"
					+ "            \"cpnDcPrice\": \"7000\",\n"
					+ "            \"cpnPrice\": \"8000\"\n"
					+ "          }\n"
					+ "        },\n"
					+ "        \"additionDeal\": {\n"
					+ "          \"nonSktUserLimitYn\": \"N\",\n"
					+ "          \"freePassYn\": \"Y\",\n"
					+ "          \"usableTkCnt\": \"10\",\n"
					+ "          \"setRank\": null,\n"
					+ "          \"msStatCd\": \"MS00304\",\n"
					+ "          \"beCpnOb\": {\n"
					+ "            \"cpnId\": \"3\",\n"
					+ "            \"cpnNm\": \"쿠폰명\",\n"
					+ "            \"cpnEmoticon\": \"카카오 이모티콘 상품번호\",\n"
					+ "            \"cpnRegQty\": \"1000\",\n"
					+ "            \"cpnUseCnt\": \"400\",\n"
					+ "            \"brandNm\": \"브랜드명\",\n"
					+ "            \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "            \"cpnCdType\": \"CP10204\",\n"
					+ "            \"cpnDcPrice\": \"0\",\n"
					+ "            \"cpnPrice\": \"3000\"\n"
					+ "          },\n"
					+ "          \"mission\": [\n"
					+ "            {\n"
					+ "              \"msId\": \"1\",\n"
					+ "              \"setRank\": null,\n"
					+ "              \"msNm\": \"친구초대하기\",\n"
					+ "              \"msType\": \"MS00211\",\n"
					+ "              \"msDoneYn\": \"N\",\n"
					+ "              \"oberlapYn\": \"Y\"\n"
					+ "            },\n"
					+ "            {\n"
					+ "              \"msId\": \"2\",\n"
					+ "              \"setRank\": null,\n"
					+ "              \"msNm\": \"앱설치\",\n"
					+ "              \"msType\": \"MS00221\",\n"
					+ "              \"msDoneYn\": \"N\",\n"
					+ "              \"oberlapYn\": \"N\"\n"
					+ "            }\n"
					+ "          ]\n"
					+ "        }\n"
					+ "      },\n"
					+ "      {\n"
					+ "        \"freePassGroupYn\": null,\n"
					+ "        \"categoryId\": \"3\",\n"
					+ "        \"categoryNm\": \"커피/음료\",\n"
					+ "        \"prodCaseCd\": \"DP20301\",\n"
					+ "        \"beId\": \"1\",\n"
					+ "        \"beNm\": \"열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n"
					+ "        \"cardType\": \"DP20604\",\n"
					+ "        \"subTitle\": \"부제목\",\n"
					+ "        \"pkgNm\": \"com.skt.tlife\",\n"
					+ "        \"rewardTkAmt\": null,\n"
					+ "        \"msType\": null,\n"
					+ "        \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "        \"beTag\": \"DP10311\",\n"
					+ "        \"dpType\": \"DP20103\",\n"
					+ "        \"dpStartDt\": \"2016-08-25 09:00:00\",\n"
					+ "        \"dpEndDt\": \"2016-09-30 11:00:00\",\n"
					+ "        \"personalTags\": [\n"
					+ "          \"US00203\",\n"
					+ "          \"US00604\"\n"
					+ "        ],\n"
					+ "        \"dealCd\": \"DP20204\",\n"
					+ "        \"oneWonYn\": \"Y\",\n"
					+ "        \"optionEndDt\": \"2016-09-30 11:00:00\",\n"
					+ "        \"dealOptionalInfo\": null,\n"
					+ "        \"basicTakenYn\": \"N\",\n"
					+ "        \"cpnDealType\": \"DP10203\",\n"
					+ "        \"beTakenStatusCd\": \"DP20801\",\n"
					+ "        \"useStatusCd\": \"DP21001\",\n"
					+ "        \"paymentStatusCd\": null,\n"
					+ "        \"additionTakenYn\": \"N\",\n"
					+ "        \"isCpnIssued\": \"N\",\n"
					+ "        \"basicDeal\": {\n"
					+ "          \"nonSktUserLimitYn\": \"N\",\n"
					+ "          \"freePassYn\": \"Y\",\n"
					+ "          \"usableTkCnt\": \"10\",\n"
					+ "          \"beCpnOb\": {\n"
					+ "            \"cpnId\": \"3\",\n"
					+ "            \"cpnNm\": \"쿠폰명\",\n"
					+ "            \"cpnEmoticon\": \"카카오 이모티콘 상품번호\",\n"
					+ "            \"cpnRegQty\": \"1000\",\n"
					+ "            \"cpnUseCnt\": \"400\",\n"
					+ "            \"brandNm\": \"브랜드명\",\n"
					+ "            \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "            \"cpnCdType\": \"CP10204\",\n"
					+ "            \"cpnDcPrice\": \"0\",\n"
					+ "            \"cpnPrice\": \"3000\"\n"
					+ "          }\n"
					+ "        },\n"
					+ "        \"additionDeal\": {\n"
					+ "          \"nonSktUserLimitYn\": \"N\",\n"
					+ "          \"freePassYn\": \"Y\",\n"
					+ "          \"usableTkCnt\": \"10\",\n"
					+ "          \"setRank\": null,\n"
					+ "          \"msStatCd\": \"MS00304\",\n"
					+ "          \"beCpnOb\": {\n"
					+ "            \"cpnId\": \"3\",\n"
					+ "            \"cpnNm\": \"쿠폰명\",\n"
					+ "            \"cpnEmoticon\": \"카카오 이모티콘 상품번호\",\n"
					+ "            \"cpnRegQty\": \"1000\",\n"
					+ "            \"cpnUseCnt\": \"400\",\n"
					+ "            \"brandNm\": \"브랜드명\",\n"
					+ "            \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n"
					+ "            \"cpnCdType\": \"CP10204\",\n"
					+ "            \"cpnDcPrice\": \"0\",\n"
					+ "            \"cpnPrice\": \"3000\"\n"
					+ "          },\n"
					+ "          \"mission\": [\n"
					+ "            {\n"
					+ "              \"msId\": \"1\",\n"
					+ "              \"setRank\": null,\n"
					+ "              \"msNm\": \"친구초대하기\",\n"
					+ "              \"msType\": \"MS00211\",\n"
					+ "              \"msDoneYn\": \"N\",\n"
					+ "              \"oberlapYn\": \"Y\"\n"
					+ "            },\n"
					+ "            {\n"
					+ "              \"msId\": \"2\",\n"
					+ "              \"setRank\": null,\n"
					+ "              \"msNm\": \"앱설치\",\n"
					+ "              \"msType\": \"MS00221\",\n"
					+ "              \"msDoneYn\": \"N\",\n"
					+ "              \"oberlapYn\": \"N\"\n"
					+ "            }\n"
					+ "          ]\n"
					+ "        }\n"
					+ "      }\n"
					+ "    ]\n"
					+ "  }\n"
					+ "}";
		} else {
			// Payload for every other category: remainTicketAmt is null and the category list has
			// ten entries. Its single offer has a null basicDeal and an additionDeal whose coupon
			// object is null but whose multiMediaOb is filled. It also carries one tvChannelList
			// entry and one musicChannelList entry, so only this branch supplies those keys to the
			// mapping below.
			dummyData =  "{\n" +
					"        \"code\": \"SUC_PROC_0000\",\n" +
					"        \"message\": \"요청이 정상적으로 처리되었습니다\",\n" +
					"        \"responseTime\": \"20160831165954+0900\",\n" +
					"        \"response\": {\n" +
					"                \"sktYn\": \"N\",\n" +
					"                \"chargeGroup\": \"1\",\n" +
					"                \"remainTicketAmt\": null,\n" +
					"                \"totCnt\": \"100\",\n" +
					"                \"categoryList\": [\n" +
					"                        {\n" +
					"                                \"categoryId\": \"A\",\n" +
					"                                \"categoryNm\": \"전체\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"16\",\n" +
					"                                \"categoryNm\": \"이북\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"14\",\n" +
					"                                \"categoryNm\": \"코믹\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"13\",\n" +
					"                                \"categoryNm\": \"웹툰\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"15\",\n" +
					"                                \"categoryNm\": \"웹소설\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"20\",\n" +
					"                                \"categoryNm\": \"VOD\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"21\",\n" +
					"                                \"categoryNm\": \"실시간TV\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"17\",\n" +
					"                                \"categoryNm\": \"뮤직\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"18\",\n" +
					"                                \"categoryNm\": \"이모티콘\"\n" +
					"                        },\n" +
					"                        {\n" +
					"                                \"categoryId\": \"19\",\n" +
					"                                \"categoryNm\": \"추천앱\"\n" +
					"                        }\n" +
					"                ],\n" +
					"                \"basicOfferList\": [\n" +
					"                        {\n" +
					"                                \"freePassGroupYn\": null,\n" +
					"                                \"categoryId\": \"14\",\n" +
					"                                \"categoryNm\": \"코믹\",\n" +
					"                                \"prodCaseCd\": null,\n" +
					"                                \"upCateoryId\": \"2\",\n" +
					"                                \"beId\": \"2\",\n" +
					"                                \"beNm\": \"열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n" +
					"                                \"cardType\": \"DP20601\",\n" +
					"                                \"subTitle\": null,\n" +
					"                                \"pkgNm\": null,\n" +
					"                                \"rewardTkAmt\": null,\n" +
					"                                \"msType\": null,\n" +
					"                                \"thumbImg\": null,\n" +
					"                                \"beTag\": \"DP10301\",\n" +
					"                                \"dpType\": \"DP20101\",\n" +
					"                                \"dpStartDt\": \"2016-08-25 09:00:00\",\n" +
					"                                \"dpEndDt\": \"2016-09-30 11:00:00\",\n" +
					"                                \"personalTags\": [\n" +
					"                                        \"US00203\",\n" +
					"                                        \"US00604\"\n" +
					"                                ],\n" +
					"                                \"dealCd\": \"DP20203\",\n" +
					"                                \"oneWonYn\": \"Y\",\n" +
					"                                \"optionEndDt\": \"2016-09-30 11:00:00\",\n" +
					"                                \"dealOptionalInfo\": null,\n" +
					"                                \"beTakenYn\": \"N\",\n" +
					"                                \"basicTakenYn\": \"N\",\n" +
					"                                \"cpnDealType\": \"DP10203\",\n" +
					"                                \"beTakenStatusCd\": \"DP20801\",\n" +
					"                                \"useStatusCd\": \"DP21001\",\n" +
					"                                \"paymentStatusCd\": null,\n" +
					"                                \"additionTakenYn\": \"N\",\n" +
					"                                \"isCpnIssued\": null,\n" +
					"                                \"basicDeal\": null,\n" +
					"                                \"additionDeal\": {\n" +
					"                                        \"nonSktUserLimitYn\": \"N\",\n" +
					"                                        \"freePassYn\": \"Y\",\n" +
					"                                        \"usableTkCnt\": \"10\",\n" +
					"                                        \"setRank\": null,\n" +
					"                                        \"msStatCd\": \"MS00304\",\n" +
					"                                        \"beCpnOb\": null,\n" +
					"                                        \"multiMediaOb\": {\n" +
					"                                                \"contentId\": \"1\",\n" +
					"                                                \"contentNm\": \"열혈강호\",\n" +
					"                                                \"thumImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
					"                                                \"finYn\": \"N\",\n" +
					"                                                \"ageLimit\": \"19\",\n" +
					"                                                \"mCategoryNm\": \"도서/무협\",\n" +
					"                                                \"downYn\": \"N\",\n" +
					"                                                \"serialId\": null,\n" +
					"                                                \"beTotCnt\": null,\n" +
					"                                                \"beUseCnt\": null,\n" +
					"                                                \"serialYn\": \"N\"\n" +
					"                                        },\n" +
					"                                        \"mission\": [\n" +
					"                                                {\n" +
					"                                                        \"msId\": \"1\",\n" +
					"                                                        \"setRank\": null,\n" +
					"                                                        \"msNm\": \"친구초대하기\",\n" +
					"                                                        \"msType\": \"MS00211\",\n" +
					"                                                        \"msDoneYn\": \"N\",\n" +
					"                                                        \"oberlapYn\": \"Y\"\n" +
					"                                                },\n" +
					"                                                {\n" +
					"                                                        \"msId\": \"2\",\n" +
					"                                                        \"setRank\": null,\n" +
					"                                                        \"msNm\": \"앱설치\",\n" +
					"                                                        \"msType\": \"MS00221\",\n" +
					"                                                        \"msDoneYn\": \"N\",\n" +
					"                                                        \"oberlapYn\": \"N\"\n" +
					"                                                }\n" +
					"                                        ]\n" +
					"                                }\n" +
					"                        }\n" +
					"                ],\n" +
					"                \"tvChannelList\": [\n" +
					"                        {\n" +
					"                                \"channelId\": \"872\",\n" +
					"                                \"channelNm\": \"tvn\",\n" +
					"                                \"channelImgUrl\": \"채널 이미지\",\n" +
					"                                \"stillImgUrl\": \"스틸컷 이미지\",\n" +
					"                                \"programId\": \"1553\",\n" +
					"                                \"programNm\": \"프로그램명\",\n" +
					"                                \"startTime\": \"오후 04:24\",\n" +
					"                                \"endTime\": \"오후 06:09\",\n" +
					"                                \"contpocCd\": \"01\",\n" +
					"                                \"channelProd\": \"20\"\n" +
					"                        }\n" +
					"                ],\n" +
					"                \"musicChannelList\": [\n" +
					"                        {\n" +
					"                                \"categorySeq\": \"872\",\n" +
					"                                \"name\": \"OST\",\n" +
					"                                \"type\": \"type\",\n" +
					"                                \"imageUrl\": \"채널 이미지\",\n" +
					"                                \"numberOfChannels\": \"1\",\n" +
					"                                \"categoryChannelInformation\": [\n" +
					"                                        {\n" +
					"                                                \"categorySeq\": \"11\",\n" +
					"                                                \"categoryName\": \"OST\",\n" +
					"                                                \"channelNumber\": \"0\",\n" +
					"                                                \"channelId\": \"729\",\n" +
					"                                                \"name\": \"인기 드라마, 인기 OST\",\n" +
					"                                                \"info\": \"국내 TV 드라마 베스트 OST\"\n" +
					"                                        }\n" +
					"                                ]\n" +
					"                        }\n" +
					"                ]\n" +
					"        }\n" +
					"}";
		}

		// Called before gson is used below, so the mapping to ContentsMainData depends on it
		// having run in this method.
		initGson();

		ContentsMainData result = new ContentsMainData();
		// JsonParser yields a generic tree. That lets the envelope fields be read separately from
		// the inner response object, which is the only part mapped to the data class.
		JsonParser parser = new JsonParser();

		// The envelope must be a JSON object. Malformed text makes parse throw
		// JsonSyntaxException, and a non-object root makes getAsJsonObject throw
		// IllegalStateException.
		JsonObject response = parser.parse(dummyData).getAsJsonObject();

		// Only the inner "response" object is serialised back to text and mapped onto
		// ContentsMainData, so the envelope keys do not reach the data class. Gson skips JSON keys
		// that have no matching field and leaves unmatched fields at their initial values. If
		// "response" were absent, get would return null and toString would throw
		// NullPointerException.
		result = gson.fromJson(response.get("response").toString(), ContentsMainData.class);

		// The envelope's message becomes the result message. The envelope's code and responseTime
		// are not read anywhere in this method.
		result.setResultMsg(response.get("message").getAsString());
		// The result code is the constant 0 rather than a value derived from the envelope's code
		// field, so both payloads are reported with the same result code.
		result.setResultCode(0);

		// Unlike onResult, this path skips isError3 and never calls SessionState.setTicketCount,
		// so the remainTicketAmt in the canned data ("100" for coupons, null otherwise) never
		// reaches the session. The listener gets the parsed object directly.
		request.deliverResult(result);
	}
}
