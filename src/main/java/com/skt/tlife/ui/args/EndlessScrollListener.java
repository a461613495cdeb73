package com.skt.tlife.ui.args;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class  EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 5;

    // 페이지 계산 (현재 페이지, 이전 전체 아이템 갯수, 아직 읽어오는 중인지
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true, so the first call that sees items only records their count and moves
     * currentPage to 1. It does not request a page.
     */
    private boolean loading = true;
    private int startingPage = 0;

    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // 배열의 최대값 반환.
    public int findMaxValue(int[] value) {
        int max = 0;
        for(int i = 0; i < value.length; i++) {
            if(i == 0)
                max = value[i];
            else if(value[i] > max)
                max = value[i];
        }
        return max;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();

        int lastVisibleItemPos = 0;

        // 그리드 타입으로 레이아웃을 구성.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // StaggeredGridLayoutManager의 마지막으로 보이는 아이템 위치 찾기.
            int lastPositions[] = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPos = findMaxValue(lastPositions);
        }
        // 라인 형태로 리스트를 구성.
        else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPos = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // 전체 아이템의 사이즈가 기존에 로딩된  전체 아이템의 사이즈보다 줄었을 경우.
        if(totalItemCount < previousTotal) {
            // 시작 페이지 갯수로 정의.
            this.currentPage = this.startingPage;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) { this.loading = true; }
        }

        // 조회 중일때 기존 전체 아이템의 사이즈 비교.
        if(loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
            currentPage ++;
        }

        // 1. 로딩중인지 확인
        // 2. 마지막으로 보이는 위치 + 임계값이 전체 아이템 갯수보다 크면 다음 페이지 로딩
        if(!loading && (lastVisibleItemPos + visibleThreshold) > totalItemCount) {
            onLoadMore(currentPage + 1, totalItemCount);
            loading = true;
        }
    }

    // 새 아이템을 로딩하는 메서드 구현.
    public abstract void onLoadMore(int page, int totalItemCount);
}
