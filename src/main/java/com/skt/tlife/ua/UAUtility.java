/*
 * Thin static wrappers over the Urban Airship shared instance that read, add, remove and swap
 * device tags, add tags to a named tag group, and get or set the named user ID. Each method logs
 * the call and its arguments first. Each tag change is built on an editor and takes effect only
 * when apply() ends the chain.
 */
package com.skt.tlife.ua;

import android.text.TextUtils;

import com.skt.common.log.Logger;
import com.urbanairship.UAirship;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UAUtility {
  /**
   * Tag 값 조회
   */
  public static Set<String> getTags() {
    Logger.verbose(">> getTags()");

    return UAirship.shared().getPushManager().getTags();
  }

  /**
   * Tag 추가
   */
  public static void addTag(String strTag) {
    Logger.verbose(">> addTag()");
    Logger.info("++ strTag : " + strTag);

    UAirship.shared().getPushManager().editTags().addTag(strTag).apply();
  }

  /**
   * TagGroup 추가
   */
  public static void addTagGroups(String strTag, List<String> arrTagData) {
    Logger.verbose(">> addTagGroups()");
    Logger.info("++ strTag : " + strTag);
    Logger.info("++ arrTagData : " + arrTagData);

    // An empty group name or a null or empty list sends nothing. Otherwise the HashSet drops
    // duplicate names from the list.
    if (!TextUtils.isEmpty(strTag) && arrTagData != null && arrTagData.size() > 0) {
      Set<String> arrTags = new HashSet<String>();

      for (String str : arrTagData) {
        arrTags.add(str);
      }

      UAirship.shared().getPushManager().editTagGroups().addTags(strTag, arrTags).apply();
    }
  }

  /**
   * Tag 삭제
   */
  public static void removeTag(String strTag) {
    Logger.verbose(">> removeTag()");
    Logger.info("++ strTag : " + strTag);

    UAirship.shared().getPushManager().editTags().removeTag(strTag).apply();
  }

  /**
   * Tag 변경
   */
  public static void changeTag(String strAddTag, String strRemoveTag) {
    Logger.verbose(">> changeTag()");
    Logger.info("++ strAddTag : " + strAddTag);
    Logger.info("++ strRemoveTag : " + strRemoveTag);

    // The add and the removal share one editor and one apply(), so they are submitted together.
    UAirship.shared().getPushManager().editTags().addTag(strAddTag).removeTag(strRemoveTag).apply();
  }

  /**
   * Named User ID get
   */
  public static String getNamedUserId() {
    Logger.verbose(">> getNamedUserId()");

    return UAirship.shared().getNamedUser().getId();
  }

  /**
   * Named User ID set
   */
  public static void setNamedUserId(String strNamedUserId) {
    Logger.verbose(">> setNamedUserId()");
    Logger.info("++ strNamedUserId : " + strNamedUserId);

    UAirship.shared().getNamedUser().setId(strNamedUserId);
  }
}
