/*
 * Defines integer ids for the data-binding variables and properties used in this package's
 * layouts, each id named after its field. DataBinderMapperImpl maps each of these numbers back to
 * the same name, so the two lists must stay in step.
 */
package com.telveza.invaluable;

/**
 * Holds only constants, whose values run from 0 to 46 in alphabetical order of name, with no gaps
 * or duplicates.
 */
public class BR {
  /**
   * Id 0 is held by _all, which the data-binding library uses to signal that every property of an
   * observable changed at once, rather than a single one.
   */
  public static final int _all = 0;

  public static final int actionMenuConfig = 1;

  public static final int attachmentEntry = 2;

  public static final int attachmentItem = 3;

  public static final int cameraListener = 4;

  public static final int choicesHandler = 5;

  public static final int commonViewModel = 6;

  public static final int dialog = 7;

  public static final int dialogConfig = 8;

  public static final int displayTime = 9;

  public static final int file = 10;

  public static final int fileAsset = 11;

  public static final int hasRecentSearch = 12;

  public static final int hasSearchResult = 13;

  public static final int headerText = 14;

  public static final int imeOption = 15;

  public static final int inboundAttachment = 16;

  public static final int inboundAttachments = 17;

  public static final int inboundMessage = 18;

  public static final int inboundMultipleAttachments = 19;

  public static final int inboundUrlPreview = 20;

  public static final int inboundWebView = 21;

  public static final int index = 22;

  public static final int isFooterVisible = 23;

  public static final int isInbound = 24;

  public static final int isSearching = 25;

  public static final int isSelected = 26;

  public static final int isTypingIndicator = 27;

  public static final int isVisible = 28;

  public static final int item = 29;

  public static final int linkItem = 30;

  public static final int messageSearch = 31;

  public static final int optionItem = 32;

  public static final int outboundImageAttachment = 33;

  public static final int outboundMessage = 34;

  public static final int outboundUrlPreview = 35;

  public static final int participantChanged = 36;

  public static final int position = 37;

  public static final int preChatErrorType = 38;

  public static final int preChatField = 39;

  public static final int richLinkImage = 40;

  public static final int text = 41;

  public static final int textOverride = 42;

  public static final int timestamp = 43;

  public static final int typingIndicator = 44;

  public static final int viewModel = 45;

  /**
   * Highest id, 46, which is why InnerBrLookup in DataBinderMapperImpl is sized 47, for ids 0 to
   * 46.
   */
  public static final int webViewItem = 46;
}
