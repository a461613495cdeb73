/*
 * Wraps Universal Image Loader behind a process-wide singleton: the first getInstance call records
 * the screen width and configures the shared loader. Most display and load methods then pass the
 * given URL through UiUtil.buildThumbnailUrl and hand the result to that loader via showImage or
 * loadImage. Display options come in three variants (cached, cached without scaling, uncached),
 * each built on first use and reused afterwards. Methods taking an ImageView skip a null view or
 * empty URL, and a view that has not been measured yet is loaded after the next layout pass.
 */
package com.skt.tlife.ui.args;

import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.skt.common.log.Logger;
import com.skt.common.utility.AppUtils;
import com.skt.tlife.dialog.UiUtil;

/**
 * 이미지 화면 Image Manager 처리
 */
public class ImageManager {
    /**
     * Created by the first getInstance call and never reset afterwards.
     */
    private static ImageManager instance = null;
    /**
     * Read once at class load and used only to size the loader's thread pool.
     */
    private static final int coreCount = Runtime.getRuntime().availableProcessors();
    /**
     * Static so that clearMemoryCache can reach it without an instance; the constructor destroys
     * and replaces it.
     */
    private static ImageLoader imageLoader = null;
    /**
     * Display width captured at construction; loadImageScaled compares it with 720 to choose a
     * scaling mode.
     */
    private int screenWidth = 0;

    /**
     * Each options field starts null and is built the first time it is requested, then shared by
     * later calls.
     */
    private DisplayImageOptions cacheOptions;
    private DisplayImageOptions noCacheOptions;
    private DisplayImageOptions scaleNoneOptions;

    /**
     * Creates the instance only on the first call; later calls ignore their context, so the screen
     * width and loader configuration stay those of the first caller.
     */
    public static ImageManager getInstance(Context context) {
        if(instance == null){
            instance = new ImageManager(context);
        }

        return instance;
    }

    private ImageManager(Context context) {
        /* [ImageLoader 초기화] */
        if (imageLoader != null) {
            // The library's ImageLoader is itself a singleton that ignores a second init until
            // destroy is called, so any earlier loader is torn down before initImageLoader applies
            // a new configuration.
            imageLoader.destroy();
            imageLoader = null;
        }

        screenWidth = AppUtils.getDisplayWidth(context);
        initImageLoader(context);
    }

    private void initImageLoader(Context c) {
        Logger.verbose(">> initImageLoader() CORE Number: " + coreCount);

        final ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(c);

        // 쓰레드 갯수.
        int nThreadPoolSize = (int)Math.abs(Math.ceil(coreCount / 2.0));
        // Half the core count rounded up, never below one: 8 cores give 4 threads, 3 cores give
        // ceil(1.5) = 2, and 1 core gives 1.
        if (nThreadPoolSize <= 0) {
            nThreadPoolSize = 1;
        }
        Logger.info("++ initImageLoader() nThreadPoolSize: " + nThreadPoolSize);
        builder.threadPoolSize(nThreadPoolSize);

        // 쓰레드 우선 순위.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);

        // Keeps only one decoded size per URI in memory; the following settings name disk files by
        // the MD5 of the URI, run the newest queued task first (LIFO), use 30000 ms connect and
        // read timeouts, and set priority to NORM_PRIORITY - 2, which is 3.
        builder.denyCacheImageMultipleSizesInMemory();

        // Image file name generator
        builder.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());

        // Methods to control the order of loading tasks(LIFO: oppsite order by FIFO which put new adapter position in front)
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);

        // 네트워크 Connect/Read Timeout (30초)
        builder.imageDownloader(new BaseImageDownloader(c, 30000, 30000));

        // ImageLoaderConfiguration 생성
        final ImageLoaderConfiguration config = builder.build();

        // ImageLoader  객채 가져오기.
        imageLoader = ImageLoader.getInstance();

        // ImageLoader 초기화.
        imageLoader.init(config);
    }

    /**
     * DisplayOptions 반환(default)
     * @return DisplayImageOptions
     */
    private DisplayImageOptions getDisplayOptions(boolean isScaleTypeNone) {
        // Both variants cache in memory and on disk and honour EXIF orientation; passing true
        // selects the variant that also sets ImageScaleType.NONE, so the bitmap is decoded without
        // being scaled down.
        DisplayImageOptions dispalyOption = null;
        if (isScaleTypeNone) {
            if (scaleNoneOptions == null) {
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true);
                builder.cacheOnDisk(true);
                builder.considerExifParams(true);
                builder.imageScaleType(ImageScaleType.NONE);
                scaleNoneOptions = builder.build();
            }

            dispalyOption = scaleNoneOptions;
        } else {
            if (cacheOptions == null) {
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(true);
                builder.cacheOnDisk(true);
                builder.considerExifParams(true);
                cacheOptions = builder.build();
            }

            dispalyOption = cacheOptions;
        }

        return dispalyOption;
    }

    /**
     * 이미지 표시 (wouthListener)
     * @param imgView
     * @param imgUrl
     * @param  defaultImgResId
     */
    public void displayImage(ImageView imgView, String imgUrl, int defaultImgResId) {
        // A null listener makes showImage use the displayImage overload without a listener.
        displayImageWithListener(imgView, imgUrl, defaultImgResId, null);
    }

    /**
     * 이미지 표시 (withListener)
     * @param imgView
     * @param imgUrl
     * @param defaultImgResId
     * @param listener
     */
    public void displayImageWithListener(ImageView imgView, String imgUrl, int defaultImgResId, ImageLoadingListener listener) {
        // Always uses the cached options; uncached display goes through displayImageNoCache
        // instead.
        if(imgView != null && !TextUtils.isEmpty(imgUrl)) {
            String thumbUrl = UiUtil.buildThumbnailUrl(imgUrl, defaultImgResId, 0, 0, 92);
            showImage(imgView, thumbUrl, getDisplayOptions(false), listener);
        } else {
            Logger.info("-- setImage() ImageView/imgUrl is null");
        }
    }

    /**
     * 캐시 사용 여부에 따른 이미지 표시
     * @param imgView
     * @param imgUrl
     * @param useCache
     */
    public void displayImageCached(ImageView imgView, String imgUrl, int defaultImgResId, boolean useCache) {
        // True takes the cached path and false the uncached one; both keep the null view and empty
        // URL check.
        if(useCache == true) {
            displayImageWithListener(imgView, imgUrl, defaultImgResId, null);
        } else {
            displayImageNoCache(imgView, imgUrl, defaultImgResId, null);
        }
    }

    /**
     * 캐시 사용 여부에 따른 이미지 표시 (withListener)
     * @param imgView
     * @param imgUrl
     * @param useCache
     */
    public void displayImageCachedWithListener(ImageView imgView, String imgUrl, int defaultImgResId, boolean useCache, ImageLoadingListener listener) {
        if(useCache == true) {
            displayImageWithListener(imgView, imgUrl, defaultImgResId, listener);
        } else {
            displayImageNoCache(imgView, imgUrl, defaultImgResId, listener);
        }
    }

    /**
     * NO Cache Option 이미지 표시
     * @param imgView
     * @param imgUrl
     * @param defaultImgResId
     */
    private void displayImageNoCache(ImageView imgView, String imgUrl, int defaultImgResId, ImageLoadingListener listener) {
        // noCacheOptions is built once here and reused, with memory and disk caching both turned
        // off so loaded images are not stored in either cache.
        if(imgView != null && !TextUtils.isEmpty(imgUrl)) {
            DisplayImageOptions options = null;
            if (noCacheOptions == null) {
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheInMemory(false);
                builder.cacheOnDisk(false);
                builder.considerExifParams(true);
                noCacheOptions = builder.build();
            }

            options = noCacheOptions;
            String thumbUrl = UiUtil.buildThumbnailUrl(imgUrl, defaultImgResId, 0, 0, 92);
            showImage(imgView, thumbUrl, options, listener);
        } else {
            Logger.info("-- setImageNoCache() ImageView/imgUrl is null");
        }

    }

    /**
     * 이미지 부분 Crop 이미지 처리
     * @param imgView
     * @param imgUrl
     * @param defaultImgResId
     * @param type
     */
    public void displayImageResized(ImageView imgView, String imgUrl, int defaultImgResId, int type) {
        // Unlike the other display methods, a null view or empty URL is skipped here without
        // logging.
        if(imgView != null && !TextUtils.isEmpty(imgUrl)) {
            String thumbUrl = UiUtil.buildThumbnailUrl(imgUrl, defaultImgResId, type, 1, 92);
            showImage(imgView, thumbUrl, getDisplayOptions(false), null);
        }
    }

    /**
     * ImageView 폭에 맞춘 이미지 표시
     * @param imgView
     * @param imgUrl
     */
    public void displayImageFitWidth(ImageView imgView, String imgUrl) {
        if(imgView != null && !TextUtils.isEmpty(imgUrl)) {
            // A width of 0 means the view has not been measured yet, for example while its parent
            // frame is still being laid out, so loading waits for layout.
            if (imgView.getWidth() > 0) {
                String thumbUrl = UiUtil.buildThumbnailUrl(imgUrl, imgView.getWidth(), 0, 0, 92);
                showImage(imgView, thumbUrl, getDisplayOptions(false), null);
            } else {
                awaitLayoutThenDisplay(imgView, imgUrl);
            }
        } else {
            Logger.info("-- setImage() ImageView/imgUrl is null");
        }
    }

    /**
     * frame 안에서 먼저 처리될 경우 img view의 크기가 0이 되기 때문에 viewTreeObserver를 이용해서 viewTree가 다 만들어진 후에 img를 load
     * @param imgView
     * @param imgUrl
     */
    private void awaitLayoutThenDisplay(final ImageView imgView, final String imgUrl) {
        // The listener removes itself before calling displayImageFitWidth again, so it fires once;
        // if the width is still 0 at that point, the call registers a fresh listener for the next
        // layout pass.
        imgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean); older
                // releases offer only removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    imgView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    imgView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                displayImageFitWidth(imgView, imgUrl);
            }
        });
    }

    /**
     * Resource 이미지를 표시함
     * @param imgView
     * @param drawableId
     */
    public void displayResourceImage(ImageView imgView, @DrawableRes int drawableId) {
        showImage(imgView, "drawable://" + drawableId, cacheOptions, null);
    }

    /**
     * Repeats the null view and empty URL check, which also covers displayResourceImage, then
     * picks the displayImage overload with or without a listener.
     */
    private void showImage(ImageView imgView, String imgUrl, DisplayImageOptions option, ImageLoadingListener l) {
        if(imgView != null && !TextUtils.isEmpty(imgUrl)) {
            if (l == null) {
                imageLoader.displayImage(imgUrl, imgView, option);
            } else {
                imageLoader.displayImage(imgUrl, imgView, option, l);
            }
        }
    }

    /**
     * 메모리 캐시 클리어
     */
    public static void clearMemoryCache() {
        // Static and null-checked, so calling it before any instance exists does nothing.
        if (imageLoader != null) {
            imageLoader.clearMemoryCache();
        }
    }


    /**
     * 위젯에서 ImageLoad 로딩 처리 (loadImage() 사용)
     * @param imgUrl
     * @param defaultImgResId
     * @param l
     */
    public void loadWidgetImage(String imgUrl, int defaultImgResId, SimpleImageLoadingListener l) {
        Logger.verbose(">> widgetLoadImage()");
        // Returns before any load on an empty URL, so the listener is never called in that case.
        if (TextUtils.isEmpty(imgUrl)) {
            Logger.info("-- widgetLoadImage() imgUrl is null");
            return;
        }
        imgUrl = UiUtil.buildThumbnailUrl(imgUrl, defaultImgResId, 0, 0, 92);
        // loadImage has no target view: the decoded bitmap reaches only the listener, which suits
        // widgets that cannot hold an ImageView.
        imageLoader.loadImage(imgUrl, getDisplayOptions(false), l);
    }

    /**
     * Load image(scale type)
     *
     * @param imgUrl
     * @param defaultImgResId
     * @param l
     */
    public void loadImageScaled(String imgUrl, int defaultImgResId, ImageLoadingListener l) {
        if (TextUtils.isEmpty(imgUrl)) {
            Logger.info("-- loadImageScaleTypeNone() imgUrl is null");
            return;
        }

        String thumbUrl = UiUtil.buildThumbnailUrl(imgUrl, defaultImgResId, 0, 0, 98);
        // Example: a 720-pixel-wide screen keeps default scaling through cacheOptions, while a
        // 1080-pixel screen exceeds 720 and gets scaleNoneOptions with ImageScaleType.NONE.
        boolean isScaleTypeNone = true;
        // 화면 폭이 720 이하이면 기본 스케일 옵션 사용.
        if (720 >= screenWidth) {
            isScaleTypeNone = false;
        }

        // As in loadWidgetImage, the result reaches only the listener.
        imageLoader.loadImage(thumbUrl, getDisplayOptions(isScaleTypeNone), l);
    }
}
