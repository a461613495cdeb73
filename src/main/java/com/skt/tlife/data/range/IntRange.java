package com.skt.tlife.data.range;

/**
 * 페이지 정보: 페이지 id(minValue), 타이틀 리소스, 화면 class, 단계 수(startValue), 상위 페이지 id(endValue)
 */
public class IntRange {

    private int minValue;
    private int titleResId;
    private Class<?> type;
    private int startValue;
    private int endValue;

    public IntRange(int minValue, int titleResId, Class<?> type) {
        this.minValue = minValue;
        this.titleResId = titleResId;
        this.type = type;
    }

    /**
     * 복사 생성자. null 이면 등록되지 않은 페이지로 type 이 null 이다.
     */
    public IntRange(IntRange range) {
        if (range != null) {
            this.minValue = range.minValue;
            this.titleResId = range.titleResId;
            this.type = range.type;
            this.startValue = range.startValue;
            this.endValue = range.endValue;
        }
    }

    public int getMinValue() {
        return minValue;
    }

    public Class<?> getType() {
        return type;
    }

    public void setStartValue(int startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(int endValue) {
        this.endValue = endValue;
    }
}
