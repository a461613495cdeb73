package com.skt.common.utility;

import android.content.Context;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.skt.common.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * [File, Dir] 유틸리티 클래스
 */
public class FileUtil {

    //****************************************************************
    // Public Method
    //****************************************************************
    /**
     * 파일이 있는지 없는지 여부를 리턴해 준다. (상대 경로는 앱 경로 기준)
     *
     * @param context	Context
     * @param strPath	파일 위치
     * @return 성공 true, 실패 false
     */
    public static boolean isExist(Context context, String strPath) {
        Logger.verbose(">> isExist()");
        Logger.info("++ strPath = [%s]", strPath);

        boolean bExist = false;
        if (StringUtil.isBlank(strPath)) {
            Logger.info("-- return ( false )");
            return false;
        }

        strPath = getDefaultPath(context, strPath);
        bExist = new File(strPath).exists();
        Logger.info("-- return( " + bExist + " )");

        return bExist;
    }

    /**
     * 파일이 있는지 없는지 여부를 리턴해 준다. (주어진 경로 그대로 사용)
     *
     * @param strPath	파일 위치
     * @return 성공 true, 실패 false
     */
    public static boolean isExist(String strPath) {
        Logger.verbose(">> isExist()");
        Logger.info("++ strPath = [%s]", strPath);

        boolean bExist = false;
        if (StringUtil.isBlank(strPath)) {
            Logger.info("-- return ( false )");
            return false;
        }

        bExist = new File(strPath).exists();
        Logger.info("-- return( " + bExist + " )");

        return bExist;
    }

    /**
     * 폴더생성
     *
     * @param context	Context
     * @param strPath	폴더 위치
     */
    public static void makeDir(Context context, String strPath) {
        Logger.verbose(">> makeDir()");

        strPath = getDefaultPath(context, strPath);

        File fileEx = new File(strPath);
        if (!fileEx.exists()) {
            if (!fileEx.mkdir()) {
                Logger.error("++ [ERROR] Directory Creation Failed....--;; : " + strPath);
            }
        } else {
            Logger.info("++ Aleady Exist Directory : " + strPath);
        }
    }

    /**
     * 디렉토리 또는 파일 사이즈를 리턴해 준다.
     *
     * @param context	Context
     * @param strPath	파일 또는 디렉토리 위치
     * @return 주어진 사이즈만큼 byte로 리턴해 준다. 없을 경우 -1
     */
    public static long getFileSize(Context context, String strPath) {
        Logger.verbose(">> getFileSize()");

        long	lSize = -1;

        if (StringUtil.isBlank(strPath)) {
            return lSize;
        }
        strPath = getDefaultPath(context, strPath);

        if (isExist(context, strPath) == false) {
            return lSize;
        }

        File file = new File(strPath);
        if (file.isFile()) {
            lSize = file.length();
        } else {
            lSize = getDirSize(file);
        }

        return lSize;
    }

    /**
     * 파일내용을 스트링으로 읽어 준다.
     *
     * @param context	Context
     * @param strPath	파일 위치
     * @return 읽어들인 전체 스트링 값을 리턴해 준다.
     * @throws IOException
     */
    public static String readString(Context context, String strPath) throws IOException {
        Logger.verbose(">> readString()");
        if (StringUtil.isBlank(strPath)) {
            return null;
        }
        strPath = getDefaultPath(context, strPath);

        if (isExist(context, strPath) == false) {
            return null;
        }

        File file = new File(strPath);
        FileReader fileReader = new FileReader(file);
        BufferedReader br = new BufferedReader(fileReader);

        String strLine;
        StringBuffer strBuffer = new StringBuffer("");

        try {
            while ((strLine = br.readLine()) != null)   {
                strBuffer.append(strLine);
            }
        } finally {
            br.close();
            fileReader.close();
        }

        return	strBuffer.toString();
    }

    /**
     * 파일을 삭제해 준다.
     *
     * @param context	Context
     * @param path	삭제할 파일 위치
     */
    public static void removeFile(Context context, String path) {
        Logger.verbose(">> removeFile()");
        Logger.verbose("++ removeFile() path: " + path);

        if(!TextUtils.isEmpty(path)){
            path = getDefaultPath(context, path);
            try{
                File file = new File(path);
                boolean bResult = file.delete();
                if (bResult == false) {
                    Logger.error("++ [ERROR] Delete File Fail....--;;" + path);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 파일에 스트링을 파일에 쓰기 해준다.
     *
     * @param context	Context
     * @param strPath	파일 위치
     * @param strContent	내용
     * @throws IOException
     */
    public static void writeString(Context context, String strPath, String strContent) throws IOException	{
        Logger.verbose(">> writeString()");
        Logger.info("++ strPath = [%s]", strPath);

        strPath = getDefaultPath(context, strPath);
        FileWriter fw = new FileWriter(strPath, false);
        try {
            fw.write(strContent);
            fw.flush();
        } finally {
            fw.close();
        }
    }


    /**
     * 파일의 mode 를 변경 후  스트링의 내용을 쓰기한다
     *
     * @param strPath   파일 위치
     * @param strContent	내용
     */
    public static void writeStringByChangeMode(String strPath, String strContent) {
        Logger.verbose(">> writeStringByChangeMode()");
        Logger.debug("++ strPath=%s", strPath);
        Logger.debug("++ strContent=%s", strContent);

        try {
            File file = new File(strPath);
            File fileParent = new File(file.getParent());
            if( !fileParent.exists() ) {
                if ( !fileParent.mkdirs() ) {
                    Logger.info("fileParent make directory Failed..!! Path = [%s]", fileParent.getPath());
                }
            }

            int mode = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_APPEND;
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, mode);

            try {
                FileWriter fw = new FileWriter(fd.getFileDescriptor());
                try {
                    fw.write(strContent);
                    fw.flush();
                } finally {
                    fw.close();
                }
            } finally {
                fd.close();
            }

            Logger.verbose("++ writeStringByChangeMode() strPath: %s", strPath);
            Logger.verbose("++ writeStringByChangeMode() strContent: %s", strContent);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Ext 확장자 변경
     *
     * @param strFileName	대상 파일 명(확장자 포함)
     * @param strNewExt	새로 바꿀 확장자(.zip, .tar 등)
     * @return 확장자를 새 확장자로 바꾼 파일 명(확장자가 없는경우 빈 문자열)
     */
    public static String changeExtFilePath(String strFileName, String strNewExt) {
        Logger.verbose(">> changeExtFilePath()");

        String	strNewFileName	= "";

        try{
            int nSeperatePos = -1;

            nSeperatePos = strFileName.lastIndexOf(".");	// 끝쪽부터 search 할 수 있도록
            if (nSeperatePos != -1) {
                strNewFileName = strFileName.substring(0, nSeperatePos);
            }

        }catch(Exception e){
            Logger.error(">> removeExt Exception");
        }

        if (TextUtils.isEmpty(strNewFileName) == false) {
            strNewFileName = strNewFileName+strNewExt;
        }

        Logger.debug(">> strNewFileName : "+strNewFileName);

        return	strNewFileName;
    }


    //****************************************************************
    // Private Method
    //****************************************************************
    /*
     * 지정한 디렉토리 사이즈를 얻어온다.
     *
     * @param 	dir(File)
     * @return 	lSize(long)
     */
    private static long getDirSize(File dir) {
        Logger.verbose(">> getDirSize()");

        long lSize = 0;

        try {
            if (dir.isFile()) {
                lSize += dir.length();
            } else {
                File[] subFiles = dir.listFiles();

                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        if (subFile.isFile()) {
                            lSize += subFile.length();
                        } else {
                            lSize += getDirSize(subFile);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            lSize = 0;
        }

        Logger.info("-- return( lSize=%d )", lSize);
        return lSize;
    }

    /**
     * 패스를 리턴시켜 준다. '/' 로 시작하지 않으면 앱 경로를 앞에 붙인다.
     *
     * @param	context	Context
     * @param	strPath	파일 위치
     * @return	전체 경로
     */
    public static String getDefaultPath(Context context, String strPath) {
        Logger.verbose(">> getDefaultPath()");
        Logger.info("++ Before strPath = [%s]", strPath);

        if (strPath.charAt(0) != '/') {
            strPath = AppUtils.getAppPath(context) + "/" + strPath;
        }

        Logger.info("++ After  strPath = [%s]", strPath);
        return strPath;
    }

    /**
     * Make File Path & return path
     * @param context
     * @param nFileStorageType
     * @param isComic
     * @param filename
     * @return
     */
    public static String makeFilePath(Context context, int nFileStorageType, boolean isComic, String filename){
        Logger.verbose(">> makeFilePath()");
        String path;
        String name;
		/*특정 특수문자를 _로 치환*/

        if(!TextUtils.isEmpty(filename)){
            filename = filename.replaceAll("[\\/:*?\"<>|]", "_");
        }
        Logger.debug("++ filename : "+filename);
        if (isComic) {
            name = "/Tlife/Comic/"+filename;
        }else{
            name = "/Tlife/eBook/"+filename;
        }

        if(nFileStorageType == 2){
            path = DeviceInfo.getExternalMemoryPath(context) + name;
        }else{
            path = Environment.getExternalStorageDirectory().getPath() + name;
        }

        /*디렉토리가 없는경우 생성*/
        if(null != path){
            File file = new File(path);
            File fileParent = new File(file.getParent());
            if( fileParent != null && !fileParent.exists() ) {
                if ( !fileParent.mkdirs() ) {
                    Logger.info("make directory Failed..!! Path = [%s]", fileParent.getPath());
                }
            }
        }

        Logger.info("-- makeFilePath() Path = [%s]", path);
        return path;
    }
}
