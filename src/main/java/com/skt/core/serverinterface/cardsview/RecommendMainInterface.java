/*
 * Fetches the recommendation list data for one request and hands it back to that request, or
 * reports an error. onSuccess keeps the incoming RecommendListRequest. For a non-blocking request
 * it creates the data manager and asks it for the request's page, passing this object as the
 * listener. onResult then picks one of two paths: it reports an error through notifyRequestError,
 * or it stores the remaining ticket amount in SessionState and delivers the RecommendMainData to
 * the request. onProgress turns an error code into a ServiceResult for the request's response
 * listener, if it has one. onStart does not contact the data manager; it builds the result from an
 * embedded JSON text and delivers it as a success.
 */
package com.skt.core.serverinterface.cardsview;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.command.main.feed.RecommendListRequest;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.main.home.RecommendMainData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

/**
 * 추천 메인 데이터 수신 클래스
 */
public class RecommendMainInterface extends InterfaceSequence {

	/**
	 * Stays null until onSuccess stores the incoming request. onStart, onResult and onProgress
	 * all use it without a null check, so none of them may run before onSuccess has stored a
	 * RecommendListRequest here.
	 */
	private RecommendListRequest request = null;

	/** 고정된 더미 응답 데이터를 파싱하여 요청에 전달한다. */
	@Override
	public void onStart() {

		// Logs a fixed tag, then builds the whole result in memory. No call goes to the data
		// manager here, and the method never reads the stored request's page or blocking flag.
		// Every request that reaches this method therefore receives the same content, whatever
		// page it asked for.
		Logger.verbose(">> responseDummyData()");
		/** Gson 기능 초기화 */
		initGson();

		RecommendMainData interfaceData = new RecommendMainData();

		// The text has the shape of a full reply envelope: top-level code, message and
		// responseTime, with the payload under response. Inside response are scalar fields such as
		// sktYn, chargeGroup, remainTicketAmt and totCnt. It also holds a timeOfferList of two
		// theme entries, each a themeVo plus a benefitList of two benefits, and a basicOfferList
		// of five cards. Many values are JSON null: the second theme's themeVo has every field
		// null, and several benefits have basicDeal null. The last three basicOfferList cards use
		// other cardType values and leave all deal fields null, so code reading the mapped objects
		// must cope with absent nested parts.
		String testData = "{\n" +
				"        \"code\": \"SUC_PROC_0000\",\n" +
				"        \"message\": \"요청이 정상적으로 처리되었습니다\",\n" +
				"        \"responseTime\": \"20160831135528+0900\",\n" +
				"        \"response\": {\n" +
				"                \"sktYn\": \"N\",\n" +
				"                \"chargeGroup\": \"1\",\n" +
				"                \"remainTicketAmt\": \"100\",\n" +
				"                \"msLatestTime\": \"2016-08-26 13:00:00\",\n" +
				"                \"appLatestTime\": \"2016-08-25 14:00:00\",\n" +
				"                \"eventLatestTime\": \"2016-08-26 09:00:00\",\n" +
				"                \"visitMsId\": \"1\",\n" +
				"                \"totCnt\": \"100\",\n" +
				"                \"timeOfferList\": [\n" +
				"                        {\n" +
				"                                \"themeVo\": {\n" +
				"                                        \"themeId\": \"2\",\n" +
				"                                        \"themeNm\": \"점심 12시 공복 챙길 시간\",\n" +
				"                                        \"bgImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                        \"themeDpStartTime\": \"2016-08-25 12:00:00\",\n" +
				"                                        \"themeDpEndTime\": \"2016-09-25 14:00:00\"\n" +
				"                                },\n" +
				"                                \"benefitList\": [\n" +
				"                                        {\n" +
				"                                                \"categoryId\": \"3\",\n" +
				"                                                \"categoryNm\": \"커피/음료\",\n" +
				"                                                \"upCateoryId\": \"1\",\n" +
				"                                                \"beId\": \"1\",\n" +
				"                                                \"beNm\": \"12345 50명 선착순으로 뷰티링크 1회 무료 이용권이 대박 할인!\",\n" +
				"                                                \"cardType\": \"DP20601\",\n" +
				"                                                \"subTitle\": null,\n" +
				"                                                \"pkgNm\": null,\n" +
				"                                                \"rewardTkAmt\": null,\n" +
				"                                                \"msType\": null,\n" +
				"                                                \"thumbImg\": null,\n" +
				"                                                \"beTag\": \"DP10301\",\n" +
				"                                                \"dpType\": \"DP20101\",\n" +
				"                                                \"dpStartDt\": \"2016-08-25 09:00:00\",\n" +
				"                                                \"dpEndDt\": \"2016-09-25 11:00:00\",\n" +
				"                                                \"personalTags\": [\n" +
				"                                                        \"US00203\",\n" +
				"                                                        \"US00604\"\n" +
				"                                                ],\n" +
				"                                                \"dealCd\": \"DP20202\",\n" +
				"                                                \"oneWonYn\": \"Y\",\n" +
				"                                                \"optionEndDt\": \"2016-09-25 11:00:00\",\n" +
				"                                                \"dealOptionalInfo\": \"47\",\n" +
				"                                                \"beTakenYn\": \"N\",\n" +
				"                                                \"basicTakenYn\": \"N\",\n" +
				"                                                \"cpnDealType\": \"DP10201\",\n" +
				"                                                \"beTakenStatusCd\": \"DP20801\",\n" +
				"                                                \"useStatusCd\": \"DP21001\",\n" +
				"                                                \"paymentStatusCd\": null,\n" +
				"                                                \"additionTakenYn\": \"N\",\n" +
				"                                                \"isCpnIssued\": \"N\",\n" +
				"                                                \"basicDeal\": {\n" +
				"                                                        \"nonSktUserLimitYn\": \"N\",\n" +
				"                                                        \"freePassYn\": \"N\",\n" +
				"                                                        \"useableTkCnt\": \"30\",\n" +
				"                                                        \"setRank\": null,\n" +
				"                                                        \"msStatCd\": null,\n" +
				"                                                        \"beCpnOb\": {\n" +
				"                                                                \"cpnId\": \"1\",\n" +
				"                                                                \"cpnNm\": \"무제한으로 뷰티링크 무료 이용권 대박 할인\",\n" +
				"                                                                \"cpnEmoticon\": null,\n" +
				"                                                                \"cpnRegQty\": \"100000\",\n" +
				"                                                                \"cpnUseCnt\": \"900\",\n" +
				"                                                                \"brandNm\": \"뷰티링크\",\n" +
				"                                                                \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                                                \"cpnCdType\": \"CP10202\",\n" +
				"                                                                \"cpnDcPrice\": \"20\",\n" +
				"                                                                \"cpnPrice\": \"10000\"\n" +
				"                                                        },\n" +
				"                                                        \"multiMediaOb\": null,\n" +
				"                                                        \"mission\": null\n" +
				"                                                },\n" +
				"                                                \"additionDeal\": {\n" +
				"                                                        \"nonSktUserLimitYn\": \"N\",\n" +
				"                                                        \"freePassYn\": \"N\",\n" +
				"                                                        \"usableTkCnt\": \"10\",\n" +
				"                                                        \"setRank\": null,\n" +
				"                                                        \"msStatCd\": \"MS00304\",\n" +
				"                                                        \"beCpnOb\": {\n" +
				"                                                                \"cpnId\": \"2\",\n" +
				"                                                                \"cpnNm\": \"무제한으로 뷰티링크 무료 이용권 대박 할인\",\n" +
				"                                                                \"cpnEmoticon\": null,\n" +
				"                                                                \"cpnRegQty\": \"100000\",\n" +
				"                                                                \"cpnUseCnt\": \"60000\",\n" +
				"                                                                \"brandNm\": \"뷰티링크\",\n" +
				"                                                                \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                                                \"cpnCdType\": \"CP10202\",\n" +
				"                                                                \"cpnDcPrice\": \"30\",\n" +
				"                                                                \"cpnPrice\": \"10000\"\n" +
				"                                                        },\n" +
				"                                                        \"multiMediaOb\": null,\n" +
				"                                                        \"mission\": [\n" +
				"                                                                {\n" +
				"                                                                        \"msId\": \"1\",\n" +
				"                                                                        \"setRank\": null,\n" +
				"                                                                        \"msNm\": \"친구초대하기\",\n" +
				"                                                                        \"msType\": \"MS00211\",\n" +
				"                                                                        \"msDoneYn\": \"N\",\n" +
				"                                                                        \"oberlapYn\": \"Y\"\n" +
				"                                                                },\n" +
				"                                                                {\n" +
				"                                                                        \"msId\": \"2\",\n" +
				"                                                                        \"setRank\": null,\n" +
				"                                                                        \"msNm\": \"앱설치\",\n" +
				"                                                                        \"msType\": \"MS00221\",\n" +
				"                                                                        \"msDoneYn\": \"N\",\n" +
				"                                                                        \"oberlapYn\": \"N\"\n" +
				"                                                                }\n" +
				"                                                        ]\n" +
				"                                                }\n" +
				"                                        },\n" +
				"                                        {\n" +
				"                                                \"categoryId\": \"17\",\n" +
				"                                                \"categoryNm\": \"뮤직\",\n" +
				"                                                \"upCateoryId\": \"2\",\n" +
				"                                                \"beId\": \"2\",\n" +
				"                                                \"beNm\": \"뮤직 가능 열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n" +
				"                                                \"cardType\": \"DP20601\",\n" +
				"                                                \"subTitle\": null,\n" +
				"                                                \"pkgNm\": null,\n" +
				"                                                \"rewardTkAmt\": null,\n" +
				"                                                \"msType\": null,\n" +
				"                                                \"thumbImg\": null,\n" +
				"                                                \"beTag\": \"DP10301\",\n" +
				"                                                \"dpType\": \"DP20101\",\n" +
				"                                                \"dpStartDt\": \"2016-08-25 09:00:00\",\n" +
				"                                                \"dpEndDt\": \"2016-09-30 11:00:00\",\n" +
				"                                                \"personalTags\": [\n" +
				"                                                        \"US00203\",\n" +
				"                                                        \"US00604\"\n" +
				"                                                ],\n" +
				"                                                \"dealCd\": \"DP20203\",\n" +
				"                                                \"oneWonYn\": \"Y\",\n" +
				"                                                \"optionEndDt\": \"2016-09-30 11:00:00\",\n" +
				"                                                \"dealOptionalInfo\": null,\n" +
				"                                                \"beTakenYn\": \"N\",\n" +
				"                                                \"basicTakenYn\": \"N\",\n" +
				"                                                \"cpnDealType\": \"DP10202\",\n" +
				"                                                \"beTakenStatusCd\": \"DP20801\",\n" +
				"                                                \"useStatusCd\": \"DP21001\",\n" +
				"                                                \"paymentStatusCd\": null,\n" +
				"                                                \"additionTakenYn\": \"N\",\n" +
				"                                                \"isCpnIssued\": null,\n" +
				"                                                \"basicDeal\": null,\n" +
				"                                                \"additionDeal\": {\n" +
				"                                                        \"nonSktUserLimitYn\": \"N\",\n" +
				"                                                        \"freePassYn\": \"Y\",\n" +
				"                                                        \"usableTkCnt\": \"10\",\n" +
				"                                                        \"setRank\": null,\n" +
				"                                                        \"msStatCd\": \"MS00304\",\n" +
				"                                                        \"beCpnOb\": null,\n" +
				"                \"multiMediaOb\": {\n" +
				"                    \"contentId\": \"M013456789\",\n" +
				"                    \"contentNm\": \"뮤직 멀티미디어타이틀\",\n" +
				"                    \"thumImg\": \"뮤직 멀티미디어썸네일이미지\",\n" +
				"                    \"finYn\": \"N\",\n" +
				"                    \"time\": \"10\",\n" +
				"                    \"finTime\": \"50\",\n" +
				"                    \"adultYn\": \"Y\",\n" +
				"                    \"author\": \"홍길동\",\n" +
				"                    \"publisher\": \"출판사\",\n" +
				"                    \"mCategoryNm\": \"카테고리\",\n" +
				"                    \"about\": \"책소개\",\n" +
				"                    \"serviceEnDt\": \"57\",\n" +
				"                    \"downYn\": \"N\",\n" +
				"                    \"beTotCnt\": \"50\",\n" +
				"                    \"beUseCnt\": \"40\",\n" +
				"                    \"seriesYn\": \"N\",\n" +
				"                    \"seriesWeek\": \"목\",\n" +
				"                    \"totCnt\": \"70\",\n" +
				"                    \"totPage\": \"5\",\n" +
				"                    \"pageNo\": \"2\",\n" +
				"                    \"beConList\": [\n" +
				"                        {\n" +
				"                            \"contentSeq\": \"1\",\n" +
				"                            \"contentId\": \"CID1234567\",\n" +
				"                            \"contentNm\": \"콘텐츠 명\",\n" +
				"                            \"thumImg\": \"콘텐츠 썸네일\",\n" +
				"                            \"time\": \"5\",\n" +
				"                            \"adultYn\": \"Y\",\n" +
				"                            \"downYn\": \"N\",\n" +
				"                            \"serviceUseDt\": \"2016-09-30 00:00:\",\n" +
				"                            \"valadDt\": \"55\",\n" +
				"                            \"upContentId\": \"UD123456\"\n" +
				"                        }\n" +
				"                    ]\n" +
				"            },\n" +
				"                                                        \"mission\": [\n" +
				"                                                                {\n" +
				"                                                                        \"msId\": \"1\",\n" +
				"                                                                        \"setRank\": null,\n" +
				"                                                                        \"msNm\": \"친구초대하기\",\n" +
				"                                                                        \"msType\": \"MS00211\",\n" +
				"                                                                        \"msDoneYn\": \"N\",\n" +
				"                                                                        \"oberlapYn\": \"Y\"\n" +
				"                                                                },\n" +
				"                                                                {\n" +
				"                                                                        \"msId\": \"2\",\n" +
				"                                                                        \"setRank\": null,\n" +
				"                                                                        \"msNm\": \"앱설치\",\n" +
				"                                                                        \"msType\": \"MS00221\",\n" +
				"                                                                        \"msDoneYn\": \"N\",\n" +
				"                                                                        \"oberlapYn\": \"N\"\n" +
				"                                                                }\n" +
				"                                                        ]\n" +
				"                                                }\n" +
				"                                        }\n" +
				"                                ]\n" +
				"                        },\n" +
				"                        {\n" +
				"                                \"themeVo\": {\n" +
				"                                        \"themeId\": null,\n" +
				"                                        \"themeNm\": null,\n" +
				"                                        \"bgImg\": null,\n" +
				"                                        \"themeDpStartTime\": null,\n" +
				"                                        \"themeDpEndTime\": null\n" +
				"                                },\n" +
				"                                \"benefitList\": [\n" +
				"                                        {\n" +
				"                                                \"categoryId\": \"3\",\n" +
				"                                                \"categoryNm\": \"커피/음료\",\n" +
				"                                                \"upCateoryId\": \"1\",\n" +
				"                                                \"beId\": \"1\",\n" +
				"                                                \"beNm\": \"Recomm2 50명 선착순으로 뷰티링크 1회 무료 이용권이 대박 할인!\",\n" +
				"                                                \"cardType\": \"DP20601\",\n" +
				"                                                \"subTitle\": null,\n" +
				"                                                \"pkgNm\": null,\n" +
				"                                                \"rewardTkAmt\": null,\n" +
				"                                                \"msType\": null,\n" +
				"                                                \"thumbImg\": null,\n" +
				"                                                \"beTag\": \"DP10301\",\n" +
				"                                                \"dpType\": \"DP20101\",\n" +
				"                                                \"dpStartDt\": \"2016-08-25 09:00:00\",\n" +
				"                                                \"dpEndDt\": \"2016-09-25 11:00:00\",\n" +
				"                                                \"personalTags\": [\n" +
				"                                                        \"US00203\",\n" +
				"                                                        \"US00604\"\n" +
				"                                                ],\n" +
				"                                                \"dealCd\": \"DP20201\",\n" +
				"                                                \"oneWonYn\": \"Y\",\n" +
				"                                                \"optionEndDt\": \"2016-09-25 11:00:00\",\n" +
				"                                                \"dealOptionalInfo\": \"47\",\n" +
				"                                                \"beTakenYn\": \"N\",\n" +
				"                                                \"basicTakenYn\": \"N\",\n" +
				"                                                \"cpnDealType\": \"DP10201\",\n" +
				"                                                \"beTakenStatusCd\": \"DP20801\",\n" +
				"                                                \"useStatusCd\": \"DP21001\",\n" +
				"                                                \"paymentStatusCd\": null,\n" +
				"                                                \"additionTakenYn\": \"N\",\n" +
				"                                                \"isCpnIssued\": \"N\",\n" +
				"                                                \"basicDeal\": {\n" +
				"                                                        \"nonSktUserLimitYn\": \"N\",\n" +
				"                                                        \"freePassYn\": \"N\",\n" +
				"                                                        \"usableTkCnt\": \"0\",\n" +
				"                                                        \"setRank\": null,\n" +
				"                                                        \"msStatCd\": null,\n" +
				"                                                        \"beCpnOb\": {\n" +
				"                                                                \"cpnId\": \"1\",\n" +
				"                                                                \"cpnNm\": \"무제한으로 뷰티링크 무료 이용권 대박 할인\",\n" +
				"                                                                \"cpnEmoticon\": null,\n" +
				"                                                                \"cpnRegQty\": \"100000\",\n" +
				"                                                                \"cpnUseCnt\": \"80000\",\n" +
				"                                                                \"brandNm\": \"뷰티링크\",\n" +
				"                                                                \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                                                \"cpnCdType\": \"CP10202\",\n" +
				"                                                                \"cpnDcPrice\": \"20\",\n" +
				"                                                                \"cpnPrice\": \"10000\"\n" +
				"                                                        },\n" +
				"                                                        \"multiMediaOb\": null,\n" +
				"                                                        \"mission\": null\n" +
				"                                                },\n" +
				"                                                \"additionDeal\": {\n" +
				"                                                        \"nonSktUserLimitYn\": \"N\",\n" +
				"                                                        \"freePassYn\": \"N\",\n" +
				"                                                        \"usableTkCnt\": \"10\",\n" +
				"                                                        \"setRank\": null,\n" +
				"                                                        \"msStatCd\": \"MS00304\",\n" +
				"                                                        \"beCpnOb\": {\n" +
				"                                                                \"cpnId\": \"2\",\n" +
				"                                                                \"cpnNm\": \"무제한으로 뷰티링크 무료 이용권 대박 할인\",\n" +
				"                                                                \"cpnEmoticon\": null,\n" +
				"                                                                \"cpnRegQty\": \"100000\",\n" +
				"                                                                \"cpnUseCnt\": \"60000\",\n" +
				"                                                                \"brandNm\": \"뷰티링크\",\n" +
				"                                                                \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                                                \"cpnCdType\": \"CP10202\",\n" +
				"                                                                \"cpnDcPrice\": \"30\",\n" +
				"                                                                \"cpnPrice\": \"10000\"\n" +
				"                                                        },\n" +
				"                                                        \"multiMediaOb\": null,\n" +
				"                                                        \"mission\": [\n" +
				"                                                                {\n" +
				"                                                                        \"msId\": \"1\",\n" +
				"                                                                        \"setRank\": null,\n" +
				"                                                                        \"msNm\": \"친구초대하기\",\n" +
				"                                                                        \"msType\": \"MS00211\",\n" +
				"                                                                        \"msDoneYn\": \"N\",\n" +
				"                                                                        \"oberlapYn\": \"Y\"\n" +
				"                                                                },\n" +
				"                                                                {\n" +
				"                                                                        \"msId\": \"2\",\n" +
				"                                                                        \"setRank\": null,\n" +
				"                                                                        \"msNm\": \"앱설치\",\n" +
				"                                                                        \"msType\": \"MS00221\",\n" +
				"                                                                        \"msDoneYn\": \"N\",\n" +
				"                                                                        \"oberlapYn\": \"N\"\n" +
				"                                                                }\n" +
				"                                                        ]\n" +
				"                                                }\n" +
				"                                        },\n" +
				"                                        {\n" +
				"                                                \"categoryId\": \"14\",\n" +
				"                                                \"categoryNm\": \"코믹\",\n" +
				"                                                \"upCateoryId\": \"2\",\n" +
				"                                                \"beId\": \"2\",\n" +
				"                                                \"beNm\": \"열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n" +
				"                                                \"cardType\": \"DP20601\",\n" +
				"                                                \"subTitle\": null,\n" +
				"                                                \"pkgNm\": null,\n" +
				"                                                \"rewardTkAmt\": null,\n" +
				"                                                \"msType\": null,\n" +
				"                                                \"thumbImg\": null,\n" +
				"                                                \"beTag\": \"DP10301\",\n" +
				"                                                \"dpType\": \"DP20101\",\n" +
				"                                                \"dpStartDt\": \"2016-08-25 09:00:00\",\n" +
				"                                                \"dpEndDt\": \"2016-09-30 11:00:00\",\n" +
				"                                                \"personalTags\": [\n" +
				"                                                        \"US00203\",\n" +
				"                                                        \"US00604\"\n" +
				"                                                ],\n" +
				"                                                \"dealCd\": \"DP20203\",\n" +
				"                                                \"oneWonYn\": \"Y\",\n" +
				"                                                \"optionEndDt\": \"2016-09-30 11:00:00\",\n" +
				"                                                \"dealOptionalInfo\": null,\n" +
				"                                                \"beTakenYn\": \"N\",\n" +
				"                                                \"basicTakenYn\": \"N\",\n" +
				"                                                \"cpnDealType\": \"DP10201\",\n" +
				"                                                \"beTakenStatusCd\": \"DP20801\",\n" +
				"                                                \"useStatusCd\": \"DP21001\",\n" +
				"                                                \"paymentStatusCd\": null,\n" +
				"                                                \"additionTakenYn\": \"N\",\n" +
				"                                                \"isCpnIssued\": null,\n" +
				"                                                \"basicDeal\": null,\n" +
				"                                                \"additionDeal\": {\n" +
				"                                                        \"nonSktUserLimitYn\": \"N\",\n" +
				"                                                        \"freePassYn\": \"Y\",\n" +
				"                                                        \"usableTkCnt\": \"10\",\n" +
				"                                                        \"setRank\": null,\n" +
				"                                                        \"msStatCd\": \"MS00304\",\n" +
				"                                                        \"beCpnOb\": null,\n" +
				"                                                        \"multiMediaOb\": null,\n" +
				"                                                        \"mission\": [\n" +
				"                                                                {\n" +
				"                                                                        \"msId\": \"1\",\n" +
				"                                                                        \"setRank\": null,\n" +
				"                                                                        \"msNm\": \"친구초대하기\",\n" +
				"                                                                        \"msType\": \"MS00211\",\n" +
				"                                                                        \"msDoneYn\": \"N\",\n" +
				"                                                                        \"oberlapYn\": \"Y\"\n" +
				"                                                                },\n" +
				"                                                                {\n" +
				"                                                                        \"msId\": \"2\",\n" +
				"                                                                        \"setRank\": null,\n" +
				"                                                                        \"msNm\": \"앱설치\",\n" +
				"                                                                        \"msType\": \"MS00221\",\n" +
				"                                                                        \"msDoneYn\": \"N\",\n" +
				"                                                                        \"oberlapYn\": \"N\"\n" +
				"                                                                }\n" +
				"                                                        ]\n" +
				"                                                }\n" +
				"                                        }\n" +
				"                                ]\n" +
				"                        }\n" +
				"                ],\n" +
				"                \"basicOfferList\": [\n" +
				"                        {\n" +
				"                                \"categoryId\": \"3\",\n" +
				"                                \"categoryNm\": \"커피/음료\",\n" +
				"                                \"upCateoryId\": \"1\",\n" +
				"                                \"beId\": \"1\",\n" +
				"                                \"beNm\": \"Recomm3 50명 선착순으로 뷰티링크 1회 무료 이용권이 대박 할인!\",\n" +
				"                                \"cardType\": \"DP20601\",\n" +
				"                                \"subTitle\": null,\n" +
				"                                \"pkgNm\": null,\n" +
				"                                \"rewardTkAmt\": null,\n" +
				"                                \"msType\": null,\n" +
				"                                \"thumbImg\": null,\n" +
				"                                \"beTag\": \"DP10301\",\n" +
				"                                \"dpType\": \"DP20101\",\n" +
				"                                \"dpStartDt\": \"2016-08-25 09:00:00\",\n" +
				"                                \"dpEndDt\": \"2016-09-25 11:00:00\",\n" +
				"                                \"personalTags\": [\n" +
				"                                        \"US00203\",\n" +
				"                                        \"US00604\"\n" +
				"                                ],\n" +
				"                                \"dealCd\": \"DP20201\",\n" +
				"                                \"oneWonYn\": \"Y\",\n" +
				"                                \"optionEndDt\": \"2016-09-25 11:00:00\",\n" +
				"                                \"dealOptionalInfo\": \"47\",\n" +
				"                                \"beTakenYn\": \"N\",\n" +
				"                                \"basicTakenYn\": \"N\",\n" +
				"                                \"cpnDealType\": \"DP10201\",\n" +
				"                                \"beTakenStatusCd\": \"DP20805\",\n" +
				"                                \"useStatusCd\": \"DP21001\",\n" +
				"                                \"paymentStatusCd\": null,\n" +
				"                                \"additionTakenYn\": \"N\",\n" +
				"                                \"isCpnIssued\": \"N\",\n" +
				"                                \"basicDeal\": {\n" +
				"                                        \"nonSktUserLimitYn\": \"N\",\n" +
				"                                        \"freePassYn\": \"N\",\n" +
				"                                        \"usableTkCnt\": \"0\",\n" +
				"                                        \"setRank\": null,\n" +
				"                                        \"msStatCd\": null,\n" +
				"                                        \"beCpnOb\": {\n" +
				"                                                \"cpnId\": \"1\",\n" +
				"                                                \"cpnNm\": \"무제한으로 뷰티링크 무료 이용권 대박 할인\",\n" +
				"                                                \"cpnEmoticon\": null,\n" +
				"                                                \"cpnRegQty\": \"100000\",\n" +
				"                                                \"cpnUseCnt\": \"80000\",\n" +
				"                                                \"brandNm\": \"뷰티링크\",\n" +
				"                                                \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                                \"cpnCdType\": \"CP10202\",\n" +
				"                                                \"cpnDcPrice\": \"20\",\n" +
				"                                                \"cpnPrice\": \"10000\"\n" +
				"                                        },\n" +
				"                                        \"multiMediaOb\": null,\n" +
				"                                        \"mission\": null\n" +
				"                                },\n" +
				"                                \"additionDeal\": {\n" +
				"                                        \"nonSktUserLimitYn\": \"N\",\n" +
				"                                        \"freePassYn\": \"N\",\n" +
				"                                        \"usableTkCnt\": \"10\",\n" +
				"                                        \"setRank\": null,\n" +
				"                                        \"msStatCd\": \"MS00304\",\n" +
				"                                        \"beCpnOb\": {\n" +
				"                                                \"cpnId\": \"2\",\n" +
				"                                                \"cpnNm\": \"무제한으로 뷰티링크 무료 이용권 대박 할인\",\n" +
				"                                                \"cpnEmoticon\": null,\n" +
				"                                                \"cpnRegQty\": \"100000\",\n" +
				"                                                \"cpnUseCnt\": \"60000\",\n" +
				"                                                \"brandNm\": \"뷰티링크\",\n" +
				"                                                \"cpnImgRep\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                                \"cpnCdType\": \"CP10202\",\n" +
				"                                                \"cpnDcPrice\": \"30\",\n" +
				"                                                \"cpnPrice\": \"10000\"\n" +
				"                                        },\n" +
				"                                        \"multiMediaOb\": null,\n" +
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
				"                        },\n" +
				"                        {\n" +
				"                                \"categoryId\": \"20\",\n" +
				"                                \"categoryNm\": \"VOD\",\n" +
				"                                \"upCateoryId\": \"2\",\n" +
				"                                \"beId\": \"2\",\n" +
				"                                \"beNm\": \"VOD 열혈강호 새로운 시작 한비광과 매유진의 러브스토리! 담화린의 운명은?\",\n" +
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
				"                                \"cpnDealType\": \"DP10201\",\n" +
				"                                \"beTakenStatusCd\": \"DP20805\",\n" +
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
				"                                        \"multiMediaOb\": null,\n" +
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
				"                        },\n" +
				"                        {\n" +
				"                                \"categoryId\": null,\n" +
				"                                \"categoryNm\": null,\n" +
				"                                \"upCateoryId\": null,\n" +
				"                                \"beId\": \"1\",\n" +
				"                                \"beNm\": \"T life 서비스 출시 이벤트!\",\n" +
				"                                \"cardType\": \"DP20602\",\n" +
				"                                \"subTitle\": \"T life 설치하고 5티켓 적립\",\n" +
				"                                \"pkgNm\": \"aaa.bbb\",\n" +
				"                                \"rewardTkAmt\": \"5\",\n" +
				"                                \"msType\": \"MS00221\",\n" +
				"                                \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                \"beTag\": null,\n" +
				"                                \"dpType\": null,\n" +
				"                                \"dpStartDt\": \"2016-08-25 12:00:00\",\n" +
				"                                \"dpEndDt\": \"2016-09-25 14:00:00\",\n" +
				"                                \"dealCd\": null,\n" +
				"                                \"oneWonYn\": null,\n" +
				"                                \"optionEndDt\": null,\n" +
				"                                \"dealOptionalInfo\": null,\n" +
				"                                \"beTakenYn\": null,\n" +
				"                                \"basicTakenYn\": null,\n" +
				"                                \"cpnDealType\": null,\n" +
				"                                \"beTakenStatusCd\": null,\n" +
				"                                \"useStatusCd\": null,\n" +
				"                                \"paymentStatusCd\": null,\n" +
				"                                \"additionTakenYn\": null,\n" +
				"                                \"isCpnIssued\": null,\n" +
				"                                \"basicDeal\": null,\n" +
				"                                \"additionDeal\": null\n" +
				"                        },\n" +
				"                        {\n" +
				"                                \"categoryId\": null,\n" +
				"                                \"categoryNm\": null,\n" +
				"                                \"upCateoryId\": null,\n" +
				"                                \"beId\": \"1\",\n" +
				"                                \"beNm\": \"T life pen Event\",\n" +
				"                                \"cardType\": \"DP20603\",\n" +
				"                                \"subTitle\": \"T life가 오픈되었어요. 혜택이 빵빵해요!!!\",\n" +
				"                                \"pkgNm\": null,\n" +
				"                                \"rewardTkAmt\": null,\n" +
				"                                \"msType\": null,\n" +
				"                                \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                \"beTag\": null,\n" +
				"                                \"dpType\": null,\n" +
				"                                \"dpStartDt\": \"2016-08-25 12:00:00\",\n" +
				"                                \"dpEndDt\": \"2016-09-25 14:00:00\",\n" +
				"                                \"dealCd\": null,\n" +
				"                                \"oneWonYn\": null,\n" +
				"                                \"optionEndDt\": null,\n" +
				"                                \"dealOptionalInfo\": null,\n" +
				"                                \"beTakenYn\": null,\n" +
				"                                \"basicTakenYn\": null,\n" +
				"                                \"cpnDealType\": null,\n" +
				"                                \"beTakenStatusCd\": null,\n" +
				"                                \"useStatusCd\": null,\n" +
				"                                \"paymentStatusCd\": null,\n" +
				"                                \"additionTakenYn\": null,\n" +
				"                                \"isCpnIssued\": null,\n" +
				"                                \"basicDeal\": null,\n" +
				"                                \"additionDeal\": null\n" +
				"                        },\n" +
				"                        {\n" +
				"                                \"categoryId\": null,\n" +
				"                                \"categoryNm\": null,\n" +
				"                                \"upCateoryId\": null,\n" +
				"                                \"beId\": \"1\",\n" +
				"                                \"beNm\": \"T life 서비스 출시 이벤트!\",\n" +
				"                                \"cardType\": \"DP20604\",\n" +
				"                                \"subTitle\": \"T life 설치하고 5티켓 적립\",\n" +
				"                                \"pkgNm\": \"aaa.bbb\",\n" +
				"                                \"rewardTkAmt\": \"5\",\n" +
				"                                \"msType\": null,\n" +
				"                                \"thumbImg\": \"http://img.naver.net/static/www/u/2013/0731/nmms_224940510.gif\",\n" +
				"                                \"beTag\": null,\n" +
				"                                \"dpType\": null,\n" +
				"                                \"dpStartDt\": \"2016-08-25 12:00:00\",\n" +
				"                                \"dpEndDt\": \"2016-09-25 14:00:00\",\n" +
				"                                \"dealCd\": null,\n" +
				"                                \"oneWonYn\": null,\n" +
				"                                \"optionEndDt\": null,\n" +
				"                                \"dealOptionalInfo\": null,\n" +
				"                                \"beTakenYn\": null,\n" +
				"                                \"basicTakenYn\": null,\n" +
				"                                \"cpnDealType\": null,\n" +
				"                                \"beTakenStatusCd\": null,\n" +
				"                                \"useStatusCd\": null,\n" +
				"                                \"paymentStatusCd\": null,\n" +
				"                                \"additionTakenYn\": null,\n" +
				"                                \"isCpnIssued\": null,\n" +
				"                                \"basicDeal\": null,\n" +
				"                                \"additionDeal\": null\n" +
				"                        }\n" +
				"                ]\n" +
				"        }\n" +
				"}";
		// Parsing into a tree first lets the code read the message member and the response member
		// separately before anything is mapped to a data class. The text is fixed, but if it were
		// not well-formed JSON, parse would throw a Gson parse exception. Nothing in this method
		// catches it, so the request would then never receive a result from this path.
		JsonParser parser = new JsonParser();
		// The root must be a JSON object. getAsJsonObject throws IllegalStateException for an
		// array or a primitive root, which would again end the method before delivery.
		JsonObject object = parser.parse(testData).getAsJsonObject();

		// The response subtree is written back to a string and mapped onto RecommendMainData by
		// the inherited gson field, which the initGson call above prepares. By Gson's default
		// reflective mapping, keys with no matching field are skipped and JSON nulls leave object
		// fields null. So only names that match RecommendMainData's fields are filled, and the
		// envelope keys code, message and responseTime never reach the data object. A nested value
		// such as the second theme's all-null themeVo still produces an object, only with null
		// fields.
		interfaceData = gson.fromJson(object.get("response").toString(), RecommendMainData.class);
		// The message comes from the envelope and not from response, because the mapping above
		// only sees the response subtree. If the message member were absent, get would return null
		// and this line would fail with a NullPointerException before the result code is set or
		// anything is delivered.
		interfaceData.setResultMsg(object.get("message").getAsString());

		// 성공으로 가정하고 진행
		interfaceData.setResultCode(0);
		// Unlike the success branch of onResult, this path never writes remainTicketAmt into
		// SessionState. The session ticket count stays as it was, even though the text carries a
		// value of 100.
		request.deliverResult(interfaceData);
	}

	/**
	 * Receives the request that starts the sequence. The argument must be a RecommendListRequest,
	 * because the cast below throws ClassCastException for any other Request subtype, and then
	 * nothing is stored. The request is stored before the blocking check, so a blocking request is
	 * still kept for the later callbacks even though this method starts no data-manager call for
	 * it.
	 */
	@Override
	public void onSuccess(Request<?> message) {
		// The tag is logged before the cast, so it appears in the log even when the cast on the
		// next line fails.
		Logger.verbose(">> doStart()");
		// Each call replaces whatever request an earlier call stored. One instance therefore
		// follows only the most recent request. A reply that arrives later for an earlier request
		// would be delivered to, or reported against, the newer one.
		request = (RecommendListRequest)message;

		// Only a non-blocking request leads to a data-manager call from here. For a blocking
		// request the method returns right after storing it, and nothing in this method produces a
		// result for it. The data manager is created inside this branch, so blocking requests
		// never cause makeInterfaceDataManager to run from onSuccess.
		if(!request.isBlocking()) {
			// DataManager 생성.
			makeInterfaceDataManager(request.getContext());
			// This sequence itself is the listener of the request for the request's page.
			// The request must already be in the field when this call is made.
			dataManager.requestRecommendMain(this, request.getPage());
		}
	}

	/**
	 * Handles a reply that reaches this sequence as the data manager's listener. The errorCode
	 * argument goes only to super.onResult; the branch below is chosen from the result code and
	 * error code stored inside interfaceData. interfaceData must not be null, since its getters
	 * are called without a check, and the request field must already hold the request from
	 * onSuccess.
	 */
	@Override
	public void onResult(InterfaceData interfaceData, int errorCode) {
		// Logs a fixed tag on every reply, before the base handling and before either branch, so
		// each reply leaves one entry whether it succeeds or fails.
		Logger.verbose(">> onChangeData()");

		// The base class handles the reply first, with the same two arguments this method
		// received. Only after it returns does this class report an error or deliver data, so the
		// request is notified only after the base handling is done.
		super.onResult(interfaceData, errorCode);

		// isError looks at the pair of codes the data object carries. When it returns true, no
		// data is delivered and SessionState keeps its previous ticket count. When it returns
		// false, the object is treated as a successful RecommendMainData.
		if(isError(interfaceData.getResultCode(), interfaceData.getErrorCode())) {
			// notifyRequestError is given the stored request and the whole data object, so the
			// failure is tied to the request that onSuccess kept. This branch never calls
			// deliverResult, so a request sees either an error report or a result from one reply,
			// never both.
			notifyRequestError(request, interfaceData);
		} else {
			// 성공
			RecommendMainData returnData = (RecommendMainData)interfaceData;
			// On success, the ticket count in SessionState is overwritten with the remaining
			// amount carried by the reply. This happens before delivery, so anything that reads
			// SessionState while deliverResult runs already sees the new count. The cast on the
			// line above assumes the data manager replies with a RecommendMainData; any other
			// InterfaceData subtype would throw ClassCastException before the count is touched.
			SessionState.getInstance().setTicketCount(returnData.getRemainTicketAmt());
			// The object delivered is the same one whose remaining amount was just written to
			// SessionState, so the listener's data and the session's ticket count agree after a
			// successful reply.
			request.deliverResult(returnData);
		}
	}

	/**
	 * Reports a failure to the request's response listener as a ServiceResult built from errorCode
	 * and fixed values. It reads the stored request without a check, so it relies on onSuccess
	 * having run first, as the other callbacks do.
	 */
	@Override
	public void onProgress(int resultCode, int errorCode) {
		// Logs a fixed tag before building the result, so the call is recorded even when the
		// request has no listener and nothing else happens.
		Logger.verbose(">> onChangeError()");
		// A new ServiceResult is built on every call, so no code or category from an earlier
		// failure carries over into this report.
		ServiceResult returnResult = new ServiceResult();

		// The listener belongs to the stored request and may be null, meaning nobody asked to hear
		// about errors for that request. The check below covers that case.
		ResultListener response = request.getResponse();
		// With no listener the failure is dropped. Nothing is thrown, nothing else is logged, and
		// the ServiceResult built above is discarded.
		if(response != null) {
			// The request's command is written into the result, tying this error report to the
			// server call that the stored request represents.
			returnResult.setServerResult(request.getCommand());
			// The category marks the error as coming from the server interface layer. The fixed
			// status and the code below then fill in the details.
			returnResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);
			// The status code is always 1 on this path, whatever errorCode is. Only the code
			// string set next changes from one failure to another.
			returnResult.setStatusCode(1);
			// errorCode is turned into its decimal string. For example, an errorCode of 500 gives
			// the code "500", 0 gives "0", and a negative value keeps its sign, so -1 gives "-1".
			returnResult.setCode(String.valueOf(errorCode));
			// onError is the only call this method makes on the listener. The error branch of
			// onResult reports through notifyRequestError instead, so the two error paths in this
			// class reach the request by different routes.
			response.onError(returnResult);
		}
	}

}
