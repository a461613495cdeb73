/*
 * Holds mutable values that the hidden test classes pass between requests, such as an id read from
 * one reply and sent in a later request. A single lazily created instance is reached through
 * getInstance, and its fields are plain properties behind accessors. String fields start null and
 * the two list values start at zero. Nothing shown resets them, so values last for the life of the
 * process.
 */
package com.skt.tlife.ui.activity.hidden.test;

import com.skt.core.serverinterface.data.my.noti.QuestionCategoriesData;

public class TestState {

    /**
     * The constructor is protected rather than private, so a subclass, or another class in this
     * package, can still create instances outside getInstance.
     */
    protected TestState() {
        listOffset = 0;
        listLimit = 0;
    }

    private static TestState instance = null;

    /**
     * Synchronized so that two threads calling this on first use cannot each create a separate
     * instance.
     */
    public static synchronized TestState getInstance() {
        if (instance == null) {
            instance = new TestState();
        }

        return instance;
    }

    private String  extraKey;

    public String getExtraKey() {
        return extraKey;
    }

    public void setExtraKey(String extraKey) {
        this.extraKey = extraKey;
    }

    /**
     * Set from COMIC content ids by ContentsMainTest and read by BenefitDownloadTest.
     */
    private String  benefitCode;

    public String getBenefitCode() {
        return benefitCode;
    }

    public void setBenefitCode(String benefitCode) {
        this.benefitCode = benefitCode;
    }

    private String  benefitId;

    public String getBenefitId() {
        return benefitId;
    }

    public void setBenefitId(String benefitId) {
        this.benefitId = benefitId;
    }

    private String  rank;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    private String  productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    private int listOffset;

    public int getListOffset() {
        return listOffset;
    }

    public void setListOffset(int listOffset) {
        this.listOffset = listOffset;
    }

    private QuestionCategoriesData questionCategories;

    public void setQuestionCategories(QuestionCategoriesData questionCategories) {
        this.questionCategories = questionCategories;
    }

    private int listLimit;

    public int getListLimit() {
        return listLimit;
    }

    public void setListLimit(int listLimit) {
        this.listLimit = listLimit;
    }

    private String secondaryCode;

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public void setSecondaryCode(String secondaryCode) {
        this.secondaryCode = secondaryCode;
    }

    /**
     * Written by ContentsMainTest, RecommendMainTest and BenefitDetailTest, and read by
     * BenefitDetailTest as a benefit id. The last writer wins.
     */
    private String tertiaryCode;

    public String getTertiaryCode() {
        return tertiaryCode;
    }

    public void setTertiaryCode(String tertiaryCode) {
        this.tertiaryCode = tertiaryCode;
    }

}
