/*
 * Turns layout resource ids into binding objects for views inflated from those layouts, and
 * answers the reverse lookups the binding framework asks for. Each of 54 layouts gets a dense
 * internal number from 1 to 54. getDataBinder turns a resource id into that number and checks the
 * root view's tag. It then sends numbers 1–50 to internalGetViewDataBinding0 and 51–54 to
 * internalGetViewDataBinding1, which build the matching binding class. getLayoutId maps a tag
 * string back to a resource id, and convertBrIdToString maps a variable index to its name. The
 * constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup all repeat one
 * layout list, filled once in static blocks and only read afterwards, so they must stay in step.
 */
package com.salesforce.android.smi.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.salesforce.android.smi.ui.databinding.SmiActionMenuFragmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiAttachmentItemBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiAttachmentListBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiAttachmentViewerItemBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiCameraFragmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiConnectivityBannerBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiConversationFragmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiConversationInputBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiConversationNotificationBadgeBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiDateBreakHeaderBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiDialogBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiEntryPlaceholderBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundAttachmentsBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundAvatarBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundChoicesListBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundFooterBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundListPickerBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundListPickerItemBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundMessageBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundMessageTextBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundMultipleAttachmentsBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundPlaceholderMessageBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundQuickRepliesBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundQuickReplyItemBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundSingleAttachmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundUnknownAttachmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundUrlPreviewBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInboundWebViewBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInputImageItemBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiInputListBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiLoadingViewBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiMessageSearchAvatarBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiMessageSearchBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiMessageSearchFragmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiOutboundFooterBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiOutboundImageAttachmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiOutboundMessageBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiOutboundPlaceholderMessageBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiOutboundUrlPreviewBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiParticipantChangedBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiPlaceholderFooterBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiPlaceholderSystemMessageBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiPrechatCheckboxFieldBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiPrechatFragmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiPrechatHeaderBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiPrechatSubmissionCardBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiPrechatTextFieldBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiPrechatViewerFragmentBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiRecentSearchItemBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiRichLinkBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiSearchResultBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiSystemMessageBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiTypingIndicatorBindingImpl;
import com.salesforce.android.smi.ui.databinding.SmiWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the binding framework can ask it for bindings. It keeps no instance
 * fields, so every instance answers every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a
   * resource id it does not hold, and getDataBinder reads 0 as "not one of these layouts". The
   * numbers run from 1 to 54 with no gaps, one per layout.
   */
  private static final int LAYOUT_SMIACTIONMENUFRAGMENT = 1;

  private static final int LAYOUT_SMIATTACHMENTITEM = 2;

  private static final int LAYOUT_SMIATTACHMENTLIST = 3;

  private static final int LAYOUT_SMIATTACHMENTVIEWERITEM = 4;

  private static final int LAYOUT_SMICAMERAFRAGMENT = 5;

  private static final int LAYOUT_SMICONNECTIVITYBANNER = 6;

  private static final int LAYOUT_SMICONVERSATIONFRAGMENT = 7;

  private static final int LAYOUT_SMICONVERSATIONINPUT = 8;

  private static final int LAYOUT_SMICONVERSATIONNOTIFICATIONBADGE = 9;

  private static final int LAYOUT_SMIDATEBREAKHEADER = 10;

  private static final int LAYOUT_SMIDIALOG = 11;

  private static final int LAYOUT_SMIENTRYPLACEHOLDER = 12;

  private static final int LAYOUT_SMIINBOUNDATTACHMENTS = 13;

  private static final int LAYOUT_SMIINBOUNDAVATAR = 14;

  private static final int LAYOUT_SMIINBOUNDCHOICESLIST = 15;

  private static final int LAYOUT_SMIINBOUNDFOOTER = 16;

  private static final int LAYOUT_SMIINBOUNDLISTPICKER = 17;

  private static final int LAYOUT_SMIINBOUNDLISTPICKERITEM = 18;

  private static final int LAYOUT_SMIINBOUNDMESSAGE = 19;

  private static final int LAYOUT_SMIINBOUNDMESSAGETEXT = 20;

  private static final int LAYOUT_SMIINBOUNDMULTIPLEATTACHMENTS = 21;

  private static final int LAYOUT_SMIINBOUNDPLACEHOLDERMESSAGE = 22;

  private static final int LAYOUT_SMIINBOUNDQUICKREPLIES = 23;

  private static final int LAYOUT_SMIINBOUNDQUICKREPLYITEM = 24;

  private static final int LAYOUT_SMIINBOUNDSINGLEATTACHMENT = 25;

  private static final int LAYOUT_SMIINBOUNDUNKNOWNATTACHMENT = 26;

  private static final int LAYOUT_SMIINBOUNDURLPREVIEW = 27;

  private static final int LAYOUT_SMIINBOUNDWEBVIEW = 28;

  private static final int LAYOUT_SMIINPUTIMAGEITEM = 29;

  private static final int LAYOUT_SMIINPUTLIST = 30;

  private static final int LAYOUT_SMILOADINGVIEW = 31;

  private static final int LAYOUT_SMIMESSAGESEARCH = 32;

  private static final int LAYOUT_SMIMESSAGESEARCHAVATAR = 33;

  private static final int LAYOUT_SMIMESSAGESEARCHFRAGMENT = 34;

  private static final int LAYOUT_SMIOUTBOUNDFOOTER = 35;

  private static final int LAYOUT_SMIOUTBOUNDIMAGEATTACHMENT = 36;

  private static final int LAYOUT_SMIOUTBOUNDMESSAGE = 37;

  private static final int LAYOUT_SMIOUTBOUNDPLACEHOLDERMESSAGE = 38;

  private static final int LAYOUT_SMIOUTBOUNDURLPREVIEW = 39;

  private static final int LAYOUT_SMIPARTICIPANTCHANGED = 40;

  private static final int LAYOUT_SMIPLACEHOLDERFOOTER = 41;

  private static final int LAYOUT_SMIPLACEHOLDERSYSTEMMESSAGE = 42;

  private static final int LAYOUT_SMIPRECHATCHECKBOXFIELD = 43;

  private static final int LAYOUT_SMIPRECHATFRAGMENT = 44;

  private static final int LAYOUT_SMIPRECHATHEADER = 45;

  private static final int LAYOUT_SMIPRECHATSUBMISSIONCARD = 46;

  private static final int LAYOUT_SMIPRECHATTEXTFIELD = 47;

  private static final int LAYOUT_SMIPRECHATVIEWERFRAGMENT = 48;

  private static final int LAYOUT_SMIRECENTSEARCHITEM = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0: getDataBinder computes (50 - 1)
   * / 50 = 0 for it.
   */
  private static final int LAYOUT_SMIRICHLINK = 50;

  /**
   * 51 is the first number of the second group: (51 - 1) / 50 = 1, so its binding is built by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_SMISEARCHRESULT = 51;

  private static final int LAYOUT_SMISYSTEMMESSAGE = 52;

  private static final int LAYOUT_SMITYPINGINDICATOR = 53;

  /**
   * 54 is the highest internal number and matches the capacity of 54 given to both layout tables.
   * A new layout would take 55, which still falls in group 1 and needs a case in
   * internalGetViewDataBinding1. A number above 100 would give group 2, which has no branch in
   * getDataBinder.
   */
  private static final int LAYOUT_SMIWEBVIEW = 54;

  /**
   * Maps each R.layout resource id to its internal number. SparseIntArray returns 0 for a missing
   * key, so a resource id from outside this list reads as 0 instead of raising an error. The
   * capacity of 54 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put pairs a resource id with the constant for the same layout. The switch cases compare
    // the tag against the layout the constant names, so a wrong pairing would make getDataBinder
    // build the wrong binding class or reject a correct tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_action_menu_fragment, LAYOUT_SMIACTIONMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_attachment_item, LAYOUT_SMIATTACHMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_attachment_list, LAYOUT_SMIATTACHMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_attachment_viewer_item, LAYOUT_SMIATTACHMENTVIEWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_camera_fragment, LAYOUT_SMICAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_connectivity_banner, LAYOUT_SMICONNECTIVITYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_conversation_fragment, LAYOUT_SMICONVERSATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_conversation_input, LAYOUT_SMICONVERSATIONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_conversation_notification_badge, LAYOUT_SMICONVERSATIONNOTIFICATIONBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_date_break_header, LAYOUT_SMIDATEBREAKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_dialog, LAYOUT_SMIDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_entry_placeholder, LAYOUT_SMIENTRYPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_attachments, LAYOUT_SMIINBOUNDATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_avatar, LAYOUT_SMIINBOUNDAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_choices_list, LAYOUT_SMIINBOUNDCHOICESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_footer, LAYOUT_SMIINBOUNDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_list_picker, LAYOUT_SMIINBOUNDLISTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_list_picker_item, LAYOUT_SMIINBOUNDLISTPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_message, LAYOUT_SMIINBOUNDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_message_text, LAYOUT_SMIINBOUNDMESSAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_multiple_attachments, LAYOUT_SMIINBOUNDMULTIPLEATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_placeholder_message, LAYOUT_SMIINBOUNDPLACEHOLDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_quick_replies, LAYOUT_SMIINBOUNDQUICKREPLIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_quick_reply_item, LAYOUT_SMIINBOUNDQUICKREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_single_attachment, LAYOUT_SMIINBOUNDSINGLEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_unknown_attachment, LAYOUT_SMIINBOUNDUNKNOWNATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_url_preview, LAYOUT_SMIINBOUNDURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_inbound_web_view, LAYOUT_SMIINBOUNDWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_input_image_item, LAYOUT_SMIINPUTIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_input_list, LAYOUT_SMIINPUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_loading_view, LAYOUT_SMILOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_message_search, LAYOUT_SMIMESSAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_message_search_avatar, LAYOUT_SMIMESSAGESEARCHAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_message_search_fragment, LAYOUT_SMIMESSAGESEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_outbound_footer, LAYOUT_SMIOUTBOUNDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_outbound_image_attachment, LAYOUT_SMIOUTBOUNDIMAGEATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_outbound_message, LAYOUT_SMIOUTBOUNDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_outbound_placeholder_message, LAYOUT_SMIOUTBOUNDPLACEHOLDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_outbound_url_preview, LAYOUT_SMIOUTBOUNDURLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_participant_changed, LAYOUT_SMIPARTICIPANTCHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_placeholder_footer, LAYOUT_SMIPLACEHOLDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_placeholder_system_message, LAYOUT_SMIPLACEHOLDERSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_prechat_checkbox_field, LAYOUT_SMIPRECHATCHECKBOXFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_prechat_fragment, LAYOUT_SMIPRECHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_prechat_header, LAYOUT_SMIPRECHATHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_prechat_submission_card, LAYOUT_SMIPRECHATSUBMISSIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_prechat_text_field, LAYOUT_SMIPRECHATTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_prechat_viewer_fragment, LAYOUT_SMIPRECHATVIEWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_recent_search_item, LAYOUT_SMIRECENTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_rich_link, LAYOUT_SMIRICHLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_search_result, LAYOUT_SMISEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_system_message, LAYOUT_SMISYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_typing_indicator, LAYOUT_SMITYPINGINDICATOR);
    // Last entry. The table now holds one key for each constant, 54 in all, and nothing writes to
    // it after this static block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smi_web_view, LAYOUT_SMIWEBVIEW);
  }

  /**
   * Builds the binding for internal numbers 1 through 50, with component and view passed straight
   * to the binding's constructor. Each case accepts only the exact tag string of its own layout.
   * Any other tag throws IllegalArgumentException naming the expected layout and echoing the tag,
   * including a tag that belongs to another layout in this list or a tag that is not a String.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_SMIACTIONMENUFRAGMENT: {
        // The literal's equals is called with tag as its argument, so a tag that is not a String
        // just fails the match instead of raising ClassCastException. The caller has already
        // rejected a null tag. Example: a root tagged "layout/smi_dialog_0" passed with the action
        // menu's resource id fails here and throws on the next line.
        if ("layout/smi_action_menu_fragment_0".equals(tag)) {
          return new SmiActionMenuFragmentBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, reports a view whose tag does not belong to
        // the requested layout. String concatenation renders the tag through String.valueOf, so a
        // tag of any object type can appear in the message.
        throw new IllegalArgumentException("The tag for smi_action_menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIATTACHMENTITEM: {
        if ("layout/smi_attachment_item_0".equals(tag)) {
          return new SmiAttachmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_attachment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIATTACHMENTLIST: {
        if ("layout/smi_attachment_list_0".equals(tag)) {
          return new SmiAttachmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_attachment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIATTACHMENTVIEWERITEM: {
        if ("layout/smi_attachment_viewer_item_0".equals(tag)) {
          return new SmiAttachmentViewerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_attachment_viewer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMICAMERAFRAGMENT: {
        if ("layout/smi_camera_fragment_0".equals(tag)) {
          return new SmiCameraFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_camera_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMICONNECTIVITYBANNER: {
        if ("layout/smi_connectivity_banner_0".equals(tag)) {
          return new SmiConnectivityBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_connectivity_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SMICONVERSATIONFRAGMENT: {
        if ("layout/smi_conversation_fragment_0".equals(tag)) {
          return new SmiConversationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_conversation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMICONVERSATIONINPUT: {
        if ("layout/smi_conversation_input_0".equals(tag)) {
          return new SmiConversationInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_conversation_input is invalid. Received: " + tag);
      }
      case  LAYOUT_SMICONVERSATIONNOTIFICATIONBADGE: {
        if ("layout/smi_conversation_notification_badge_0".equals(tag)) {
          return new SmiConversationNotificationBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_conversation_notification_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIDATEBREAKHEADER: {
        if ("layout/smi_date_break_header_0".equals(tag)) {
          return new SmiDateBreakHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_date_break_header is invalid. Received: " + tag);
      }
      // Trace: getDataBinder with R.layout.smi_dialog reads 11 from INTERNAL_LAYOUT_ID_LOOKUP and
      // computes (11 - 1) / 50 = 0. The call lands in this case and returns a new
      // SmiDialogBindingImpl when the root tag is exactly "layout/smi_dialog_0".
      case  LAYOUT_SMIDIALOG: {
        if ("layout/smi_dialog_0".equals(tag)) {
          return new SmiDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIENTRYPLACEHOLDER: {
        if ("layout/smi_entry_placeholder_0".equals(tag)) {
          return new SmiEntryPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_entry_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDATTACHMENTS: {
        if ("layout/smi_inbound_attachments_0".equals(tag)) {
          return new SmiInboundAttachmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_attachments is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDAVATAR: {
        if ("layout/smi_inbound_avatar_0".equals(tag)) {
          return new SmiInboundAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDCHOICESLIST: {
        if ("layout/smi_inbound_choices_list_0".equals(tag)) {
          return new SmiInboundChoicesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_choices_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDFOOTER: {
        if ("layout/smi_inbound_footer_0".equals(tag)) {
          return new SmiInboundFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDLISTPICKER: {
        if ("layout/smi_inbound_list_picker_0".equals(tag)) {
          return new SmiInboundListPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_list_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDLISTPICKERITEM: {
        if ("layout/smi_inbound_list_picker_item_0".equals(tag)) {
          return new SmiInboundListPickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_list_picker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDMESSAGE: {
        if ("layout/smi_inbound_message_0".equals(tag)) {
          return new SmiInboundMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDMESSAGETEXT: {
        if ("layout/smi_inbound_message_text_0".equals(tag)) {
          return new SmiInboundMessageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_message_text is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDMULTIPLEATTACHMENTS: {
        if ("layout/smi_inbound_multiple_attachments_0".equals(tag)) {
          return new SmiInboundMultipleAttachmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_multiple_attachments is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDPLACEHOLDERMESSAGE: {
        if ("layout/smi_inbound_placeholder_message_0".equals(tag)) {
          return new SmiInboundPlaceholderMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_placeholder_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDQUICKREPLIES: {
        if ("layout/smi_inbound_quick_replies_0".equals(tag)) {
          return new SmiInboundQuickRepliesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_quick_replies is invalid. Received: " + tag);
      }
      // As in every case, the match is exact and case-sensitive. A tag that differs only in letter
      // case, or lacks the trailing "_0", fails and throws.
      case  LAYOUT_SMIINBOUNDQUICKREPLYITEM: {
        if ("layout/smi_inbound_quick_reply_item_0".equals(tag)) {
          return new SmiInboundQuickReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_quick_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDSINGLEATTACHMENT: {
        if ("layout/smi_inbound_single_attachment_0".equals(tag)) {
          return new SmiInboundSingleAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_single_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDUNKNOWNATTACHMENT: {
        if ("layout/smi_inbound_unknown_attachment_0".equals(tag)) {
          return new SmiInboundUnknownAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_unknown_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDURLPREVIEW: {
        if ("layout/smi_inbound_url_preview_0".equals(tag)) {
          return new SmiInboundUrlPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_url_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINBOUNDWEBVIEW: {
        if ("layout/smi_inbound_web_view_0".equals(tag)) {
          return new SmiInboundWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_inbound_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINPUTIMAGEITEM: {
        if ("layout/smi_input_image_item_0".equals(tag)) {
          return new SmiInputImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_input_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIINPUTLIST: {
        if ("layout/smi_input_list_0".equals(tag)) {
          return new SmiInputListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_input_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SMILOADINGVIEW: {
        if ("layout/smi_loading_view_0".equals(tag)) {
          return new SmiLoadingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_loading_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIMESSAGESEARCH: {
        if ("layout/smi_message_search_0".equals(tag)) {
          return new SmiMessageSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_message_search is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIMESSAGESEARCHAVATAR: {
        if ("layout/smi_message_search_avatar_0".equals(tag)) {
          return new SmiMessageSearchAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_message_search_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIMESSAGESEARCHFRAGMENT: {
        if ("layout/smi_message_search_fragment_0".equals(tag)) {
          return new SmiMessageSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_message_search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIOUTBOUNDFOOTER: {
        if ("layout/smi_outbound_footer_0".equals(tag)) {
          return new SmiOutboundFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_outbound_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIOUTBOUNDIMAGEATTACHMENT: {
        if ("layout/smi_outbound_image_attachment_0".equals(tag)) {
          return new SmiOutboundImageAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_outbound_image_attachment is invalid. Received: " + tag);
      }
      // Trace: R.layout.smi_outbound_message maps to 37, and (37 - 1) / 50 = 0 keeps the call in
      // this method.
      case  LAYOUT_SMIOUTBOUNDMESSAGE: {
        if ("layout/smi_outbound_message_0".equals(tag)) {
          return new SmiOutboundMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_outbound_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIOUTBOUNDPLACEHOLDERMESSAGE: {
        if ("layout/smi_outbound_placeholder_message_0".equals(tag)) {
          return new SmiOutboundPlaceholderMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_outbound_placeholder_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIOUTBOUNDURLPREVIEW: {
        if ("layout/smi_outbound_url_preview_0".equals(tag)) {
          return new SmiOutboundUrlPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_outbound_url_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPARTICIPANTCHANGED: {
        if ("layout/smi_participant_changed_0".equals(tag)) {
          return new SmiParticipantChangedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_participant_changed is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPLACEHOLDERFOOTER: {
        if ("layout/smi_placeholder_footer_0".equals(tag)) {
          return new SmiPlaceholderFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_placeholder_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPLACEHOLDERSYSTEMMESSAGE: {
        if ("layout/smi_placeholder_system_message_0".equals(tag)) {
          return new SmiPlaceholderSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_placeholder_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPRECHATCHECKBOXFIELD: {
        if ("layout/smi_prechat_checkbox_field_0".equals(tag)) {
          return new SmiPrechatCheckboxFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_prechat_checkbox_field is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPRECHATFRAGMENT: {
        if ("layout/smi_prechat_fragment_0".equals(tag)) {
          return new SmiPrechatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_prechat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPRECHATHEADER: {
        if ("layout/smi_prechat_header_0".equals(tag)) {
          return new SmiPrechatHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_prechat_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPRECHATSUBMISSIONCARD: {
        if ("layout/smi_prechat_submission_card_0".equals(tag)) {
          return new SmiPrechatSubmissionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_prechat_submission_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPRECHATTEXTFIELD: {
        if ("layout/smi_prechat_text_field_0".equals(tag)) {
          return new SmiPrechatTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_prechat_text_field is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIPRECHATVIEWERFRAGMENT: {
        if ("layout/smi_prechat_viewer_fragment_0".equals(tag)) {
          return new SmiPrechatViewerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_prechat_viewer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMIRECENTSEARCHITEM: {
        if ("layout/smi_recent_search_item_0".equals(tag)) {
          return new SmiRecentSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_recent_search_item is invalid. Received: " + tag);
      }
      // Internal number 50, the last case in this method; number 51 belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_SMIRICHLINK: {
        if ("layout/smi_rich_link_0".equals(tag)) {
          return new SmiRichLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_rich_link is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder sends only 1 to 50 here, and
    // each of those has a case, so calls from getDataBinder either return from a case or throw.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 through 54. It uses the same exact tag check and
   * the same IllegalArgumentException as internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.smi_search_result maps to 51, and (51 - 1) / 50 = 1 routes the call here.
      case  LAYOUT_SMISEARCHRESULT: {
        if ("layout/smi_search_result_0".equals(tag)) {
          return new SmiSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_SMISYSTEMMESSAGE: {
        if ("layout/smi_system_message_0".equals(tag)) {
          return new SmiSystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_SMITYPINGINDICATOR: {
        if ("layout/smi_typing_indicator_0".equals(tag)) {
          return new SmiTypingIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_typing_indicator is invalid. Received: " + tag);
      }
      // Last case, internal number 54, the highest value in INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_SMIWEBVIEW: {
        if ("layout/smi_web_view_0".equals(tag)) {
          return new SmiWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smi_web_view is invalid. Received: " + tag);
      }
    }
    // Same fallback as in internalGetViewDataBinding0. getDataBinder sends only 51 to 54 here, and
    // each of those has a case.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. Returns a new binding when layoutId is in
   * INTERNAL_LAYOUT_ID_LOOKUP and the root's tag matches. Returns null for any other resource id,
   * and throws when a known layout's root has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table comes back as 0, which the next check treats as
    // unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. An unknown resource id therefore returns null even
      // when the view has no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked against the expected tag string.
        // The call fails at once with RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers into groups of 50: 1–50 give 0 and 51–54 give 1. Example: 11 gives (11
      // - 1) / 50 = 0, and 54 gives 53 / 50 = 1. Subtracting 1 first keeps 50 in group 0, since 50
      // / 50 alone would be 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a resource id that is not in the table.
    return null;
  }

  /**
   * Entry point for a layout inflated with several root views. A null or empty array returns null
   * before any lookup; otherwise the resource id is checked the same way as in the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag, and later elements are not read. A known layout whose
      // first view has no tag throws, as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases. For every layout in the table, the method returns null once the
      // tag check passes.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Also reached directly for a resource id that is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Reverse of the tag check: maps a root view's tag string to its R.layout id. Returns 0 when the
   * tag is null or is not one of the 54 known strings. Example: "layout/smi_typing_indicator_0"
   * returns R.layout.smi_typing_indicator, while "layout/smi_typing_indicator" without the suffix
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unmatched string gets below.
    if (tag == null) {
      return 0;
    }
    // This read is the first access to InnerLayoutIdLookup, so the first call here is what loads
    // and fills its table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 before
    // unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored under localId in InnerBrLookup, for example 29 gives "item"
   * and 0 gives "_all". SparseArray.get returns null for any id outside 0 to 46, and that null
   * goes straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: one instance of the mapper from the androidx base
   * adapters library, which the binding framework can then consult as well. A new list and a new
   * mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the index-to-name table that only convertBrIdToString reads. As a nested static class it
   * is initialized the first time its field is read, so the table is not built until a conversion
   * is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Holds 47 entries with keys 0 through 46 and no gaps; the capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Key 0 holds "_all"; the other names follow from key 1 in alphabetical order.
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
      // Highest key, 46. convertBrIdToString returns null for 47 and above, and for any negative
      // id.
      sKeys.put(46, "webViewItem");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId, built lazily on first access like
   * InnerBrLookup. Its keys are the same strings the switch cases compare against. A layout added
   * to one list needs the same string in the other, or getLayoutId and getDataBinder will disagree
   * about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 54 in all. Each value is the resource id of the layout named in its
     * key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Example: getLayoutId("layout/smi_action_menu_fragment_0") returns the value stored here,
      // R.layout.smi_action_menu_fragment. INTERNAL_LAYOUT_ID_LOOKUP then maps that resource id to
      // internal number 1.
      sKeys.put("layout/smi_action_menu_fragment_0", R.layout.smi_action_menu_fragment);
      sKeys.put("layout/smi_attachment_item_0", R.layout.smi_attachment_item);
      sKeys.put("layout/smi_attachment_list_0", R.layout.smi_attachment_list);
      sKeys.put("layout/smi_attachment_viewer_item_0", R.layout.smi_attachment_viewer_item);
      sKeys.put("layout/smi_camera_fragment_0", R.layout.smi_camera_fragment);
      sKeys.put("layout/smi_connectivity_banner_0", R.layout.smi_connectivity_banner);
      sKeys.put("layout/smi_conversation_fragment_0", R.layout.smi_conversation_fragment);
      sKeys.put("layout/smi_conversation_input_0", R.layout.smi_conversation_input);
      sKeys.put("layout/smi_conversation_notification_badge_0", R.layout.smi_conversation_notification_badge);
      sKeys.put("layout/smi_date_break_header_0", R.layout.smi_date_break_header);
      sKeys.put("layout/smi_dialog_0", R.layout.smi_dialog);
      sKeys.put("layout/smi_entry_placeholder_0", R.layout.smi_entry_placeholder);
      sKeys.put("layout/smi_inbound_attachments_0", R.layout.smi_inbound_attachments);
      sKeys.put("layout/smi_inbound_avatar_0", R.layout.smi_inbound_avatar);
      sKeys.put("layout/smi_inbound_choices_list_0", R.layout.smi_inbound_choices_list);
      sKeys.put("layout/smi_inbound_footer_0", R.layout.smi_inbound_footer);
      sKeys.put("layout/smi_inbound_list_picker_0", R.layout.smi_inbound_list_picker);
      sKeys.put("layout/smi_inbound_list_picker_item_0", R.layout.smi_inbound_list_picker_item);
      sKeys.put("layout/smi_inbound_message_0", R.layout.smi_inbound_message);
      sKeys.put("layout/smi_inbound_message_text_0", R.layout.smi_inbound_message_text);
      sKeys.put("layout/smi_inbound_multiple_attachments_0", R.layout.smi_inbound_multiple_attachments);
      sKeys.put("layout/smi_inbound_placeholder_message_0", R.layout.smi_inbound_placeholder_message);
      sKeys.put("layout/smi_inbound_quick_replies_0", R.layout.smi_inbound_quick_replies);
      sKeys.put("layout/smi_inbound_quick_reply_item_0", R.layout.smi_inbound_quick_reply_item);
      sKeys.put("layout/smi_inbound_single_attachment_0", R.layout.smi_inbound_single_attachment);
      sKeys.put("layout/smi_inbound_unknown_attachment_0", R.layout.smi_inbound_unknown_attachment);
      sKeys.put("layout/smi_inbound_url_preview_0", R.layout.smi_inbound_url_preview);
      sKeys.put("layout/smi_inbound_web_view_0", R.layout.smi_inbound_web_view);
      sKeys.put("layout/smi_input_image_item_0", R.layout.smi_input_image_item);
      sKeys.put("layout/smi_input_list_0", R.layout.smi_input_list);
      sKeys.put("layout/smi_loading_view_0", R.layout.smi_loading_view);
      sKeys.put("layout/smi_message_search_0", R.layout.smi_message_search);
      sKeys.put("layout/smi_message_search_avatar_0", R.layout.smi_message_search_avatar);
      sKeys.put("layout/smi_message_search_fragment_0", R.layout.smi_message_search_fragment);
      sKeys.put("layout/smi_outbound_footer_0", R.layout.smi_outbound_footer);
      sKeys.put("layout/smi_outbound_image_attachment_0", R.layout.smi_outbound_image_attachment);
      sKeys.put("layout/smi_outbound_message_0", R.layout.smi_outbound_message);
      sKeys.put("layout/smi_outbound_placeholder_message_0", R.layout.smi_outbound_placeholder_message);
      sKeys.put("layout/smi_outbound_url_preview_0", R.layout.smi_outbound_url_preview);
      sKeys.put("layout/smi_participant_changed_0", R.layout.smi_participant_changed);
      sKeys.put("layout/smi_placeholder_footer_0", R.layout.smi_placeholder_footer);
      sKeys.put("layout/smi_placeholder_system_message_0", R.layout.smi_placeholder_system_message);
      sKeys.put("layout/smi_prechat_checkbox_field_0", R.layout.smi_prechat_checkbox_field);
      sKeys.put("layout/smi_prechat_fragment_0", R.layout.smi_prechat_fragment);
      sKeys.put("layout/smi_prechat_header_0", R.layout.smi_prechat_header);
      sKeys.put("layout/smi_prechat_submission_card_0", R.layout.smi_prechat_submission_card);
      sKeys.put("layout/smi_prechat_text_field_0", R.layout.smi_prechat_text_field);
      sKeys.put("layout/smi_prechat_viewer_fragment_0", R.layout.smi_prechat_viewer_fragment);
      sKeys.put("layout/smi_recent_search_item_0", R.layout.smi_recent_search_item);
      sKeys.put("layout/smi_rich_link_0", R.layout.smi_rich_link);
      sKeys.put("layout/smi_search_result_0", R.layout.smi_search_result);
      sKeys.put("layout/smi_system_message_0", R.layout.smi_system_message);
      sKeys.put("layout/smi_typing_indicator_0", R.layout.smi_typing_indicator);
      // Last entry, for the layout whose constant LAYOUT_SMIWEBVIEW is 54, the highest internal
      // number.
      sKeys.put("layout/smi_web_view_0", R.layout.smi_web_view);
    }
  }
}
