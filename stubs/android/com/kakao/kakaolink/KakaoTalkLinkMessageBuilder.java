/*
 * Stand-in for the Kakao link message builder: a text and at most one button (a web link or an
 * app link), built into the text KakaoTalk receives: the text, then the button's label and link.
 */
package com.kakao.kakaolink;

import com.kakao.util.KakaoParameterException;

public class KakaoTalkLinkMessageBuilder {

    private String text;
    private String buttonText;
    private String buttonLink;

    KakaoTalkLinkMessageBuilder() {
    }

    public KakaoTalkLinkMessageBuilder addText(String text) throws KakaoParameterException {
        if (text == null || text.length() == 0) {
            throw new KakaoParameterException("text is empty");
        }
        this.text = text;
        return this;
    }

    public KakaoTalkLinkMessageBuilder addWebButton(String buttonText, String url) throws KakaoParameterException {
        if (buttonText == null || buttonText.length() == 0 || url == null || url.length() == 0) {
            throw new KakaoParameterException("web button needs a text and a url");
        }
        this.buttonText = buttonText;
        this.buttonLink = url;
        return this;
    }

    public KakaoTalkLinkMessageBuilder addAppButton(String buttonText, AppAction appAction) throws KakaoParameterException {
        if (buttonText == null || buttonText.length() == 0 || appAction == null) {
            throw new KakaoParameterException("app button needs a text and an action");
        }
        this.buttonText = buttonText;
        this.buttonLink = appAction.getAndroidExecuteParam();
        return this;
    }

    public String build() throws KakaoParameterException {
        if (text == null) {
            throw new KakaoParameterException("no text");
        }
        StringBuilder message = new StringBuilder(text);
        if (buttonText != null) {
            message.append("\n\n").append(buttonText);
            if (buttonLink != null) {
                message.append("\n").append(buttonLink);
            }
        }
        return message.toString();
    }
}
