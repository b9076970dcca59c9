/*
 * Supplies this package's data-binding lookups: it binds no layouts of its own, turns BR ids back
 * into names, and lists the two mappers it depends on. Both layout tables are empty, so every
 * layout id and tag yields null or 0 here, while the id-to-name table holds all 47 ids from BR.
 */
package com.telveza.invaluable;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table from layout id to internal index. SparseIntArray.get returns 0 for a missing key,
   * so every lookup below yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the table empty, this test is false for every layoutId, so the tag check never runs and
    // null is returned.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as any tag missing from the empty table below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for a BR id, so 46 gives "webViewItem". Any id outside 0 to 46 gives null,
    // since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, sized for the two mappers it holds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.salesforce.android.smi.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table fills on first use by convertBrIdToString, under Java's
   * class-initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionMenuConfig");
      sKeys.put(2, "attachmentEntry");
      sKeys.put(3, "attachmentItem");
      sKeys.put(4, "cameraListener");
      sKeys.put(5, "choicesHandler");
      sKeys.put(6, "commonViewModel");
      sKeys.put(7, "dialog");
      sKeys.put(8, "dialogConfig");
      sKeys.put(9, "displayTime");
      sKeys.put(10, "file");
      sKeys.put(11, "fileAsset");
      sKeys.put(12, "hasRecentSearch");
      sKeys.put(13, "hasSearchResult");
      sKeys.put(14, "headerText");
      sKeys.put(15, "imeOption");
      sKeys.put(16, "inboundAttachment");
      sKeys.put(17, "inboundAttachments");
      sKeys.put(18, "inboundMessage");
      sKeys.put(19, "inboundMultipleAttachments");
      sKeys.put(20, "inboundUrlPreview");
      sKeys.put(21, "inboundWebView");
      sKeys.put(22, "index");
      sKeys.put(23, "isFooterVisible");
      sKeys.put(24, "isInbound");
      sKeys.put(25, "isSearching");
      sKeys.put(26, "isSelected");
      sKeys.put(27, "isTypingIndicator");
      sKeys.put(28, "isVisible");
      sKeys.put(29, "item");
      sKeys.put(30, "linkItem");
      sKeys.put(31, "messageSearch");
      sKeys.put(32, "optionItem");
      sKeys.put(33, "outboundImageAttachment");
      sKeys.put(34, "outboundMessage");
      sKeys.put(35, "outboundUrlPreview");
      sKeys.put(36, "participantChanged");
      sKeys.put(37, "position");
      sKeys.put(38, "preChatErrorType");
      sKeys.put(39, "preChatField");
      sKeys.put(40, "richLinkImage");
      sKeys.put(41, "text");
      sKeys.put(42, "textOverride");
      sKeys.put(43, "timestamp");
      sKeys.put(44, "typingIndicator");
      sKeys.put(45, "viewModel");
      sKeys.put(46, "webViewItem");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty map from layout tag to layout id, so getLayoutId returns 0 for every tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
