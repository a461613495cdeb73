/*
 * Writes downloaded bytes to a local file and supports resuming a partly written file. The
 * expected order is setFilePath, then prepareContent, which checks free space, creates the
 * directory and opens the stream in append or truncate mode, then write or writeBuffered for each
 * chunk, then close. close drops the file reference, so a new path must be set before the next
 * download. writeBuffered checks the thread's interrupt flag, so the interrupt sent by
 * DownloadManager.stopTask ends a write with InterruptedException.
 */
package com.skt.core.downloader.worker;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.skt.common.log.Logger;
import com.skt.core.errorcode.ErrorUtil;
import com.skt.core.downloader.data.DownloadRequestInfo;
import com.skt.core.downloader.error.DownloadException;
import com.skt.core.downloader.install.InstallUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileWriter2 {

    public static boolean enabled = true;
    private Context context;

    private FileOutputStream fos = null;

    private FileChannel channel = null;
    private ByteBuffer buffer = null;
    private DownloadRequestInfo info = null;
    private File file = null;
    private ParcelFileDescriptor fd;

    public FileWriter2(Context context) {
        setContext(context);
    }

    public void setContext(Context context) {
        // Keeps the application context rather than the caller's context, so the writer does not
        // hold on to the caller.
        this.context = context.getApplicationContext();
    }

    public void setFilePath(String sFileName) {

        if (file != null) {
            file = null;
        }
        file = new File(sFileName);
    }

    public void setRequestInfo(DownloadRequestInfo info) {
        // A null argument is ignored, so the previously set info stays in place.
        if (null != info) {
            this.info = info;
        }
    }

    /**
     * Returns the byte offset to resume from. This is the existing file length, or 0 when the file
     * is new, missing or empty.
     */
    public long prepareContent(long contentLength, int nDestination) throws DownloadException, FileNotFoundException {
        Logger.verbose(">> prepareDownloadMediaContent()");

        // We don't have enough space
        long availStorage = InstallUtils.getAvailableSize(context, nDestination);
        // Only the bytes still missing are compared with free space. For example, with
        // contentLength 1000, a 400-byte partial file and 500 bytes free, 600 > 500, so it throws
        // 58392.
        if (contentLength - getFileLength() > availStorage) {
            Logger.error(new Object[] { "ContentDelivery::saveContent - not enough memory space." });
            String message = ErrorUtil.getErrorInfo(58392).getMessage();
            throw new DownloadException(58392, message);
        }

        // 기존 채널 존재하면 종료시켜준다.
        if (channel != null) {
            // A close failure is only printed. The channel is then replaced by the new stream's
            // channel below.
            try {
                channel.close();
                channel = null;
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        ensureDirectory(nDestination);

        long lWrittenBytesOfFile = 0;
        lWrittenBytesOfFile = getFileLength();
        // If the file already has bytes, it is opened in append mode so new data continues after
        // them. Otherwise it is created or truncated.
        if (lWrittenBytesOfFile > 0) {
            fos = new FileOutputStream(file, true);
            channel = fos.getChannel();
        }
        else {
            fos = new FileOutputStream(file);
            channel = fos.getChannel();
            lWrittenBytesOfFile = 0;
        }
        return lWrittenBytesOfFile;

    }

    private void ensureDirectory(int nDestination) {

        File dir = new File(file.getParent());

        // Acts only when the parent directory is missing. A mkdirs failure is logged but not
        // thrown, so the stream creation that follows would then fail with FileNotFoundException.
        if (dir != null && dir.exists() == false) {

            // 내부 저장 영역인 경우 앱 전용 디렉터리 사용
            if (nDestination == 0) {
                // For destination 0, the directory created is the app's private "apps" directory,
                // not the file's parent.
                dir = context.getDir("apps", Context.MODE_PRIVATE);
                Logger.debug("prepare - dir : %s", dir.getPath());
            }
            if (dir.mkdirs() == false) {
                Logger.info("make directory Failed..!! Path = [%s]", dir.getPath());
            }

        }
    }

    public void write(byte[] bytes, int nStartOffset, int nEndOffset) throws DownloadException {
        Logger.verbose(">> write(byte, offset, length)");
        // Before a path is set, or after close, this fails with 58374.
        if (file == null) {
            String message = ErrorUtil.getErrorInfo(58374).getMessage();
            throw new DownloadException(58374, message);
        }
        try {
            // The third argument is used as the byte count. Any failure, including a stream that
            // prepareContent never opened, is reported as 58370.
            fos.write(bytes, nStartOffset, nEndOffset);

        }
        catch (Exception e) {
            throw (new DownloadException(58370, e.getMessage()));
        }
    }

    /**
     * The file must already exist (prepareContent creates it), else 58376. The 128 KiB direct
     * buffer (131072 bytes) is allocated once and reused until close.
     */
    public synchronized void writeBuffered(byte[] bytes, int nStartOffset, int nEndOffset) throws DownloadException,
            InterruptedException {
        if (file == null) {

            Logger.debug("FileManager::getFilename - file not exist.");
            String message = ErrorUtil.getErrorInfo(58375).getMessage();
            throw new DownloadException(58375, message);
        }
        if (!file.exists()) {

            Logger.debug("FileManager.getFilename - file not exist.");
            throw new DownloadException(58376);
        }
        if (buffer == null) {
            buffer = ByteBuffer.allocateDirect(131072);
        }
        if (buffer == null) {
            System.gc();
            throw new DownloadException(57637);
        }
        // This check only logs. Execution still goes on to put.
        if (buffer.remaining() <= nEndOffset) {

            Logger.error(new Object[] { "################## BUFFER OVERFLOW!!!!!!!!!!!!" });
            Logger.error(new Object[] { "m_directBuffer.remaining() : " + buffer.remaining() });
            Logger.error(new Object[] { "length : " + nEndOffset });
        }

        // Thread.interrupted also clears the flag. Checking here means a stop request ends the
        // write before any more data reaches the file.
        if (Thread.interrupted()) {
            Logger.debug("++ InterruptedException in writeNIO()");
            throw (new InterruptedException());
        }

        // block save
        buffer.put(bytes, nStartOffset, nEndOffset);

        // Each chunk is written straight through: flip for reading, loop because a channel write
        // may be partial, then clear. This leaves the buffer empty for the next call.
        try {
            if (buffer != null) {
                synchronized (buffer) {
                    ((Buffer) buffer).flip();
                    while (buffer.hasRemaining()) {
                        channel.write(buffer);
                    }
                    ((Buffer) buffer).clear();
                }
            }
        }
        catch (Exception e) {
            // Closes the writer before reporting 58387, so after a write failure a new path and
            // prepareContent are needed.
            try {
                close();
            }
            catch (DownloadException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            Logger.debug("FileManager.write - file write exception.");
            throw (new DownloadException(58387, e.getMessage()));
        }

    }

    public void close() throws DownloadException {
        Logger.verbose(">> close()");
        try {
            if (buffer != null) {
                ((Buffer) buffer).clear();
            }
            // The channel is closed before the stream it came from.
            if (channel != null) {
                channel.close();
            }

            if (fos != null) {
                fos.close();
            }
            buffer = null;
            channel = null;
            fos = null;
            // Clearing file makes later writes fail until setFilePath is called again.
            file = null;

            if (fd != null) {
                fd.close();
            }

            fd = null;
        }
        catch (Exception e) {
            Logger.debug("FileManager.close - file close exception.");
            // Any close failure becomes 58386. Fields not yet cleared at that point keep their
            // values.
            String message = ErrorUtil.getErrorInfo(58386).getMessage();
            throw (new DownloadException(58386, message));
        }
        Logger.debug("-- FileManager.close()");
    }

    private long getFileLength() {

        long nLength = 0;
        // Returns 0 when no path is set or the file does not exist yet.
        if (file != null) {
            synchronized (file) {
                if (file.exists()) {
                    nLength = file.length();
                }
            }
        }

        return nLength;

    }

}
