/*
 * Carries one download request's identity, source URL, target path, sizes, error details and flags
 * between Android components as a Parcelable. writeToParcel and readFromParcel must handle the
 * same fields in the same order, because a Parcel stores values by position, with no names.
 * CREATOR rebuilds an instance through the Parcel constructor, which calls readFromParcel. The
 * getters and setters only hold state, and clone gives a copy that shares no mutable state with
 * the original.
 */
package com.skt.core.downloader.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.skt.common.log.Logger;

/**
 * 다운로드 정보 DTO
 */
public class DownloadRequestInfo implements Parcelable, Cloneable {
    private String title;                        // 문서 제목
    private String pid;                        // product id
    private int contentType;            // 문서 형태

    private String downloadUrl;            // 다운로드 Url
    private String filePath;                    // 파일 Path
    private int storageArea;                // 저장영역

    private int errorCode;                // Error Code
    private long totalSize;                    // 전체 파일 Size
    private long currentSize;                // 다운로드 파일 Size

    /**
     * Starts false for a new instance and travels through the parcel as a one-element boolean
     * array, like fastDownload and stopDownload.
     */
    private boolean needRetry = false;    // 재시도 여부

    private boolean fastDownload;        // Fast Download 여부
    private long preCurrentSizeWhenDownload;   // 다운로드시 이전 다운로드 Size

    private String channelId;

    private boolean stopDownload; // 다운로드 중지 여부

    private String downloadUrlErrorCode;

    private String downloadUrlErrorMsg;

    private String volumeName;            // 권 이름 (없으면 null)

    private int volumeNo;                 // 권 번호 (없으면 0)


    public DownloadRequestInfo() {
    }

    /**
     * Used by CREATOR. The parcel must be positioned at data written by writeToParcel, since every
     * field is read back by position.
     */
    public DownloadRequestInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * 복제 객체 생성
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies each field as it stands. Every field here is a primitive or an
        // immutable String, so the clone can be changed without touching the original.
        DownloadRequestInfo clone = (DownloadRequestInfo) super.clone();

        return clone;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data carries no file descriptors.
        return 0;
    }

    private void readFromParcel(Parcel in) {
        // One buffer is reused for all three booleans. Each value lands in tempFlag[0] and is
        // copied to its field before the next readBooleanArray overwrites it.
        boolean[] tempFlag = new boolean[1];

        // This order must match writeToParcel slot for slot: title, pid, totalSize, currentSize,
        // needRetry, contentType, storageArea, errorCode, downloadUrl, filePath, fastDownload,
        // preCurrentSizeWhenDownload, channelId, stopDownload, downloadUrlErrorCode,
        // downloadUrlErrorMsg. A field added to only one of the two methods shifts every later
        // value into the wrong slot.
        title = in.readString();
        pid = in.readString();
        totalSize = in.readLong();
        currentSize = in.readLong();
        in.readBooleanArray(tempFlag);
        needRetry = tempFlag[0];
        contentType = in.readInt();
        storageArea = in.readInt();
        errorCode = in.readInt();
        downloadUrl = in.readString();
        filePath = in.readString();
        in.readBooleanArray(tempFlag);
        fastDownload = tempFlag[0];
        preCurrentSizeWhenDownload = in.readLong();
        channelId = in.readString();
        in.readBooleanArray(tempFlag);
        stopDownload = tempFlag[0];
        downloadUrlErrorCode = in.readString();
        downloadUrlErrorMsg = in.readString();

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(pid);

        parcel.writeLong(totalSize);
        parcel.writeLong(currentSize);
        // Booleans are written as arrays of length one, so readFromParcel reads them back with its
        // own one-element buffer.
        boolean[] tempFlag = new boolean[1];
        tempFlag[0] = needRetry;
        parcel.writeBooleanArray(tempFlag);
        parcel.writeInt(contentType);
        parcel.writeInt(storageArea);
        parcel.writeInt(errorCode);

        parcel.writeString(downloadUrl);
        parcel.writeString(filePath);

        // The array can be refilled here because writeBooleanArray has already copied the previous
        // value into the parcel.
        tempFlag[0] = fastDownload;
        parcel.writeBooleanArray(tempFlag);
        parcel.writeLong(preCurrentSizeWhenDownload);

        parcel.writeString(channelId);

        tempFlag[0] = stopDownload;
        parcel.writeBooleanArray(tempFlag);

        parcel.writeString(downloadUrlErrorCode);
        parcel.writeString(downloadUrlErrorMsg);


    }

    /**
     * Android finds this static field by name when it unparcels. createFromParcel and newArray are
     * the interface methods, and they delegate to fromParcel and createArray.
     */
    public static final Parcelable.Creator<DownloadRequestInfo> CREATOR =
            new Parcelable.Creator() {
                public DownloadRequestInfo fromParcel(Parcel in) {
                    return new DownloadRequestInfo(in);
                }

                public DownloadRequestInfo[] createArray(int size) {
                    return new DownloadRequestInfo[size];
                }

                @Override
                public Object[] newArray(int arg0) {
                    return createArray(arg0);
                }

                @Override
                public Object createFromParcel(Parcel arg0) {
                    return fromParcel(arg0);
                }
            };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getStorageArea() {
        return storageArea;
    }

    public void setStorageArea(int storageArea) {
        this.storageArea = storageArea;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }


    public void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setFastDownload(boolean fastDownload) {
        this.fastDownload = fastDownload;
    }

    public boolean isFastDownload() {
        return this.fastDownload;
    }

    public void setPreCurrentSizeWhenDownload(long preCurrentSizeWhenDownload) {
        this.preCurrentSizeWhenDownload = preCurrentSizeWhenDownload;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public boolean isStopDownload() {
        return stopDownload;
    }

    public void setStopDownload(boolean stopDownload) {
        this.stopDownload = stopDownload;
    }

    public String getDownloadUrlErrorCode() {
        return downloadUrlErrorCode;
    }

    public void setDownloadUrlErrorCode(String downloadUrlErrorCode) {
        this.downloadUrlErrorCode = downloadUrlErrorCode;
    }

    public void setDownloadUrlErrorMsg(String downloadUrlErrorMsg) {
        this.downloadUrlErrorMsg = downloadUrlErrorMsg;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public int getVolumeNo() {
        return volumeNo;
    }

    /**
     * 모든 항목을 로그로 출력
     */
    public void logDetails(String tag) {

        // Logs each parcelled field on its own line under the given tag. This is the quickest way
        // to compare an instance before and after it crosses a parcel.
        Logger.info("+++++++++++++++++ %s", tag);
        Logger.info("++ m_strTitle : " + this.title);
        Logger.info("++ m_strPid : " + this.pid);
        Logger.info("++ m_lTotalSize : " + this.totalSize);
        Logger.info("++ m_lCurrentSize : " + this.currentSize);
        Logger.info("++ m_bNeedRetry : " + this.needRetry);
        Logger.info("++ m_nContentType : " + this.contentType);
        Logger.info("++ m_nStorageArea : " + this.storageArea);
        Logger.info("++ m_nErrorCode : " + this.errorCode);
        Logger.info("++ m_strDownloadURL : " + this.downloadUrl);
        Logger.info("++ m_strFilePath : " + this.filePath);
        Logger.info("++ m_bFastDownlad : " + this.fastDownload);
        Logger.info("++ m_lPreCurrentSizeWhenDownload : " + this.preCurrentSizeWhenDownload);
        Logger.info("++ m_strChannelId : " + this.channelId);
        Logger.info("++ m_bStopDownload : " + this.stopDownload);
        Logger.info("++ mDownloadUrlErrorMsg : " + this.downloadUrlErrorMsg);
        Logger.info("++ mDownloadUrlErrorCode : " + this.downloadUrlErrorCode);
    }
}
