/*
 * Pretty-prints an XML string to the log with four-space indentation per nesting level, and
 * compares two version codes. showResponseLog walks pull-parser events and builds each output line
 * in strPrint. A start tag logs any pending line, indents by the current depth and appends the tag
 * with its attributes. Non-blank text joins that line, and an end tag closes the line and logs it.
 * A parse error is printed and ends the walk, keeping the lines already logged.
 */
package com.skt.common.utility;

import android.text.TextUtils;
import android.util.Xml;

import com.skt.common.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Xml Parsing & Compare utility
 */
public class XmlLogUtil {

    //****************************************************************
    // Public Method
    //****************************************************************
    /**
     * Xml Data를 Log로 출력 한다.
     *
     * @param strData Xml Document String
     */
    public static void showResponseLog(String strData) {
        Logger.verbose(">> showResponseLog()");

        if (strData == null) {
            return;
        }

        Logger.info("*************************************************************************");

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(strData.trim().getBytes()), "utf-8");

            // The first next() moves past the start of the document; strName is refreshed after
            // every next(), so it always names the element of the current event.
            int eventType = parser.next();
            String strName;
            String strPrint = "";
            String strTag = "";
            int nDepthCount = 0;

            strName = parser.getName();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (TextUtils.isEmpty(strPrint) == false) {
                        Logger.info("%s", strPrint);
                        strPrint = "";
                    }

                    for (int i = 0; i < nDepthCount; i++) {
                        strPrint += "    ";
                    }

                    nDepthCount++;

                    // Example: at depth 1, <item id="3"> gives "    <item  id=3>", because
                    // attributes are joined with two spaces and printed without quotes.
                    strPrint += "<" + strName;

                    // attribute
                    int nAttrCount = parser.getAttributeCount();
                    if (nAttrCount > 0) {
                        for (int i = 0; i < nAttrCount; i++) {
                            String attrName = parser.getAttributeName(i);
                            String attrValue = parser.getAttributeValue("", attrName);
                            strPrint += "  " + attrName + "=" + attrValue;
                        }
                    }

                    strPrint += ">";
                }

                if (eventType == XmlPullParser.TEXT) {
                    // Text that is only whitespace or newlines is dropped; kept text stays on the
                    // start tag's line, so <a>x</a> logs as one line.
                    if (TextUtils.isEmpty(parser.getText().replaceAll("\n", "").trim()) == false) {
                        strPrint += parser.getText();
                    }
                }

                if (eventType == XmlPullParser.END_TAG) {

                    nDepthCount--;

                    // Indentation is added only when the line is empty, meaning child elements
                    // came before; depth was already decremented, so the closing tag lines up with
                    // its start tag.
                    if (TextUtils.isEmpty(strPrint) == true) {
                        for (int i = 0; i < nDepthCount; i++) {
                            strPrint += "    ";
                        }
                    }

                    strTag = "</" + strName + ">";

                    strPrint += strTag;
                    Logger.info("%s", strPrint);
                    strPrint = "";
                }

                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break;
                }

                eventType = parser.next();

                strName = parser.getName();

            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.info("*************************************************************************");
    }

    /**
     * 응답 Version 이 최소 Version 보다 낮은(구버젼) 경우 true 리턴
     *
     * @param nAppInfoVersion APPINFO API 응답 버젼 코드
     * @param nMinimumVersion 최소 버젼 코드
     */
    public static boolean compareMinorVersion(int nAppInfoVersion, int nMinimumVersion) {
        Logger.verbose(">> compareMinorVersion()");

        // True only when strictly lower: (4, 5) gives true, while (5, 5) and (6, 5) give false.
        if (nAppInfoVersion < nMinimumVersion) {
            return true;
        } else {
            return false;
        }
    }
}
