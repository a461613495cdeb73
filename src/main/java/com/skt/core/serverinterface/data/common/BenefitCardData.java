/*
 * Wraps one BenefitInfo and derives the strings and flags that a benefit card displays. Most
 * getters first decide between coupon and digital content through isCoupon, which goes by
 * category. They then choose between the basic deal and the additional deal: untaken reads use the
 * coupon deal type through getCouponData and getMultimediaData, while taken reads use
 * isTakenBasicDeal. The getDealType helpers then pull the coupon, media, count or rank from the
 * chosen deal. The launch source, set separately after construction, decides whether the price
 * getters read the taken coupon.
 */
package com.skt.core.serverinterface.data.common;

import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.core.benefit.BenefitUtils;
import com.skt.core.serverinterface.data.my.common.EDiscountTypeCode;

public class BenefitCardData
{
    /**
     * May be null; the guarded getters then fall back to "", null, false or NONE, but the
     * getDealType helpers and getSetRank dereference it without checking.
     */
    private BenefitInfo mBenefit;
    /**
     * Stays 0 until setLaunchSource is called. A value of 10 makes getPrice, getDiscountPrice and
     * getDiscountRate read the advertised coupon even when the benefit is taken.
     */
    private int mLaunchSource;

    public BenefitCardData(BenefitInfo benefit)
    {
        mBenefit = benefit;
    }

    public void setLaunchSource(final int src) { mLaunchSource = src;}
    public int getLaunchSource() { return mLaunchSource;}

    public String getTimeOfferId() {
        // Unlike most getters here, these theme getters return null rather than "" when the
        // benefit or its theme is missing.
        if (null != mBenefit && mBenefit.getTheme() != null)
            return mBenefit.getTheme().getId();
        else
            return null;
    }
    public String getTimeOfferEndDate() {
        if (null != mBenefit && mBenefit.getTheme() != null)
            return mBenefit.getTheme().getDpEndTime();
        else
            return null;
    }

    public BenefitInfo getBenefitInfo(){ return mBenefit;}

    public boolean isLogin()
    {
        return false;
    }

    public String getMarketingTag()
    {
        if(null==mBenefit)
        {
            Logger.info("-- getMarketingTag() mBenefit is null");
            return "";
        }
        return mBenefit.getBeTag();
    }

    public String getCardTitle()
    {
        if(null==mBenefit)
        {
            Logger.info("-- getCardTitle() mBenefit is null");
            return "";
        }
        return mBenefit.getBeNm();
    }

    /**
     * 획득한 혜택의 타이틀 명을 반환한다.
     */
    public String getTakenCardTitle() {
        String benefitTitle = "";

        // Reads only the taken deal, so for a benefit not yet taken both branches get null and the
        // title stays "".
        if (isCoupon()) { //쿠폰이다.
            CommonBeCpnObInfo couponData = getTakenCouponData();

            if (couponData != null) {
                benefitTitle = couponData.getCpnNm();
            }
        } else { //디지털 콘텐츠다.
            CommonMultiMediaObInfo multimediaData = getTakenMultiMediaContentData();
            if (null != multimediaData) {
                benefitTitle = multimediaData.getContentNm();
            }
        }
        return benefitTitle;
    }

    /**
     * Same branching as getTakenCardTitle, but reads the deal chosen by coupon deal type, so it
     * yields a title even when nothing has been taken.
     */
    public String getFailCardTitle() {
        String benefitTitle = "";

        if (isCoupon()) { //쿠폰이다.
            CommonBeCpnObInfo couponData = getCouponData();
            if (couponData != null) {
                benefitTitle = couponData.getCpnNm();
            }
        } else { //디지털 콘텐츠다.
            CommonMultiMediaObInfo multimediaData = getMultimediaData();
            if (multimediaData != null) {
                benefitTitle = multimediaData.getContentNm();
            }
        }

        return benefitTitle;
    }

    public String getBannerImageUrl() {
        // Coupons use the representative coupon image and content uses the thumbnail; "" when the
        // chosen deal has no such object.
        String thumnail = "";
        if (isCoupon()) { //쿠폰이다.
            CommonBeCpnObInfo beCpnObInfo = getCouponData();
            if (beCpnObInfo != null) {
                thumnail = beCpnObInfo.getCpnImgRep();
            }
        } else { //디지털 콘텐츠다.
            CommonMultiMediaObInfo beMultiMediaObInfo = getMultimediaData();
            if (beMultiMediaObInfo != null) {
                thumnail = beMultiMediaObInfo.getThumImg();
            }
        }

        return thumnail;
    }


    public EMainCategory getCategoryId()
    {
        // Mapping both a null benefit and a null category to NONE means category checks such as
        // isCoupon never receive null.
        if((null==mBenefit)||(null==mBenefit.getCategoryId()))
        {
            return EMainCategory.NONE;
        }
        return mBenefit.getCategoryId();
    }

    public String getBenefitId() {
        if(null==mBenefit)
        {
            Logger.info("-- getBenefitId() mBenefit is null");
            return "";
        }
        return mBenefit.getBeId();
    }

    public String getMusicmateChannelInfo()
    {
        return null;
    }

    public String getPersonalTags()
    {
        if(null==mBenefit)
        {
            Logger.info("-- getPersonalTags() mBenefit is null");
            return "";
        }

        // Each non-empty tag is prefixed with "#" and followed by a space, in the order age,
        // gender, category, interest; for example, age "20s" and gender "F" give "#20s #F " with
        // the trailing space kept.
        String tags = "";
        if(!TextUtils.isEmpty(mBenefit.getPersonalTagAge()))
        {
            tags += "#" +mBenefit.getPersonalTagAge() + " ";
        }

        if(!TextUtils.isEmpty(mBenefit.getPersonalTagGender()))
        {
            tags += "#" +mBenefit.getPersonalTagGender() + " ";
        }

        if(!TextUtils.isEmpty(mBenefit.getPersonalTagCategory()))
        {
            tags += "#" +mBenefit.getPersonalTagCategory() + " ";
        }

        if(!TextUtils.isEmpty(mBenefit.getPersonalTagInterest()))
        {
            tags += "#" +mBenefit.getPersonalTagInterest() + " ";
        }

        return tags;
    }


    public boolean isTryingMission()
    {
        return false;
    }

    public boolean isCompletedUseCoupon()
    {
        return BenefitUtils.isCompletedUseCoupon(mBenefit);
    }


    public String getTakenPriceInfo(){
        //쿠폰만 지금 획득상태/구매상태에서는 적용되는것

        CommonBeCpnObInfo beCpnObInfo = getTakenCouponData();
        // The coupon is null when the benefit isn't taken, and it is handed to BenefitUtils as is.
        String text = BenefitUtils.getCouponDisplayName(beCpnObInfo);

        return text;
    }

    /**
     * 혜택 카드에 표시되는 유효기간 문구를 만든다.
     */
    public String getDisplayDate()
    {
        if(null==mBenefit)
        {
            Logger.info("-- getDisplayDate() mBenefit is null");
            return "";
        }

        String retValue = "";
        // Music benefits get fixed text with no date; every other category formats the display end
        // date.
        if (BenefitUtils.isMusic(mBenefit.getCategoryId()))
            retValue = "이번 달 말일 까지 획득";
        else {
            StringBuilder stringBuilder = new StringBuilder();
            String endDate = getDisplayEndDate();

            String pattern = "yyyy.MM.dd HH:mm"; //화면에 표시된는 날짜 형식입니다.
            if(BenefitUtils.isVodOrTv(getCategoryId()))
            {
                pattern = "yyyy.MM.dd"; //화면에 표시된는 날짜 형식입니다.
            }
            // Reparses the server end date from DateUtil.getPattern(10) into the display pattern.
            // VOD/TV therefore shows only the date and drops the time.
            String retDate = DateUtil.convertDateFormat(DateUtil.getPattern(10) ,endDate, pattern);

            stringBuilder.append(retDate);
            // After "까지 ", VOD/TV gets no suffix, deal codes 20202/20204 get "응모" and all others
            // get "획득". For example, a coupon ending "2020.01.31 23:59" with another deal code
            // reads "2020.01.31 23:59까지 획득".
            stringBuilder.append("까지 ");
            // 미디어 타입인지 구매타입인지에 따라 문구 변동.
            if (BenefitUtils.isVodOrTv(mBenefit.getCategoryId())) {
                // 미디어 컨텐츠 타입인 경우엔 문구를 붙이지 않는다.
            }
            else if(BenefitUtils.isDealType20202Or20204(mBenefit.getDealCd()))
            {
                stringBuilder.append("응모");
            }
            else
            {
                stringBuilder.append("획득");
            }

            retValue = stringBuilder.toString();
        }
        return retValue;
    }

    /**
     * DateTime 형식의 유효기간 종료일이다.
     */
    public String getDisplayEndDate()
    {
        if(null==mBenefit)
        {
            Logger.info("-- getDisplayDate() mBenefit is null");
            return "";
        }

        String retValue = "";

        retValue = mBenefit.getDpEndDt();
        return retValue;
    }

    public String getDealCode(){
        if(null==mBenefit)
        {
            Logger.info("-- getDealCode() mBenefit is null");
            return "";
        }
        
        return mBenefit.getDealCd();
    }

    /**
     * getCpnDealType 를 호출한다.
     */
    public String getCpnDealType(){
        // Null benefit and empty code both return "", so the string switches in the sell-out and
        // limit methods reach their default branch instead of throwing on null.
        if(null==mBenefit||TextUtils.isEmpty(mBenefit.getCpnDealType()))
        {
            Logger.info("-- getCpnDealType() mBenefit is null");
            return "";
        }

        return mBenefit.getCpnDealType();
    }

    public EBenefitStatusCode getTakingStateBenefit(){


        return BenefitUtils.getBeTakenStatus(mBenefit);
    
    }


    public String getPrice() {
        String price = "";
        CommonBeCpnObInfo beCpnObInfo = null;

        // A taken benefit shows the coupon of the deal actually taken, unless the launch source is
        // 10, in which case the advertised coupon is shown.
        if(isTakenBenefit() && (10!= getLaunchSource()))
        {
            beCpnObInfo = getTakenCouponData();
        }
        else
        {
            beCpnObInfo = getCouponData();
        }

        if (null != beCpnObInfo) {
            // The list price gets "원" appended; when the chosen coupon is missing the result is
            // "".
            price = FormatUtils.formatNumber(beCpnObInfo.getCpnPrice());//쿠폰 정가
            price += "원";
        }
        return price;
    }

    public String getPriceLabel() {
        String priceLabel;
        priceLabel = "";
        return priceLabel;
    }

    public String getDiscountPrice() {
        String discountPrice = "";
        CommonBeCpnObInfo beCpnObInfo = null;
        
        if(isTakenBenefit() && (10!= getLaunchSource()))
        {
            beCpnObInfo = getTakenCouponData();
        }
        else
        {
            beCpnObInfo = getCouponData();
        }
        
        
        // The coupon may be null here; the null case is left to BenefitUtils.
        discountPrice =  BenefitUtils.getCouponSalePriceText(beCpnObInfo);
        
        return discountPrice;
    }

    public String getDiscountPriceLabel() {
        String discountPriceLabel = "";
        // Only the advertised coupon is checked, never the taken one, so the label does not follow
        // the launch-source rule used by the price getters.
        CommonBeCpnObInfo beCpnObInfo = getCouponData();

        if (null != beCpnObInfo && EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_RATE == beCpnObInfo.getCpnCdType()) {
            discountPriceLabel = "최종구매가";
        }

        return discountPriceLabel;
    }

    public boolean isDcRate()
    {
        boolean retValue = false;
        CommonBeCpnObInfo beCpnObInfo = getCouponData();

        if (null != beCpnObInfo && EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_RATE == beCpnObInfo.getCpnCdType())
        {
            retValue = true;
        }
        return retValue;
    }


    /**
     * 할인율을 표시한다.
     * 미디어 컨텐츠는 리턴하지 않는다.
     */
    public String getDiscountRate() {

        // Digital content never shows a rate, and neither does any category that
        // BenefitUtils.isCoupon rejects.
        if(!BenefitUtils.isCoupon(getCategoryId()))
        {
            Logger.info("-- getDiscountRate() 쿠폰이 아니다.");
            return "";
        }
        
        CommonBeCpnObInfo beCpnObInfo = null;
        
        if(isTakenBenefit() && (10!= getLaunchSource()))
        {
            beCpnObInfo = getTakenCouponData();
        }
        else
        {
            beCpnObInfo = getCouponData();
        } 
        
        if (beCpnObInfo == null) {
            Logger.info("-- getDiscountRate() CommonBeCpnObInfo is null");
            return "";
        }

        String discountRate = null;
        // Big-deal display derives a rate for every discount type. Outside it, only a fixed-rate
        // coupon produces a value.
        if (BenefitUtils.isDpType20103(mBenefit)) {
            Logger.info("-- getDiscountRate() 빅딜 디스플레이 타입이다.");

            switch (beCpnObInfo.getCpnCdType()) {
                case DISCOUNT_TYPE_CODE_FIXED_RATE:
                    discountRate = beCpnObInfo.getCpnDcRate() + "%";
                    break;

                case DISCOUNT_TYPE_CODE_FIXED_AMOUNT:
                case DISCOUNT_TYPE_CODE_FIXED_MONEY:
                    int cpnPrice = beCpnObInfo.getCpnPrice();
                    int cpnSalePrice = beCpnObInfo.getCpnSalePrice();

                    // Integer arithmetic truncates. For a price of 20000 and a sale price of
                    // 15000, the discount is 5000 and the result is 5000*100/20000 = "25%". For
                    // 10000 and 6667 the result is "33%". A sale price equal to or above the list
                    // price gives "".
                    int discountPrice = cpnPrice - cpnSalePrice;
                    if (discountPrice > 0) {
                        discountRate = ((discountPrice * 100) / cpnPrice) + "%";
                    } else {
                        discountRate = "";
                    }

                    break;

                case DISCOUNT_TYPE_CODE_FREE:
                    discountRate = "100%";
                    break;

                default:
                    Logger.info("-- getDiscountRate() 정률이 아니라서 값이 없다");
                    discountRate = "";
                    break;

            }
        } else if (EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_RATE == beCpnObInfo.getCpnCdType()) {
            Logger.info("-- getDiscountRate() 정률이다");
            discountRate = beCpnObInfo.getCpnDcRate() + "%";
        } else {
            Logger.info("-- getDiscountRate() 정률이 아니라서 값이 없다");
            discountRate = "";
        }
        return discountRate;
    }

    /**
     * 할인율이 정률이면 true
     */
    public boolean isDiscountRate()
    {
        boolean retValue = false;
        CommonBeCpnObInfo beCpnObInfo = getCouponData();

        if (null != beCpnObInfo && EDiscountTypeCode.DISCOUNT_TYPE_CODE_FIXED_RATE == beCpnObInfo.getCpnCdType())
        {
            retValue = true;
        }
        
        return retValue;
    }

    /**
     * 컨텐츠 id이다.
     */
    public String getDigitalContentId() {
        String contentId = null;
        CommonMultiMediaObInfo multiInfo;
        
        // Unlike the price getters, this choice ignores the launch source.
        if(isTakenBenefit())
        {
            multiInfo = getTakenMultiMediaContentData();
        }
        else
        {
            multiInfo = getMultimediaData();
        }
        
        if(null!=multiInfo)
        {
            contentId = multiInfo.getContentId();
        }

        return contentId;
    }

    /**
     * 서비스 종료일(시청가능일)을 구한다.
     */
    public String getDigitalContentServiceEndDate()
    {
        String svcEndDt = null;

        // Returns null whenever the benefit isn't taken, because the taken media data is then
        // null.
        CommonMultiMediaObInfo multimediaData = getTakenMultiMediaContentData();

        if (multimediaData == null) {
            return svcEndDt;
        }

        if (BenefitUtils.isWebtoonOrNovel(getCategoryId())) { //웹툰 또는 소설이다.
            // Webtoons and novels count from the benefit's display end date rather than the taken
            // date. For example, a display end of 2020.01.10 gives 2020.01.25.
            String pattern = "yyyy.MM.dd";
            /*
             * 웹툰이면
             * - 종료일 = 구매가능기간 종료일+15일
             */
            svcEndDt = DateUtil.addDays(mBenefit.getDpEndDt(), pattern, 15);
        } else { //동영상이다.(미디어 콘텐츠)
            // If the service period is missing or not an integer, the parse error is logged and
            // period stays 0, so the end date is computed from the taken date with no days added.
            int period = 0;
            try {
                period = Integer.parseInt(multimediaData.getSvcPeriod());
            } catch (Exception e) {
                Logger.error(e);
            }

            
            /*
             * 미디어 컨텐츠이면
             * - 획득일 + 서비스제공기간
             */
            svcEndDt = DateUtil.addDays(multimediaData.getTakenDt(), "yyyy.MM.dd", period);
        }
        
        return svcEndDt;
    }

    /**
     * 19금 VOD 상품이면 true
     */
    public boolean isAdultContent() {
        // Uses the untaken media data chosen by deal type, so the flag can be read before the
        // benefit is taken.
        CommonMultiMediaObInfo multimediaData = getMultimediaData();

        return !isCoupon()//디지털 콘텐츠다.
                && multimediaData != null
                && multimediaData.isAdultYn();
    }
    
    //////////////////////////////// common 
    /**
     * 쿠폰인지 여부를 반환한다.
     */
    private boolean isCoupon() {

        // Anything isDigitalContents rejects counts as a coupon, the NONE category included.
        boolean isCon = !BenefitUtils.isDigitalContents(getCategoryId());

        return isCon;
    }



    /**
     * dealType에 따른 쿠폰 데이터를 반환한다.
     */
    public CommonBeCpnObInfo getCouponData() {
        CommonBeCpnObInfo beCpnObInfo = null;
        if (null == mBenefit) {
            Logger.info("-- getCouponData() mBenefit is null");
            return beCpnObInfo;
        }

        // Deal type 10201 selects the basic deal's coupon; any other value, including "", selects
        // the additional deal's coupon.
        beCpnObInfo = getDealTypeCoupon(BenefitUtils.isDealType10201(mBenefit.getCpnDealType()));

        return beCpnObInfo;
    }

    /**
     * dealType에 따른 미디어 콘텐츠 데이터를 반환한다.
     */
    public CommonMultiMediaObInfo getMultimediaData()
    {
        CommonMultiMediaObInfo multiMediaObInfo = null;
        if (null == mBenefit) {
            Logger.info("-- getMultimediaData() mBenefit is null");
            return multiMediaObInfo;
        }

        // Follows the same 10201 rule as getCouponData, and through getDealTypeMultiMedia it also
        // stamps the benefit's category onto the returned object.
        multiMediaObInfo = getDealTypeMultiMedia(BenefitUtils.isDealType10201(mBenefit.getCpnDealType()));

        return multiMediaObInfo;
    }
    //////////////////////////////// common


    ///// 획득상태 이상

    /**
     *  상태상관없이 taken상태이면 획득하였다.
     */
    public boolean isTakenBenefit()
    {
        if(null==mBenefit)
        {
            Logger.info("-- isTakenBenefit() mBenefit is null");
            return false;
        }

        return BenefitUtils.isTakenBenefit(mBenefit);
    }

    /**
     * 획득한 쿠폰 데이터를 반환한다.
     */
    public CommonBeCpnObInfo getTakenCouponData() {

        CommonBeCpnObInfo beCpnObInfo = null;

        // The null check on the benefit is left to BenefitUtils.isTakenBenefit; when it reports
        // not taken, null is returned.
        if (!BenefitUtils.isTakenBenefit(mBenefit)) { //획득에 대한 정보가 없다.
            Logger.info("-- getTakenCouponData() 획득하지 않았다. ");
            return beCpnObInfo;
        }

        beCpnObInfo = getDealTypeCoupon(isTakenBasicDeal());


        return beCpnObInfo;
    }

    /**
     * 획득한 미디어 컨텐츠 데이터를 돌려준다.
     */
    public CommonMultiMediaObInfo getTakenMultiMediaContentData() {

        CommonMultiMediaObInfo mediaObInfo = null;

        if (!BenefitUtils.isTakenBenefit(mBenefit)) { //획득에 대한 정보가 없다.
            Logger.info("-- getTakenMultiMediaContentData() 획득하지 않았다. ");
            return mediaObInfo;
        }

        mediaObInfo = getDealTypeMultiMedia(isTakenBasicDeal());


        return mediaObInfo;
    }

    /**
     * 기본적으로 획득한 혜택이어야 하고,
     * 기본 획득인지 아닌지 판단한다.
     * @return True : 기본으로 구매한 상태일 때 반환, false :  일반적인 상황
     */
    public boolean isTakenBasicDeal() {

        // The isTakenBenefit call runs first and short-circuits on a null benefit, so mBenefit is
        // non-null before getBasicTakenYn is reached. Either BenefitUtils.hasBasicTaken or the
        // basic-taken flag marks the basic deal as the one taken.
        return isTakenBenefit() && (BenefitUtils.hasBasicTaken(mBenefit) || mBenefit.getBasicTakenYn());
    }

    /////// 획득상태 이상
    
    ////// 이하 common
    /**
     * 기본 / 추가 구매에 따른 coupon object를 반환한다.
     */
    public CommonBeCpnObInfo getDealTypeCoupon( boolean isBasicDeal) {
        // Requires a non-null mBenefit. Returns null when the chosen deal or its coupon is absent;
        // there is no fallback to the other deal.
        CommonBeCpnObInfo beCpnObInfo = null;
            if (isBasicDeal) {
                if (mBenefit.getBasicDeal() != null)
                    beCpnObInfo = mBenefit.getBasicDeal().getBeCpnOb();
            } else {
                if (mBenefit.getAdditionDealOb() != null)
                    beCpnObInfo = mBenefit.getAdditionDealOb().getBeCpnOb();
            }

        return beCpnObInfo;
    }

    /**
     * 기본 / 추가 구매시 해당 카드가 남은 수량을 돌려준다.
     * @return -1인경우 값이 없다.
     */
    public int getDealTypeUseableTkCnt( boolean isBasicDeal)
    {
        // The value -1 marks a missing deal, which keeps it apart from a real count of 0.
        int usableTkCnt = -1;

            if(isBasicDeal)
            {
                if(mBenefit.getBasicDeal()!=null)
                    usableTkCnt = mBenefit.getBasicDeal().getUseableTkCnt();
            }
            else
            {
                if(mBenefit.getAdditionDealOb()!=null)
                    usableTkCnt = mBenefit.getAdditionDealOb().getUseableTkCnt();
            }

        return usableTkCnt;
    }

    /**
     * 기본 / 추가 구매에 따른 deal 정보를 반환한다.
     */
    public CommonDealInfo getDealTypeDealInfo( boolean isBasicDeal) {
        // Returns the deal object itself, a BasicDealInfo or AdditionDealInfo typed as its common
        // parent, so callers share the instance held by the benefit.
        CommonDealInfo commonDealInfo = null;
            if(isBasicDeal)
            {
                if(mBenefit.getBasicDeal()!=null)
                    commonDealInfo = mBenefit.getBasicDeal();
            }
            else
            {
                if(mBenefit.getAdditionDealOb()!=null)
                    commonDealInfo = mBenefit.getAdditionDealOb();
            }

        return commonDealInfo;
    }

    /**
     * 미디어 컨텐츠 객체를 돌려준다.
     */
    public  CommonMultiMediaObInfo getDealTypeMultiMedia(  boolean isBasicDeal)
    {
        CommonMultiMediaObInfo mediaObInfo = null;
        if(isBasicDeal)
        {
            if(mBenefit.getBasicDeal() != null)
                mediaObInfo = mBenefit.getBasicDeal().getMultiMediaOb();
        }
        else
        {
            if(mBenefit.getAdditionDealOb()!= null)
                mediaObInfo = mBenefit.getAdditionDealOb().getMultiMediaOb();
        }

        // Writes the benefit's category into the shared media object, so category-based checks on
        // that object see the benefit's category whichever path fetched it.
        if (mediaObInfo != null)
            mediaObInfo.setCategoryId(mBenefit.getCategoryId());

        return mediaObInfo;

    }
    
    
    ///// setRank 정보 받는 부분
    /**
     * 기본 / 추가 구매에 따른 setRank 값을 반환한다.
     */
    public String getSetRank(boolean isBasicDeal)
    {
            // When the chosen deal is missing, the method logs and returns "". A present deal with
            // no rank returns null.
            if (isBasicDeal) {
                if (mBenefit.getBasicDeal() != null)
                    return mBenefit.getBasicDeal().getSetRank();
            } else {
                if (mBenefit.getAdditionDealOb() != null)
                    return mBenefit.getAdditionDealOb().getSetRank();
            }

        Logger.info("-- getSetRank() 정확한 setRank 값을 구할 수 없다.");
        return "";
    }
    
    ///// setRank 정보 받는 부분
    
    
    
    ///// sell out 정보 받는부분 


    public boolean isNonSktUserLimitYn()
    {
        boolean isLimited = false;
        // DP10201 checks only the basic deal and DP10202 checks only the additional deal. DP10203
        // is limited only when both deals are limited; any other code yields false.
        switch (getCpnDealType())
        {
            case "DP10201":
                isLimited = isNonSktUserLimitYn(true);
                break;

            case "DP10202":
                isLimited = isNonSktUserLimitYn(false);
                break;

            case "DP10203":
                isLimited = isNonSktUserLimitYn(true) && isNonSktUserLimitYn(false);
                break;

            default:
                Logger.error("-- () DealType이 지정 되어 있지 않다.");
                break;
        }
        return isLimited;
    }

    public boolean isNonSktUserLimitYn(boolean isBasicDeal)
    {
        // The initial true is overwritten on every path. A missing benefit or missing deal counts
        // as not limited.
        boolean isLimited = true;
        if(null==mBenefit)
        {
            isLimited = false;
        }
        else if(isBasicDeal)
        {
            if(mBenefit.getBasicDeal() == null)
            {
                isLimited = false;
            }
            else if((mBenefit.getBasicDeal().getNonSktUserLimitYn()))
            {
                isLimited = true;
            }
            else
            {
                isLimited = false;
            }
        }
        else
        {
            if(mBenefit.getAdditionDealOb() == null)
            {
                isLimited = false;
            }
            else if((mBenefit.getAdditionDealOb().getNonSktUserLimitYn()))
            {
                isLimited = true;
            }
            else
            {
                isLimited = false;
            }
        }

        return isLimited;
    }
    /**
     * sell out 상태인지 or sell out 회복된 상태인지.. 재고 남았는지를 판별한다.
     * @param isBasicDeal
     */
    public boolean isSellOut(boolean isBasicDeal)
    {
        boolean isSellOut = true;
        // When the chosen deal has no coupon, the count stays -1, which never equals 0, so the
        // result is not sold out.
        int cpnUseCnt = -1;

        CommonBeCpnObInfo beCpnOb = getDealTypeCoupon(isBasicDeal);

        if(null!=beCpnOb)
        {
            cpnUseCnt = beCpnOb.getCpnUseCnt();
        }

        // A zero count counts as sold out only for the deal that the deal type uses. With DP10201
        // a zero on the additional deal returns false, and with DP10202 a zero on the basic deal
        // returns false. DP10203 accepts either deal, and unknown codes return false.
        switch (getCpnDealType())
        {
            case "DP10201":
                if(cpnUseCnt==0 &&  isBasicDeal){
                    isSellOut = true;
                }
                else
                {
                    isSellOut = false;
                }
                break;

            case "DP10202":
                if(cpnUseCnt==0 && !isBasicDeal){
                    isSellOut = true;
                }
                else
                {
                    isSellOut = false;
                }
                break;

            case "DP10203":
                if(cpnUseCnt==0 )
                {
                    isSellOut = true;
                }
                else
                {
                    isSellOut = false;
                }
                break;

            default:
                Logger.error("-- isSellOut() DealType이 지정 되어 있지 않다.");
                isSellOut = false;
                break;
        }

        return isSellOut;
    }

    public boolean isSellOutAll() {
        boolean isSellOutAll = true;

        int cpnUseCnt = -1;
        // When the additional coupon is missing, its count copies the basic count, so DP10203 then
        // depends on the basic deal alone. For example, a basic count of 0 and no additional
        // coupon gives true.
        int cpnUseCnt2 = -1;

        CommonBeCpnObInfo beCpnOb = getDealTypeCoupon(true);

        if (null != beCpnOb) {
            cpnUseCnt = beCpnOb.getCpnUseCnt();
        }

        beCpnOb = getDealTypeCoupon(false);

        if (null != beCpnOb) {
            cpnUseCnt2 = beCpnOb.getCpnUseCnt();
        } else
            cpnUseCnt2 = cpnUseCnt;

        // DP10201 checks the basic count, DP10202 the additional count (or its basic fallback),
        // and DP10203 needs both at 0.
        switch (getCpnDealType()) {
            case "DP10201":
                if (cpnUseCnt == 0) {
                    isSellOutAll = true;
                } else {
                    isSellOutAll = false;
                }
                break;

            case "DP10202":
                if (cpnUseCnt2 == 0) {
                    isSellOutAll = true;
                } else {
                    isSellOutAll = false;
                }
                break;

            case "DP10203":
                if (cpnUseCnt == 0 && cpnUseCnt2 == 0) { //기본형,추가형 둘 다 재고 확인
                    isSellOutAll = true;
                } else {
                    isSellOutAll = false;
                }
                break;

            default:
                Logger.error("-- () DealType이 지정 되어 있지 않다.");
                isSellOutAll = false;
                break;
        }

        return isSellOutAll;
    }
    ///// sell out 정보 받는부분 
}
