/*
 * Runs the benefit detail exchange as an InterfaceSequence. onSuccess keeps the
 * BenefitDetailRequest and, for non-blocking requests, asks dataManager for the detail with this
 * object as callback. The reply comes back through onResult, which either reports an error or
 * stores the remaining ticket count in SessionState and hands the BenefitDetailData to the
 * request. onProgress turns a progress callback into a ServiceResult error for the request's
 * listener. onStart instead builds a BenefitDetailData from the embedded JSON_MONONOKE text and
 * delivers it at once, without calling dataManager.
 */
package com.skt.core.serverinterface.dummy;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.skt.common.log.Logger;
import com.skt.core.errorcode.ServiceResult;
import com.skt.core.serverinterface.command.Request;
import com.skt.core.serverinterface.data.InterfaceData;
import com.skt.core.serverinterface.data.benefit.BenefitDetailData;
import com.skt.core.serverinterface.listener.ResultListener;
import com.skt.core.serverinterface.sequence.InterfaceSequence;
import com.skt.core.session.SessionState;

/**
 * Sequence for the benefit detail call. onStart, onResult and onProgress all read request, which
 * only onSuccess sets, so onSuccess must run before any of them.
 */
public class BenefitDetailTask extends InterfaceSequence {

	/**
	 * Cast from the command given to onSuccess, and that cast throws ClassCastException if a
	 * different Request subtype is passed in. The same request object receives every result and
	 * error that this sequence produces.
	 */
	private com.skt.core.serverinterface.command.benefit.BenefitDetailRequest request = null;
	
	@Override
	public void onStart() {
		Logger.verbose(">> responseDummyData()");
		
		// gson.fromJson below uses the inherited gson field, so initGson is called before it.
		initGson();
		
		new BenefitDetailData();
		// Parses the whole JSON_MONONOKE text into a tree. Only its "response" object and its
		// "message" string are read below, so the "code" and "responseTime" members have no effect
		// on what is delivered.
		JsonObject retObj = new JsonParser().parse(JSON_MONONOKE).getAsJsonObject();
		BenefitDetailData benefitDetailData = null;
		
		// toString writes the "response" object back out as JSON text so it can be passed to
		// gson.fromJson as a string.
		String jsonStr = retObj.get("response").toString();
		benefitDetailData = gson.fromJson(jsonStr, BenefitDetailData.class);
		// The message text is copied from the top level of the JSON. The result code is set to 0
		// whatever the "code" field says, so data from this path always carries code 0.
		benefitDetailData.setResultMsg(retObj.get("message").getAsString());
		benefitDetailData.setResultCode(0);
        
		// This path does not touch the session ticket count, unlike onResult.
		request.deliverResult(benefitDetailData);
	}

	/**
	 * Saves the command and starts the server call. A blocking request is only stored here: no
	 * data manager is made and nothing is sent. For a non-blocking request,
	 * makeInterfaceDataManager runs before dataManager is used, and this sequence is passed as the
	 * listener so the reply arrives in onResult or onProgress.
	 */
	@Override
	public void onSuccess(Request<?> command) {
		
		Logger.verbose(">> doStart()");
		this.request = (com.skt.core.serverinterface.command.benefit.BenefitDetailRequest) command;
		
		if(this.request.isBlocking() == false){
			makeInterfaceDataManager(this.request.getContext());	
			// The arguments are positional: benefit id, product name, page, coupon code, purchased
			// flag, subscribed flag. Reordering them changes which value each parameter receives.
			dataManager.requestBenefitDetail(this,  
									request.getBenefitId(),
									request.getProductName(),
									request.getPage(),
									request.getCouponCode(),
									request.isPurchased(),
									request.isSubscribed()
									);
		}
	}

	/**
	 * Handles a server reply. isError judges the reply from its result code and error code. On an
	 * error the request is told through notifyRequestError and the method returns early, so
	 * neither the session ticket count nor deliverResult is touched. Otherwise the reply is cast
	 * to BenefitDetailData, which throws ClassCastException if another InterfaceData subtype
	 * arrives.
	 */
	@Override
	public void onResult(InterfaceData interfaceData, int cmd) {
		
		Logger.verbose(">> onChangeData()");
		// super.onResult runs before the error check, so it also sees error replies.
		super.onResult(interfaceData, cmd);
		
		BenefitDetailData benefitDetailData = null;
		if(isError(interfaceData.getResultCode(), interfaceData.getErrorCode()) == true){
			notifyRequestError(request, interfaceData);
			return;
		}
		
		benefitDetailData  = (BenefitDetailData) interfaceData;
		SessionState sessionState = SessionState.getInstance();
		// The remaining ticket amount from the reply overwrites the count in the shared
		// SessionState singleton. This happens before deliverResult, so the count is already
		// updated when the result is handed over.
		sessionState.setTicketCount(benefitDetailData.getRemainTicketAmt());
		
		request.deliverResult(benefitDetailData);
	}

	/**
	 * Reports a progress callback to the request's listener as an error. Nothing is built or sent
	 * when getResponse returns null. Otherwise the ServiceResult carries the request's command,
	 * category SERVER_INTERFACE, status code 1, and cmd as decimal text; for example, cmd 12 gives
	 * code "12".
	 */
	@Override
	public void onProgress(int operationState, int cmd) {
		
		Logger.verbose(">> onChangeError()");
		
		ServiceResult serviceResult = new ServiceResult();
		ResultListener response = request.getResponse();
	
		if( response != null){	
			serviceResult.setServerResult(request.getCommand());
			serviceResult.setCategory(ServiceResult.ErrorCategory.SERVER_INTERFACE);		
			serviceResult.setStatusCode(1);	
			serviceResult.setCode(String.valueOf(cmd));
				
			response.onError(serviceResult);
		}		
	}	
	
	/**
	 * A JSON object whose "response" member holds "freePassGroupYn", "availTicketCount" and a
	 * nested "benefit" object with basic and addition deal sections. onStart maps only that
	 * "response" member onto BenefitDetailData, and Gson skips any key that has no matching field.
	 */
	private final static String JSON_MONONOKE = "{\n" + 
			"    \"code\": \"SUC_PROC_0000\",\n" + 
			"    \"message\": \"요청이 정상적으로 처리되었습니다.\",\n" + 
			"    \"responseTime\": \"2016-09-02 13:00:00\",\n" + 
			"    \"response\": {\n" + 
			"        \"freePassGroupYn\": \"Y\",\n" + 
			"        \"availTicketCount\": \"40\",\n" + 
			"        \"benefit\": {\n" + 
			"            \"categoryId\": \"14\",\n" + 
			"            \"categoryNm\": \"코믹 열혈 강호 단권이다. \",\n" + 
			"            \"prodCaseCd\": \"DP20303\",\n" + 
			"            \"beId\": \"HD1234567\",\n" + 
			"            \"beNm\": \"열혈 강호 단권이다.\",\n" + 
			"            \"beTag\": \"13\",\n" + 
			"            \"dpType\": \"DP20101\",\n" + 
			"            \"dpStartDt\": \"Display 전시기간 시작일자\",\n" + 
			"            \"dpEndDt\": \"2016-09-06 00:00:00\",\n" + 
			"            \"personalTags\": [\n" + 
			"                \"남자\"\n" + 
			"            ],\n" + 
			"            \"dealCd\": \"DP20202\",\n" + 
			"            \"oneWonYn\": \"1인1당첨여부 (중복가능여부)\",\n" + 
			"            \"applicantCnt\": \"30\",\n" + 
			"            \"cpnDealType\": \"DP10201\",\n" + 
			"            \"beTakenStatusCd\": \"DP20805\",\n" + 
			"            \"useStatusCd\": \"DP21001\",\n" + 
			"            \"paymentStatusCd\": \"\",\n" + 
			"            \"basicTakenYn\": \"Y\",\n" + 
			"            \"additionTakenCd\": \"N\",\n" + 
			"            \"basicDeal\": {\n" + 
			"                \"nonSktUserLimitYn\": \"기본딜 Non-SKT 혜택제공상품 여부\",\n" + 
			"                \"freePassYn\": \"Y\",\n" + 
			"                \"useableTkCnt\": \"15\",\n" + 
			"                \"setRank\": \"5\",\n" + 
			"                \"beCpnOb\": {\n" + 
			"                    \"cpnId\": \"쿠폰상품ID\",\n" + 
			"                    \"cpnNm\": \"생활쿠폰이다.이다.명\",\n" + 
			"                    \"cpnRegQty\": \"5000\",\n" + 
			"                    \"cpnUseCnt\": \"10\",\n" + 
			"                    \"cpnUseEndDay\": \"2016-09-05 00:00:00\",\n" + 
			"                    \"allcmpyYn\": \"Y\",\n" + 
			"                    \"allcmpyNm\": \"제휴사/사용처/매장명\",\n" + 
			"                    \"brandNm\": \"브랜드명\",\n" + 
			"                    \"tMbsYn\": \"Y\",\n" + 
			"                    \"cpnImgRep\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" + 
			"                    \"cpnImgDtl\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" + 
			"                    \"cpnDtlInfo\": \"<h3>사용설명</h3><br><p>본 쿠폰은 사용처에 명기된 곳에서 사용하실 수 있습니다.</p>\",\n" + 
			"                    \"cpnCdType\": \"CP10201\",\n" + 
			"                    \"cpnDcPrice\": \"2500\",\n" + 
			"                    \"cpnPrice\": \"32000\",\n" + 
			"                    \"cpnCodeCd\": \"CP10301\",\n" + 
			"                    \"cpnCode\": \"쿠폰리딤코드\",\n" + 
			"                    \"barcode\": \"0190920021086489\",\n" + 
			"                    \"barcodeImg\": \"바코드_이미지_URL\",\n" + 
			"                    \"isCpnIssued\": \"N\"\n" + 
			"                },\n" + 
			"                \"multiMediaOb\": {\n" + 
			"                    \"contentId\": \"M013456789\",\n" + 
			"                    \"contentNm\": \"멀티미디어타이틀\",\n" + 
			"                    \"thumImg\": \"멀티미디어썸네일이미지\",\n" + 
			"                    \"finYn\": \"N\",\n" + 
			"                    \"time\": \"10\",\n" + 
			"                    \"finTime\": \"50\",\n" + 
			"                    \"adultYn\": \"Y\",\n" + 
			"                    \"author\": \"홍길동\",\n" + 
			"                    \"publisher\": \"출판사\",\n" + 
			"                    \"mCategoryNm\": \"카테고리\",\n" + 
			"                    \"about\": \"책소개\",\n" + 
			"                    \"serviceEnDt\": \"2016-09-30 00:00:00\",\n" + 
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
			"                            \"serviceUseDt\": \"2016-09-30 00:00:00\",\n" + 
			"                            \"valadDt\": \"55\",\n" + 
			"                            \"upContentId\": \"UD123456\"\n" + 
			"                        }\n" + 
			"                    ]\n" + 
			"                }\n" + 
			"            },\n" + 
			"            \"additionDealOb\": {\n" + 
			"                \"nonSktUserLimitYn\": \"Y\",\n" + 
			"                \"freePassYn\": \"Y\",\n" + 
			"                \"useableTkCnt\": \"50\",\n" + 
			"                \"setRank\": \"2\",\n" + 
			"                \"beCpnOb\": {                    \"cpnId\": \"쿠폰상품ID\",\n" + 
			"                    \"cpnNm\": \"생활쿠폰이다.이다.명\",\n" + 
			"                    \"cpnRegQty\": \"5000\",\n" + 
			"                    \"cpnUseCnt\": \"0\",\n" + 
			"                    \"cpnUseEndDay\": \"2016-10-30 00:00:00\",\n" + 
			"                    \"allcmpyYn\": \"Y\",\n" + 
			"                    \"allcmpyNm\": \"제휴사/사용처/매장명\",\n" + 
			"                    \"brandNm\": \"브랜드명\",\n" + 
			"                    \"tMbsYn\": \"Y\",\n" + 
			"                    \"cpnImgRep\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" + 
			"                    \"cpnImgDtl\": \"http://images.christiandaily.co.kr/data/images/full/5944/image.jpg?wm=0\",\n" + 
			"                    \"cpnDtlInfo\": \"<h3>사용설명</h3><br><p>본 쿠폰은 사용처에 명기된 곳에서 사용하실 수 있습니다.</p>\",\n" + 
			"                    \"cpnCdType\": \"CP10202\",\n" + 
			"                    \"cpnDcPrice\": \"50\",\n" + 
			"                    \"cpnPrice\": \"10000\",\n" + 
			"                    \"cpnCodeCd\": \"CP10301\",\n" + 
			"                    \"cpnCode\": \"쿠폰리딤코드\",\n" + 
			"                    \"barcode\": \"0190920021086489\",\n" + 
			"                    \"barcodeImg\": \"바코드_이미지_URL\",\n" + 
			"                    \"isCpnIssued\": \"N\"\n" + 
			"},\n" + 
			"                \"multiMediaOb\": {},\n" + 
			"                \"msStatCd\": \"MS00301\",\n" + 
			"                \"mission\": [\n" + 
			"                    {\n" + 
			"                        \"msId\": \"MID123456\",\n" + 
			"                        \"setRank\": \"2\",\n" + 
			"                        \"msNm\": \"미션명(타이틀)\",\n" + 
			"                        \"msType\": \"친구초대\",\n" + 
			"                        \"msDoneYn\": \"Y\",\n" + 
			"                        \"oberlapYn\": \"Y\",\n" + 
			"                        \"goalCnt\": \"45\",\n" + 
			"                        \"limitTime\": \"50\",\n" + 
			"                        \"inviteCnt\": \"37\"\n" + 
			"                    }\n" + 
			"                ]\n" + 
			"            }\n" + 
			"        }\n" + 
			"    }\n" + 
			"}\n" + 
			"";
}
