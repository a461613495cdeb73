package com.skt.tlife.ua;

import android.text.TextUtils;

import java.util.List;
import java.util.Set;

/**
 * Wraps UAUtility and skips calls whose tag text is null or empty.
 */
public class UAHelper {

  private static UAHelper mUAHelper = null;

  public static UAHelper getInstance() {
    if (mUAHelper == null) {
      mUAHelper = new UAHelper();
    }
    return mUAHelper;
  }

  /**
   * Tag 값 조회
   */
  public Set<String> uaGetTags() {
    return UAUtility.getTags();
  }

  /**
   * Tag 추가
   *
   * @param tagName : 추가할 태그 명
   */
  public void uaAddTag(String tagName) {
    if (!TextUtils.isEmpty(tagName)) {
      UAUtility.addTag(tagName);
    }
  }

  /**
   * Tag List 추가
   *
   * @param prefix   : 태그명
   * @param tagNames : Tag 추가할 태그 명
   */
  public void uaAddTags(String prefix, List<String> tagNames) {
    // Each tag becomes prefix + "_" + name. For example, ("Main", ["A","B"]) adds "Main_A" and
    // "Main_B". An empty prefix or a null list adds nothing.
    if (!TextUtils.isEmpty(prefix) && tagNames != null) {
      for (String name : tagNames) {
        UAUtility.addTag(prefix + UAConsts.UA_SEPARATOR + name);
      }
    }
  }

  /**
   * TagGroup 추가
   *
   * @param tag      : 태그명
   * @param tagNames : Tag List
   */
  public void uaAddTagGroups(String tag, List<String> tagNames) {
    if (!TextUtils.isEmpty(tag)) {
      UAUtility.addTagGroups(tag, tagNames);
    }
  }

  /**
   * Tag 삭제
   */
  public void uaRemoveTag(String tagName) {
    if (!TextUtils.isEmpty(tagName)) {
      UAUtility.removeTag(tagName);
    }
  }

  /**
   * Tag 변경
   */
  public void uaChangeTag(String strAddTag, String strRemoveTag) {
    // Both names are required; if either is empty, no tag changes.
    if (!TextUtils.isEmpty(strAddTag) && !TextUtils.isEmpty(strRemoveTag)) {
      UAUtility.changeTag(strAddTag, strRemoveTag);
    }
  }

  /**
   * Named User ID get
   */
  public String uaGetNamedUserId() {
    return UAUtility.getNamedUserId();
  }

  /**
   * Named User ID set
   */
  public void uaSetNamedUserId(String id) {
    if (!TextUtils.isEmpty(id)) {
      UAUtility.setNamedUserId(id);
    }
  }

  /**
   * 고정 버튼용 Tag 추가 -메인00_fix_button_count_1
   */
  public void uaAddTagCount(String tagName) {
    // Keeps a per-name counter inside the tag itself. Example: with "Main00_fix_button_count_2"
    // set, tagName "Main00" swaps that tag for "Main00_fix_button_count_3". If no counter tag
    // exists for this name, "_1" is created, replacing the last other counter tag seen if there is
    // one, or else added.
    String strAddTag = "";
    String strExistTag = "";

    if (!TextUtils.isEmpty(tagName)) {
      Set<String> tagSet = uaGetTags();
      String tempGet[] = null;
      int nBtnCount = 1;
      String strCompareTag = tagName;
      if (tagSet != null && tagSet.size() > 0) {
        for (String tag : tagSet) {
          if (tag.contains(UAConsts.FIX_BUTTON_COUNT)) {
            // split drops trailing empty strings, so a tag that ends with the marker yields one
            // piece and is skipped. A non-numeric count makes parseInt throw
            // NumberFormatException.
            tempGet = tag.split(UAConsts.FIX_BUTTON_COUNT);
            if (tempGet.length > 1) {
              if (strCompareTag.equals(tempGet[0])) {
                strExistTag = tag;
                nBtnCount = Integer.parseInt(tempGet[1]) + 1;
                strAddTag = strCompareTag + UAConsts.FIX_BUTTON_COUNT + nBtnCount;
                break;
              }
              // -- 일치하지 않는 고정 버튼 Tag도 기존 Tag로 기억한다.
              strExistTag = tag;
            }

          } else if (!TextUtils.isEmpty(strExistTag) && tag.contains(strExistTag)) {
            strExistTag = tagName;
            strAddTag = "";
            break;
          }
        }
      }
      // -- 증가된 Tag가 없으면 _1 Tag를 만들고, 기존 Tag가 있으면 교체, 없으면 추가한다.
      if (TextUtils.isEmpty(strAddTag) || TextUtils.isEmpty(strExistTag)) {
        strAddTag = tagName + UAConsts.FIX_BUTTON_COUNT + "1";
        if (TextUtils.isEmpty(strExistTag)) {
          uaAddTag(strAddTag);
        } else {
          uaChangeTag(strAddTag, strExistTag);
        }
      } else {
        uaChangeTag(strAddTag, strExistTag);
      }
    }
  }


  /**
   * 비어 있지 않은 값들을 "_"로 이어 붙인다.
   */

  public String getChangeTagText(String arg0, String arg1, String arg2, String arg3) {
    // Example: ("Main", "", "Use", null) gives "Main_Use".
    StringBuilder sb = new StringBuilder();
    if (!TextUtils.isEmpty(arg0)) {
      sb.append(arg0);
    }
    if (!TextUtils.isEmpty(arg1)) {
      sb.append("_");
      sb.append(arg1);
    }
    if (!TextUtils.isEmpty(arg2)) {
      sb.append("_");
      sb.append(arg2);
    }
    if (!TextUtils.isEmpty(arg3)) {
      sb.append("_");
      sb.append(arg3);
    }

    return sb.toString();
  }

  /**
   * Pieces are joined with "_" in this order: referrers, then list items, then frontTag. Null or
   * empty pieces are skipped, so no separator is doubled. Example: ("Click", ["A","B"], "Main",
   * "") gives "Main_A_B_Click".
   */
  private String makeUaTag(String frontTag, List<String> listTag, String... referfers) {
    String arg = "";
    if (referfers != null && referfers.length > 0) {
      for (String refer : referfers) {
        if (!TextUtils.isEmpty(refer)) {
          if (!TextUtils.isEmpty(arg)) {
            arg = arg + "_";
          }
          arg = arg + refer;
        }
      }
    }
    if (listTag != null && listTag.size() > 0) {
      for (String tag : listTag) {
        if (!TextUtils.isEmpty(tag)) {
          if (!TextUtils.isEmpty(arg)) {
            arg = arg + "_";
          }
          arg = arg + tag;
        }
      }
    }
    if (!TextUtils.isEmpty(frontTag)) {
      if (!TextUtils.isEmpty(arg)) {
        arg = arg + "_";
      }
      arg = arg + frontTag;
    }

    return arg;
  }


  /**
   * UA TAG 생성
   *
   * @param code     : 마지막에 붙는 코드
   * @param nameList : 중간에 붙는 태그 목록
   * @param deps     : 앞에 붙는 코드들
   * @return UA 태그
   **/
  public static String doMakeUaTag(String code, List<String> nameList, String... deps) {
    // code is the first parameter but is placed last in the result.
    return UAHelper.getInstance().makeUaTag(code, nameList, deps);
  }
}
