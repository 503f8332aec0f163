/*
 * Maps Android layout resources to the data binding classes for 152 layouts, and maps binding
 * variable ids to their names. A static SparseIntArray turns each R.layout id into a dense
 * internal id from 1 to 152. getDataBinder looks that id up, requires a non-null root view tag,
 * and splits the id into blocks of 50, so each of four private switch methods checks the tag
 * against one exact string and then either builds the matching BindingImpl or throws. getLayoutId
 * goes the other way, from tag string to R.layout id, through a HashMap that is built lazily.
 * convertBrIdToString names binding variable ids from an eight-entry table, and
 * collectDependencies returns the library's base adapters mapper.
 */
package com.fendelix.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.databinding.ActivityFirstRechargeBindingImpl;
import com.fendelix.lite.databinding.ActivityHomeBindingImpl;
import com.fendelix.lite.databinding.ActivitySplashBindingImpl;
import com.fendelix.lite.databinding.BottomSelectDialogBindingImpl;
import com.fendelix.lite.databinding.DialogAccountBanBindingImpl;
import com.fendelix.lite.databinding.DialogAccountInfoBindingImpl;
import com.fendelix.lite.databinding.DialogAccountLoginBindingImpl;
import com.fendelix.lite.databinding.DialogBaseBindingImpl;
import com.fendelix.lite.databinding.DialogBlockUserBindingImpl;
import com.fendelix.lite.databinding.DialogBlurReminderBindingImpl;
import com.fendelix.lite.databinding.DialogClearMsgReminderBindingImpl;
import com.fendelix.lite.databinding.DialogConfirmPayBindingImpl;
import com.fendelix.lite.databinding.DialogDeleteAccountReminderBindingImpl;
import com.fendelix.lite.databinding.DialogDisturbReminderBindingImpl;
import com.fendelix.lite.databinding.DialogFaceVipBindingImpl;
import com.fendelix.lite.databinding.DialogGooglePayFailedBindingImpl;
import com.fendelix.lite.databinding.DialogHangupReminderBindingImpl;
import com.fendelix.lite.databinding.DialogLiveQuitReminderBindingImpl;
import com.fendelix.lite.databinding.DialogLiveRechargeBindingImpl;
import com.fendelix.lite.databinding.DialogLogoutReminderBindingImpl;
import com.fendelix.lite.databinding.DialogMoreOptionsBindingImpl;
import com.fendelix.lite.databinding.DialogNotifySettingBindingImpl;
import com.fendelix.lite.databinding.DialogPaymentSuccessBindingImpl;
import com.fendelix.lite.databinding.DialogPhoneNumberInputBindingImpl;
import com.fendelix.lite.databinding.DialogProgressBindingImpl;
import com.fendelix.lite.databinding.DialogPromptBindingImpl;
import com.fendelix.lite.databinding.DialogReportUserBindingImpl;
import com.fendelix.lite.databinding.DialogResubReminderBindingImpl;
import com.fendelix.lite.databinding.DialogRewardCoinsBindingImpl;
import com.fendelix.lite.databinding.DialogRulesBindingImpl;
import com.fendelix.lite.databinding.DialogVipQuitReminderBindingImpl;
import com.fendelix.lite.databinding.DialogVipSubscribedBindingImpl;
import com.fendelix.lite.databinding.FooterLoadMoreBindingImpl;
import com.fendelix.lite.databinding.FragmentAibRingBindingImpl;
import com.fendelix.lite.databinding.FragmentAnchorVideoBindingImpl;
import com.fendelix.lite.databinding.FragmentBillingDetailBindingImpl;
import com.fendelix.lite.databinding.FragmentBottomCoinStoreBindingImpl;
import com.fendelix.lite.databinding.FragmentCallBindingImpl;
import com.fendelix.lite.databinding.FragmentChatBindingImpl;
import com.fendelix.lite.databinding.FragmentConnectingBindingImpl;
import com.fendelix.lite.databinding.FragmentContactUsBindingImpl;
import com.fendelix.lite.databinding.FragmentConversationBindingImpl;
import com.fendelix.lite.databinding.FragmentConversationListBindingImpl;
import com.fendelix.lite.databinding.FragmentDetailBindingImpl;
import com.fendelix.lite.databinding.FragmentDiscoveryBindingImpl;
import com.fendelix.lite.databinding.FragmentEmojisBindingImpl;
import com.fendelix.lite.databinding.FragmentEndBindingImpl;
import com.fendelix.lite.databinding.FragmentFaceBindingImpl;
import com.fendelix.lite.databinding.FragmentFaceRingBindingImpl;
import com.fendelix.lite.databinding.FragmentFreeCoinsBindingImpl;
import com.fendelix.lite.databinding.FragmentGiftsBindingImpl;
import com.fendelix.lite.databinding.FragmentImageBindingImpl;
import com.fendelix.lite.databinding.FragmentLiveEndRechargeBindingImpl;
import com.fendelix.lite.databinding.FragmentLoginBindingImpl;
import com.fendelix.lite.databinding.FragmentMessageBindingImpl;
import com.fendelix.lite.databinding.FragmentMineBindingImpl;
import com.fendelix.lite.databinding.FragmentMockRingBindingImpl;
import com.fendelix.lite.databinding.FragmentPayChannelsBindingImpl;
import com.fendelix.lite.databinding.FragmentPermissionDialogBindingImpl;
import com.fendelix.lite.databinding.FragmentPermissionSettingsDialogBindingImpl;
import com.fendelix.lite.databinding.FragmentRingBindingImpl;
import com.fendelix.lite.databinding.FragmentSelectAppBindingImpl;
import com.fendelix.lite.databinding.FragmentSettingBindingImpl;
import com.fendelix.lite.databinding.FragmentTextEditBindingImpl;
import com.fendelix.lite.databinding.FragmentUserEditBindingImpl;
import com.fendelix.lite.databinding.FragmentVideoPhotoBindingImpl;
import com.fendelix.lite.databinding.FragmentVideosBindingImpl;
import com.fendelix.lite.databinding.FragmentVipSubscriptionBindingImpl;
import com.fendelix.lite.databinding.IncludeEmptyContentBindingImpl;
import com.fendelix.lite.databinding.ItemAboutUsHeaderBindingImpl;
import com.fendelix.lite.databinding.ItemAboutUsViewBindingImpl;
import com.fendelix.lite.databinding.ItemAdForChatBindingImpl;
import com.fendelix.lite.databinding.ItemAnchorBindingImpl;
import com.fendelix.lite.databinding.ItemBlockedUserBindingImpl;
import com.fendelix.lite.databinding.ItemBottomCoinStoreBindingImpl;
import com.fendelix.lite.databinding.ItemBottomCoinStoreFirstRechargeBindingImpl;
import com.fendelix.lite.databinding.ItemChannelCountryBindingImpl;
import com.fendelix.lite.databinding.ItemChatMsgBindingImpl;
import com.fendelix.lite.databinding.ItemCoinsOutBindingImpl;
import com.fendelix.lite.databinding.ItemConvBindingImpl;
import com.fendelix.lite.databinding.ItemConversationBindingImpl;
import com.fendelix.lite.databinding.ItemDetailBannerBindingImpl;
import com.fendelix.lite.databinding.ItemDetailMediaBindingImpl;
import com.fendelix.lite.databinding.ItemDiscoverBannerBindingImpl;
import com.fendelix.lite.databinding.ItemEmojiBindingImpl;
import com.fendelix.lite.databinding.ItemFaceBindingImpl;
import com.fendelix.lite.databinding.ItemFollowingBindingImpl;
import com.fendelix.lite.databinding.ItemGiftBindingImpl;
import com.fendelix.lite.databinding.ItemHomeTabBindingImpl;
import com.fendelix.lite.databinding.ItemHomeTabSearchBindingImpl;
import com.fendelix.lite.databinding.ItemLiveEndFirstRechargeBindingImpl;
import com.fendelix.lite.databinding.ItemLiveEndRechargeBindingImpl;
import com.fendelix.lite.databinding.ItemLiveRechargeBindingImpl;
import com.fendelix.lite.databinding.ItemLiveRechargeFristRechargeBindingImpl;
import com.fendelix.lite.databinding.ItemMessageAnchorInfoBindingImpl;
import com.fendelix.lite.databinding.ItemMessageAskGiftBindingImpl;
import com.fendelix.lite.databinding.ItemMessageAskRechargeBindingImpl;
import com.fendelix.lite.databinding.ItemMessageAudioBindingImpl;
import com.fendelix.lite.databinding.ItemMessageBaseBindingImpl;
import com.fendelix.lite.databinding.ItemMessageEmojiBindingImpl;
import com.fendelix.lite.databinding.ItemMessageGiftBindingImpl;
import com.fendelix.lite.databinding.ItemMessageImageBindingImpl;
import com.fendelix.lite.databinding.ItemMessageNativeAdBindingImpl;
import com.fendelix.lite.databinding.ItemMessageOfficialBindingImpl;
import com.fendelix.lite.databinding.ItemMessageRecallBindingImpl;
import com.fendelix.lite.databinding.ItemMessageTextBindingImpl;
import com.fendelix.lite.databinding.ItemMessageVideoCallStatusBindingImpl;
import com.fendelix.lite.databinding.ItemNativeAdForConversationBindingImpl;
import com.fendelix.lite.databinding.ItemNotificationTipBindingImpl;
import com.fendelix.lite.databinding.ItemPayChannelBindingImpl;
import com.fendelix.lite.databinding.ItemPermissionStatusBindingImpl;
import com.fendelix.lite.databinding.ItemSearchUserBindingImpl;
import com.fendelix.lite.databinding.ItemSelectAppBindingImpl;
import com.fendelix.lite.databinding.ItemSelectedUserBindingImpl;
import com.fendelix.lite.databinding.ItemSettingViewBindingImpl;
import com.fendelix.lite.databinding.ItemSystemChatMsgBindingImpl;
import com.fendelix.lite.databinding.ItemUserInfoBindingImpl;
import com.fendelix.lite.databinding.ItemVideoHistoryBindingImpl;
import com.fendelix.lite.databinding.ItemDradeVexBindingImpl;
import com.fendelix.lite.databinding.ItemVipSubscriptionBindingImpl;
import com.fendelix.lite.databinding.LayoutAnchorVideoLockedBindingImpl;
import com.fendelix.lite.databinding.LayoutAudioInputBindingImpl;
import com.fendelix.lite.databinding.LayoutAutoHideBindingImpl;
import com.fendelix.lite.databinding.LayoutBillingDetailViewBindingImpl;
import com.fendelix.lite.databinding.LayoutDefaultTitleBindingImpl;
import com.fendelix.lite.databinding.LayoutFaceCoverBindingImpl;
import com.fendelix.lite.databinding.LayoutFaceLoadingBindingImpl;
import com.fendelix.lite.databinding.LayoutForwardMsgBindingImpl;
import com.fendelix.lite.databinding.LayoutFreeMsgCountRemainBindingImpl;
import com.fendelix.lite.databinding.LayoutHeaderDetailBindingImpl;
import com.fendelix.lite.databinding.LayoutHomeTabBindingImpl;
import com.fendelix.lite.databinding.LayoutInputUiBindingImpl;
import com.fendelix.lite.databinding.LayoutMessageGiftBindingImpl;
import com.fendelix.lite.databinding.LayoutMessageVideoEmojisBindingImpl;
import com.fendelix.lite.databinding.LayoutMockCallRechargeBindingImpl;
import com.fendelix.lite.databinding.LayoutMockCallUnlockVoiceBindingImpl;
import com.fendelix.lite.databinding.LayoutMsgActionPopupBindingImpl;
import com.fendelix.lite.databinding.LayoutSearchTitleBindingImpl;
import com.fendelix.lite.databinding.LayoutTitleUiBindingImpl;
import com.fendelix.lite.databinding.PopEditConversationBindingImpl;
import com.fendelix.lite.databinding.RatingDialogBindingImpl;
import com.fendelix.lite.databinding.RemainTimeLayoutBindingImpl;
import com.fendelix.lite.databinding.ToolbarBindingImpl;
import com.fendelix.lite.databinding.VideoEmojisBindingImpl;
import com.fendelix.lite.databinding.VideoGiftsBindingImpl;
import com.fendelix.lite.databinding.VideoMessageInputBindingImpl;
import com.fendelix.lite.databinding.ViewAlarmBindingImpl;
import com.fendelix.lite.databinding.ViewAskGiftBindingImpl;
import com.fendelix.lite.databinding.ViewAskRechargeBindingImpl;
import com.fendelix.lite.databinding.ViewCountDownBindingImpl;
import com.fendelix.lite.databinding.ViewTrumpetQueueBindingImpl;
import com.fendelix.lite.databinding.WebviewLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled once when the class or one of its
 * nested classes is initialized, so all instances share the same lookups and no call order is
 * needed beyond construction.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because getDataBinder reads the 0 that SparseIntArray.get
   * returns for an unknown key as "no match". For id 1, (1 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, which requires tag layout/activity_first_recharge_0.
   */
  private static final int LAYOUT_ACTIVITYFIRSTRECHARGE = 1;

  /**
   * Id 2 gives (2 - 1) / 50 = 0, so internalGetViewDataBinding0 returns a new
   * ActivityHomeBindingImpl for it, provided the root tag equals layout/activity_home_0.
   */
  private static final int LAYOUT_ACTIVITYHOME = 2;

  /**
   * Since (3 - 1) / 50 is 0, activity_splash goes to internalGetViewDataBinding0, which throws
   * IllegalArgumentException unless the tag reads layout/activity_splash_0.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  /**
   * Value 4 puts bottom_select_dialog in bucket 0, since (4 - 1) / 50 = 0. The case there accepts
   * only tag layout/bottom_select_dialog_0 and then constructs BottomSelectDialogBindingImpl.
   */
  private static final int LAYOUT_BOTTOMSELECTDIALOG = 4;

  /**
   * Internal id 5 is for dialog_account_ban. getDataBinder computes (5 - 1) / 50 = 0 and calls
   * internalGetViewDataBinding0, where any tag other than layout/dialog_account_ban_0 is rejected.
   */
  private static final int LAYOUT_DIALOGACCOUNTBAN = 5;

  /**
   * Id 6 gives (6 - 1) / 50 = 0, so internalGetViewDataBinding0 returns a new
   * DialogAccountInfoBindingImpl, provided the root tag equals layout/dialog_account_info_0.
   */
  private static final int LAYOUT_DIALOGACCOUNTINFO = 6;

  /**
   * Since (7 - 1) / 50 is 0, dialog_account_login goes to internalGetViewDataBinding0, which
   * throws unless the tag reads layout/dialog_account_login_0.
   */
  private static final int LAYOUT_DIALOGACCOUNTLOGIN = 7;

  /**
   * Value 8 puts dialog_base in bucket 0, since (8 - 1) / 50 = 0. The case there accepts only tag
   * layout/dialog_base_0 and then constructs DialogBaseBindingImpl.
   */
  private static final int LAYOUT_DIALOGBASE = 8;

  /**
   * Internal id 9 is for dialog_block_user. (9 - 1) / 50 = 0 selects internalGetViewDataBinding0,
   * which rejects any tag other than layout/dialog_block_user_0.
   */
  private static final int LAYOUT_DIALOGBLOCKUSER = 9;

  /**
   * Id 10 gives (10 - 1) / 50 = 0, so internalGetViewDataBinding0 returns a new
   * DialogBlurReminderBindingImpl when the tag equals layout/dialog_blur_reminder_0.
   */
  private static final int LAYOUT_DIALOGBLURREMINDER = 10;

  /**
   * Since (11 - 1) / 50 is 0, dialog_clear_msg_reminder goes to internalGetViewDataBinding0, which
   * throws unless the tag reads layout/dialog_clear_msg_reminder_0.
   */
  private static final int LAYOUT_DIALOGCLEARMSGREMINDER = 11;

  /**
   * Value 12 puts dialog_confirm_pay in bucket 0, since (12 - 1) / 50 = 0. Only tag
   * layout/dialog_confirm_pay_0 there yields a DialogConfirmPayBindingImpl.
   */
  private static final int LAYOUT_DIALOGCONFIRMPAY = 12;

  /**
   * Internal id 13 is for dialog_delete_account_reminder. (13 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, which rejects any tag but
   * layout/dialog_delete_account_reminder_0.
   */
  private static final int LAYOUT_DIALOGDELETEACCOUNTREMINDER = 13;

  /**
   * Id 14 gives (14 - 1) / 50 = 0, so internalGetViewDataBinding0 builds
   * DialogDisturbReminderBindingImpl, but only for tag layout/dialog_disturb_reminder_0.
   */
  private static final int LAYOUT_DIALOGDISTURBREMINDER = 14;

  /**
   * Since (15 - 1) / 50 is 0, dialog_face_vip goes to internalGetViewDataBinding0, and a tag other
   * than layout/dialog_face_vip_0 raises IllegalArgumentException.
   */
  private static final int LAYOUT_DIALOGFACEVIP = 15;

  /**
   * Value 16 puts dialog_google_pay_failed in bucket 0, since (16 - 1) / 50 = 0. Its case
   * constructs DialogGooglePayFailedBindingImpl only for tag layout/dialog_google_pay_failed_0.
   */
  private static final int LAYOUT_DIALOGGOOGLEPAYFAILED = 16;

  /**
   * Internal id 17 is for dialog_hangup_reminder. (17 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, where the tag must equal layout/dialog_hangup_reminder_0.
   */
  private static final int LAYOUT_DIALOGHANGUPREMINDER = 17;

  /**
   * Id 18 gives (18 - 1) / 50 = 0, so internalGetViewDataBinding0 returns a new
   * DialogLiveQuitReminderBindingImpl for tag layout/dialog_live_quit_reminder_0 and throws for
   * any other tag.
   */
  private static final int LAYOUT_DIALOGLIVEQUITREMINDER = 18;

  /**
   * Since (19 - 1) / 50 is 0, dialog_live_recharge goes to internalGetViewDataBinding0, which
   * accepts only tag layout/dialog_live_recharge_0.
   */
  private static final int LAYOUT_DIALOGLIVERECHARGE = 19;

  /**
   * Value 20 puts dialog_logout_reminder in bucket 0, since (20 - 1) / 50 = 0.
   * DialogLogoutReminderBindingImpl is built there only when the tag is
   * layout/dialog_logout_reminder_0.
   */
  private static final int LAYOUT_DIALOGLOGOUTREMINDER = 20;

  /**
   * Internal id 21 is for dialog_more_options. (21 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, which throws unless the tag reads layout/dialog_more_options_0.
   */
  private static final int LAYOUT_DIALOGMOREOPTIONS = 21;

  /**
   * Id 22 gives (22 - 1) / 50 = 0, so internalGetViewDataBinding0 returns
   * DialogNotifySettingBindingImpl, provided the tag equals layout/dialog_notify_setting_0.
   */
  private static final int LAYOUT_DIALOGNOTIFYSETTING = 22;

  /**
   * Since (23 - 1) / 50 is 0, dialog_payment_success goes to internalGetViewDataBinding0, which
   * accepts only layout/dialog_payment_success_0 as the tag.
   */
  private static final int LAYOUT_DIALOGPAYMENTSUCCESS = 23;

  /**
   * Value 24 puts dialog_phone_number_input in bucket 0, since (24 - 1) / 50 = 0. Its case wants
   * tag layout/dialog_phone_number_input_0 before it constructs DialogPhoneNumberInputBindingImpl.
   */
  private static final int LAYOUT_DIALOGPHONENUMBERINPUT = 24;

  /**
   * Internal id 25 is for dialog_progress. (25 - 1) / 50 = 0 selects internalGetViewDataBinding0,
   * where any tag except layout/dialog_progress_0 is rejected.
   */
  private static final int LAYOUT_DIALOGPROGRESS = 25;

  /**
   * Id 26 gives (26 - 1) / 50 = 0, so internalGetViewDataBinding0 builds DialogPromptBindingImpl
   * when the root tag is exactly layout/dialog_prompt_0.
   */
  private static final int LAYOUT_DIALOGPROMPT = 26;

  /**
   * Since (27 - 1) / 50 is 0, dialog_report_user goes to internalGetViewDataBinding0, which throws
   * IllegalArgumentException unless the tag reads layout/dialog_report_user_0.
   */
  private static final int LAYOUT_DIALOGREPORTUSER = 27;

  /**
   * Value 28 puts dialog_resub_reminder in bucket 0, since (28 - 1) / 50 = 0. The case accepts
   * only layout/dialog_resub_reminder_0 and then builds DialogResubReminderBindingImpl.
   */
  private static final int LAYOUT_DIALOGRESUBREMINDER = 28;

  /**
   * Internal id 29 is for dialog_reward_coins. (29 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, which requires tag layout/dialog_reward_coins_0.
   */
  private static final int LAYOUT_DIALOGREWARDCOINS = 29;

  /**
   * Id 30 gives (30 - 1) / 50 = 0, so internalGetViewDataBinding0 returns a new
   * DialogRulesBindingImpl for tag layout/dialog_rules_0.
   */
  private static final int LAYOUT_DIALOGRULES = 30;

  /**
   * Since (31 - 1) / 50 is 0, dialog_vip_quit_reminder goes to internalGetViewDataBinding0, which
   * rejects any tag but layout/dialog_vip_quit_reminder_0.
   */
  private static final int LAYOUT_DIALOGVIPQUITREMINDER = 31;

  /**
   * Value 32 puts dialog_vip_subscribed in bucket 0, since (32 - 1) / 50 = 0.
   * DialogVipSubscribedBindingImpl is constructed only for tag layout/dialog_vip_subscribed_0.
   */
  private static final int LAYOUT_DIALOGVIPSUBSCRIBED = 32;

  /**
   * Internal id 33 is for footer_load_more. (33 - 1) / 50 = 0 selects internalGetViewDataBinding0,
   * where the tag must equal layout/footer_load_more_0.
   */
  private static final int LAYOUT_FOOTERLOADMORE = 33;

  /**
   * Id 34 gives (34 - 1) / 50 = 0, so internalGetViewDataBinding0 builds
   * FragmentAibRingBindingImpl, but only for tag layout/fragment_aib_ring_0.
   */
  private static final int LAYOUT_FRAGMENTAIBRING = 34;

  /**
   * Since (35 - 1) / 50 is 0, fragment_anchor_video goes to internalGetViewDataBinding0, which
   * throws unless the tag reads layout/fragment_anchor_video_0.
   */
  private static final int LAYOUT_FRAGMENTANCHORVIDEO = 35;

  /**
   * Value 36 puts fragment_billing_detail in bucket 0, since (36 - 1) / 50 = 0. Only tag
   * layout/fragment_billing_detail_0 yields a FragmentBillingDetailBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTBILLINGDETAIL = 36;

  /**
   * Internal id 37 is for fragment_bottom_coin_store. (37 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, which rejects any tag other than
   * layout/fragment_bottom_coin_store_0.
   */
  private static final int LAYOUT_FRAGMENTBOTTOMCOINSTORE = 37;

  /**
   * Id 38 gives (38 - 1) / 50 = 0, so internalGetViewDataBinding0 returns FragmentCallBindingImpl
   * when the tag equals layout/fragment_call_0.
   */
  private static final int LAYOUT_FRAGMENTCALL = 38;

  /**
   * Since (39 - 1) / 50 is 0, fragment_chat goes to internalGetViewDataBinding0, which accepts
   * only tag layout/fragment_chat_0.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 39;

  /**
   * Value 40 puts fragment_connecting in bucket 0, since (40 - 1) / 50 = 0. Its case builds
   * FragmentConnectingBindingImpl only for tag layout/fragment_connecting_0.
   */
  private static final int LAYOUT_FRAGMENTCONNECTING = 40;

  /**
   * Internal id 41 is for fragment_contact_us. (41 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, where a tag other than layout/fragment_contact_us_0 throws.
   */
  private static final int LAYOUT_FRAGMENTCONTACTUS = 41;

  /**
   * Id 42 gives (42 - 1) / 50 = 0, so internalGetViewDataBinding0 builds
   * FragmentConversationBindingImpl, provided the tag is layout/fragment_conversation_0.
   */
  private static final int LAYOUT_FRAGMENTCONVERSATION = 42;

  /**
   * Since (43 - 1) / 50 is 0, fragment_conversation_list goes to internalGetViewDataBinding0. Its
   * tag must be layout/fragment_conversation_list_0, which the equals check keeps apart from
   * layout/fragment_conversation_0.
   */
  private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 43;

  /**
   * Value 44 puts fragment_detail in bucket 0, since (44 - 1) / 50 = 0. The case accepts only
   * layout/fragment_detail_0 and then constructs FragmentDetailBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTDETAIL = 44;

  /**
   * Internal id 45 is for fragment_discovery. (45 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, which requires tag layout/fragment_discovery_0.
   */
  private static final int LAYOUT_FRAGMENTDISCOVERY = 45;

  /**
   * Id 46 gives (46 - 1) / 50 = 0, so internalGetViewDataBinding0 returns a new
   * FragmentEmojisBindingImpl for tag layout/fragment_emojis_0.
   */
  private static final int LAYOUT_FRAGMENTEMOJIS = 46;

  /**
   * Since (47 - 1) / 50 is 0, fragment_end goes to internalGetViewDataBinding0, which throws
   * IllegalArgumentException unless the tag reads layout/fragment_end_0.
   */
  private static final int LAYOUT_FRAGMENTEND = 47;

  /**
   * Value 48 puts fragment_face in bucket 0, since (48 - 1) / 50 = 0. Only tag
   * layout/fragment_face_0 there produces a FragmentFaceBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTFACE = 48;

  /**
   * Internal id 49 is for fragment_face_ring. (49 - 1) / 50 = 0 selects
   * internalGetViewDataBinding0, where the tag must be layout/fragment_face_ring_0.
   */
  private static final int LAYOUT_FRAGMENTFACERING = 49;

  /**
   * Id 50 is the top of bucket 0, since (50 - 1) / 50 = 49 / 50 = 0. internalGetViewDataBinding0
   * builds FragmentFreeCoinsBindingImpl for tag layout/fragment_free_coins_0.
   */
  private static final int LAYOUT_FRAGMENTFREECOINS = 50;

  /**
   * Id 51 is the first id in bucket 1, since (51 - 1) / 50 = 1. internalGetViewDataBinding1 builds
   * FragmentGiftsBindingImpl only when the tag is layout/fragment_gifts_0.
   */
  private static final int LAYOUT_FRAGMENTGIFTS = 51;

  /**
   * Since (52 - 1) / 50 is 1, fragment_image goes to internalGetViewDataBinding1, which throws
   * unless the tag reads layout/fragment_image_0.
   */
  private static final int LAYOUT_FRAGMENTIMAGE = 52;

  /**
   * Value 53 puts fragment_live_end_recharge in bucket 1, since (53 - 1) / 50 = 1. The case
   * accepts only layout/fragment_live_end_recharge_0 and then builds
   * FragmentLiveEndRechargeBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTLIVEENDRECHARGE = 53;

  /**
   * Internal id 54 is for fragment_login. (54 - 1) / 50 = 1 selects internalGetViewDataBinding1,
   * which rejects any tag but layout/fragment_login_0.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 54;

  /**
   * Id 55 gives (55 - 1) / 50 = 1, so internalGetViewDataBinding1 returns
   * FragmentMessageBindingImpl, provided the tag equals layout/fragment_message_0.
   */
  private static final int LAYOUT_FRAGMENTMESSAGE = 55;

  /**
   * Since (56 - 1) / 50 is 1, fragment_mine goes to internalGetViewDataBinding1, which accepts
   * only tag layout/fragment_mine_0.
   */
  private static final int LAYOUT_FRAGMENTMINE = 56;

  /**
   * Value 57 puts fragment_mock_ring in bucket 1, since (57 - 1) / 50 = 1.
   * FragmentMockRingBindingImpl is built there only for tag layout/fragment_mock_ring_0.
   */
  private static final int LAYOUT_FRAGMENTMOCKRING = 57;

  /**
   * Internal id 58 is for fragment_pay_channels. (58 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, where the tag must equal layout/fragment_pay_channels_0.
   */
  private static final int LAYOUT_FRAGMENTPAYCHANNELS = 58;

  /**
   * Id 59 gives (59 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * FragmentPermissionDialogBindingImpl for tag layout/fragment_permission_dialog_0 and throws for
   * any other tag.
   */
  private static final int LAYOUT_FRAGMENTPERMISSIONDIALOG = 59;

  /**
   * Since (60 - 1) / 50 is 1, fragment_permission_settings_dialog goes to
   * internalGetViewDataBinding1, which requires tag layout/fragment_permission_settings_dialog_0.
   */
  private static final int LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG = 60;

  /**
   * Value 61 puts fragment_ring in bucket 1, since (61 - 1) / 50 = 1. Only tag
   * layout/fragment_ring_0 yields a FragmentRingBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTRING = 61;

  /**
   * Internal id 62 is for fragment_select_app. (62 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, which throws unless the tag reads layout/fragment_select_app_0.
   */
  private static final int LAYOUT_FRAGMENTSELECTAPP = 62;

  /**
   * Id 63 gives (63 - 1) / 50 = 1, so internalGetViewDataBinding1 returns
   * FragmentSettingBindingImpl when the tag equals layout/fragment_setting_0.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 63;

  /**
   * Since (64 - 1) / 50 is 1, fragment_text_edit goes to internalGetViewDataBinding1, which
   * accepts only layout/fragment_text_edit_0.
   */
  private static final int LAYOUT_FRAGMENTTEXTEDIT = 64;

  /**
   * Value 65 puts fragment_user_edit in bucket 1, since (65 - 1) / 50 = 1. Its case constructs
   * FragmentUserEditBindingImpl for tag layout/fragment_user_edit_0.
   */
  private static final int LAYOUT_FRAGMENTUSEREDIT = 65;

  /**
   * Internal id 66 is for fragment_video_photo. (66 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, which rejects any tag other than layout/fragment_video_photo_0.
   */
  private static final int LAYOUT_FRAGMENTVIDEOPHOTO = 66;

  /**
   * Id 67 gives (67 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * FragmentVideosBindingImpl, provided the tag is layout/fragment_videos_0.
   */
  private static final int LAYOUT_FRAGMENTVIDEOS = 67;

  /**
   * Since (68 - 1) / 50 is 1, fragment_vip_subscription goes to internalGetViewDataBinding1, which
   * throws unless the tag reads layout/fragment_vip_subscription_0.
   */
  private static final int LAYOUT_FRAGMENTVIPSUBSCRIPTION = 68;

  /**
   * Value 69 puts include_empty_content in bucket 1, since (69 - 1) / 50 = 1. The case accepts
   * only layout/include_empty_content_0 and returns IncludeEmptyContentBindingImpl.
   */
  private static final int LAYOUT_INCLUDEEMPTYCONTENT = 69;

  /**
   * Internal id 70 is for item_about_us_header. (70 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, where the tag must be layout/item_about_us_header_0.
   */
  private static final int LAYOUT_ITEMABOUTUSHEADER = 70;

  /**
   * Id 71 gives (71 - 1) / 50 = 1, so internalGetViewDataBinding1 returns
   * ItemAboutUsViewBindingImpl for tag layout/item_about_us_view_0.
   */
  private static final int LAYOUT_ITEMABOUTUSVIEW = 71;

  /**
   * Since (72 - 1) / 50 is 1, item_ad_for_chat goes to internalGetViewDataBinding1, which accepts
   * only tag layout/item_ad_for_chat_0.
   */
  private static final int LAYOUT_ITEMADFORCHAT = 72;

  /**
   * Value 73 puts item_anchor in bucket 1, since (73 - 1) / 50 = 1. Only tag layout/item_anchor_0
   * yields an ItemAnchorBindingImpl.
   */
  private static final int LAYOUT_ITEMANCHOR = 73;

  /**
   * Internal id 74 is for item_blocked_user. (74 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, which rejects any tag but layout/item_blocked_user_0.
   */
  private static final int LAYOUT_ITEMBLOCKEDUSER = 74;

  /**
   * Id 75 gives (75 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * ItemBottomCoinStoreBindingImpl when the tag equals layout/item_bottom_coin_store_0.
   */
  private static final int LAYOUT_ITEMBOTTOMCOINSTORE = 75;

  /**
   * Since (76 - 1) / 50 is 1, item_bottom_coin_store_first_recharge goes to
   * internalGetViewDataBinding1, which requires tag
   * layout/item_bottom_coin_store_first_recharge_0.
   */
  private static final int LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE = 76;

  /**
   * Value 77 puts item_channel_country in bucket 1, since (77 - 1) / 50 = 1.
   * ItemChannelCountryBindingImpl is built only for tag layout/item_channel_country_0.
   */
  private static final int LAYOUT_ITEMCHANNELCOUNTRY = 77;

  /**
   * Internal id 78 is for item_chat_msg. (78 - 1) / 50 = 1 selects internalGetViewDataBinding1,
   * where any tag except layout/item_chat_msg_0 throws.
   */
  private static final int LAYOUT_ITEMCHATMSG = 78;

  /**
   * Id 79 gives (79 - 1) / 50 = 1, so internalGetViewDataBinding1 returns ItemCoinsOutBindingImpl,
   * provided the tag equals layout/item_coins_out_0.
   */
  private static final int LAYOUT_ITEMCOINSOUT = 79;

  /**
   * Since (80 - 1) / 50 is 1, item_conv goes to internalGetViewDataBinding1, which accepts only
   * tag layout/item_conv_0.
   */
  private static final int LAYOUT_ITEMCONV = 80;

  /**
   * Value 81 puts item_conversation in bucket 1, since (81 - 1) / 50 = 1. The case there requires
   * layout/item_conversation_0 and builds ItemConversationBindingImpl.
   */
  private static final int LAYOUT_ITEMCONVERSATION = 81;

  /**
   * Internal id 82 is for item_detail_banner. (82 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, which throws unless the tag reads layout/item_detail_banner_0.
   */
  private static final int LAYOUT_ITEMDETAILBANNER = 82;

  /**
   * Id 83 gives (83 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * ItemDetailMediaBindingImpl for tag layout/item_detail_media_0.
   */
  private static final int LAYOUT_ITEMDETAILMEDIA = 83;

  /**
   * Since (84 - 1) / 50 is 1, item_discover_banner goes to internalGetViewDataBinding1, which
   * rejects any tag other than layout/item_discover_banner_0.
   */
  private static final int LAYOUT_ITEMDISCOVERBANNER = 84;

  /**
   * Value 85 puts item_emoji in bucket 1, since (85 - 1) / 50 = 1. Only tag layout/item_emoji_0
   * produces an ItemEmojiBindingImpl.
   */
  private static final int LAYOUT_ITEMEMOJI = 85;

  /**
   * Internal id 86 is for item_face. (86 - 1) / 50 = 1 selects internalGetViewDataBinding1, where
   * the tag must equal layout/item_face_0.
   */
  private static final int LAYOUT_ITEMFACE = 86;

  /**
   * Id 87 gives (87 - 1) / 50 = 1, so internalGetViewDataBinding1 returns ItemFollowingBindingImpl
   * when the tag is layout/item_following_0.
   */
  private static final int LAYOUT_ITEMFOLLOWING = 87;

  /**
   * Since (88 - 1) / 50 is 1, item_gift goes to internalGetViewDataBinding1, which throws
   * IllegalArgumentException unless the tag reads layout/item_gift_0.
   */
  private static final int LAYOUT_ITEMGIFT = 88;

  /**
   * Value 89 puts item_home_tab in bucket 1, since (89 - 1) / 50 = 1. Its case accepts only
   * layout/item_home_tab_0 and builds ItemHomeTabBindingImpl.
   */
  private static final int LAYOUT_ITEMHOMETAB = 89;

  /**
   * Internal id 90 is for item_home_tab_search. (90 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, which requires tag layout/item_home_tab_search_0.
   */
  private static final int LAYOUT_ITEMHOMETABSEARCH = 90;

  /**
   * Id 91 gives (91 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * ItemLiveEndFirstRechargeBindingImpl for tag layout/item_live_end_first_recharge_0.
   */
  private static final int LAYOUT_ITEMLIVEENDFIRSTRECHARGE = 91;

  /**
   * Since (92 - 1) / 50 is 1, item_live_end_recharge goes to internalGetViewDataBinding1, which
   * accepts only layout/item_live_end_recharge_0.
   */
  private static final int LAYOUT_ITEMLIVEENDRECHARGE = 92;

  /**
   * Value 93 puts item_live_recharge in bucket 1, since (93 - 1) / 50 = 1.
   * ItemLiveRechargeBindingImpl is built there only for tag layout/item_live_recharge_0.
   */
  private static final int LAYOUT_ITEMLIVERECHARGE = 93;

  /**
   * Internal id 94 is for item_live_recharge_frist_recharge. (94 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, whose tag literal layout/item_live_recharge_frist_recharge_0 must
   * match character for character.
   */
  private static final int LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE = 94;

  /**
   * Id 95 gives (95 - 1) / 50 = 1, so internalGetViewDataBinding1 returns
   * ItemMessageAnchorInfoBindingImpl, provided the tag equals layout/item_message_anchor_info_0.
   */
  private static final int LAYOUT_ITEMMESSAGEANCHORINFO = 95;

  /**
   * Since (96 - 1) / 50 is 1, item_message_ask_gift goes to internalGetViewDataBinding1, which
   * throws unless the tag reads layout/item_message_ask_gift_0.
   */
  private static final int LAYOUT_ITEMMESSAGEASKGIFT = 96;

  /**
   * Value 97 puts item_message_ask_recharge in bucket 1, since (97 - 1) / 50 = 1. Only tag
   * layout/item_message_ask_recharge_0 yields ItemMessageAskRechargeBindingImpl.
   */
  private static final int LAYOUT_ITEMMESSAGEASKRECHARGE = 97;

  /**
   * Internal id 98 is for item_message_audio. (98 - 1) / 50 = 1 selects
   * internalGetViewDataBinding1, which rejects any tag but layout/item_message_audio_0.
   */
  private static final int LAYOUT_ITEMMESSAGEAUDIO = 98;

  /**
   * Id 99 gives (99 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * ItemMessageBaseBindingImpl when the tag is layout/item_message_base_0.
   */
  private static final int LAYOUT_ITEMMESSAGEBASE = 99;

  /**
   * Id 100 is the top of bucket 1, since (100 - 1) / 50 = 99 / 50 = 1. internalGetViewDataBinding1
   * builds ItemMessageEmojiBindingImpl for tag layout/item_message_emoji_0.
   */
  private static final int LAYOUT_ITEMMESSAGEEMOJI = 100;

  /**
   * Id 101 starts bucket 2, since (101 - 1) / 50 = 2. internalGetViewDataBinding2 builds
   * ItemMessageGiftBindingImpl only for tag layout/item_message_gift_0.
   */
  private static final int LAYOUT_ITEMMESSAGEGIFT = 101;

  /**
   * Since (102 - 1) / 50 is 2, item_message_image goes to internalGetViewDataBinding2, which
   * throws unless the tag reads layout/item_message_image_0.
   */
  private static final int LAYOUT_ITEMMESSAGEIMAGE = 102;

  /**
   * Value 103 puts item_message_native_ad in bucket 2, since (103 - 1) / 50 = 2. Its case accepts
   * only layout/item_message_native_ad_0 and builds ItemMessageNativeAdBindingImpl.
   */
  private static final int LAYOUT_ITEMMESSAGENATIVEAD = 103;

  /**
   * Internal id 104 is for item_message_official. (104 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, which requires tag layout/item_message_official_0.
   */
  private static final int LAYOUT_ITEMMESSAGEOFFICIAL = 104;

  /**
   * Id 105 gives (105 - 1) / 50 = 2, so internalGetViewDataBinding2 returns
   * ItemMessageRecallBindingImpl, provided the tag equals layout/item_message_recall_0.
   */
  private static final int LAYOUT_ITEMMESSAGERECALL = 105;

  /**
   * Since (106 - 1) / 50 is 2, item_message_text goes to internalGetViewDataBinding2, which
   * accepts only tag layout/item_message_text_0.
   */
  private static final int LAYOUT_ITEMMESSAGETEXT = 106;

  /**
   * Value 107 puts item_message_video_call_status in bucket 2, since (107 - 1) / 50 = 2.
   * ItemMessageVideoCallStatusBindingImpl is built only for tag
   * layout/item_message_video_call_status_0.
   */
  private static final int LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS = 107;

  /**
   * Internal id 108 is for item_native_ad_for_conversation. (108 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, where any other tag than layout/item_native_ad_for_conversation_0
   * throws.
   */
  private static final int LAYOUT_ITEMNATIVEADFORCONVERSATION = 108;

  /**
   * Id 109 gives (109 - 1) / 50 = 2, so internalGetViewDataBinding2 builds
   * ItemNotificationTipBindingImpl for tag layout/item_notification_tip_0.
   */
  private static final int LAYOUT_ITEMNOTIFICATIONTIP = 109;

  /**
   * Since (110 - 1) / 50 is 2, item_pay_channel goes to internalGetViewDataBinding2, which rejects
   * any tag other than layout/item_pay_channel_0.
   */
  private static final int LAYOUT_ITEMPAYCHANNEL = 110;

  /**
   * Value 111 puts item_permission_status in bucket 2, since (111 - 1) / 50 = 2. Only tag
   * layout/item_permission_status_0 produces ItemPermissionStatusBindingImpl.
   */
  private static final int LAYOUT_ITEMPERMISSIONSTATUS = 111;

  /**
   * Internal id 112 is for item_search_user. (112 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, where the tag must equal layout/item_search_user_0.
   */
  private static final int LAYOUT_ITEMSEARCHUSER = 112;

  /**
   * Id 113 gives (113 - 1) / 50 = 2, so internalGetViewDataBinding2 returns
   * ItemSelectAppBindingImpl when the tag is layout/item_select_app_0.
   */
  private static final int LAYOUT_ITEMSELECTAPP = 113;

  /**
   * Since (114 - 1) / 50 is 2, item_selected_user goes to internalGetViewDataBinding2, which
   * throws unless the tag reads layout/item_selected_user_0.
   */
  private static final int LAYOUT_ITEMSELECTEDUSER = 114;

  /**
   * Value 115 puts item_setting_view in bucket 2, since (115 - 1) / 50 = 2. The case accepts only
   * layout/item_setting_view_0 and builds ItemSettingViewBindingImpl.
   */
  private static final int LAYOUT_ITEMSETTINGVIEW = 115;

  /**
   * Internal id 116 is for item_system_chat_msg. (116 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, which requires tag layout/item_system_chat_msg_0.
   */
  private static final int LAYOUT_ITEMSYSTEMCHATMSG = 116;

  /**
   * Id 117 gives (117 - 1) / 50 = 2, so internalGetViewDataBinding2 builds ItemUserInfoBindingImpl
   * for tag layout/item_user_info_0.
   */
  private static final int LAYOUT_ITEMUSERINFO = 117;

  /**
   * Since (118 - 1) / 50 is 2, item_video_history goes to internalGetViewDataBinding2, which
   * accepts only tag layout/item_video_history_0.
   */
  private static final int LAYOUT_ITEMVIDEOHISTORY = 118;

  /**
   * Value 119 puts item_vip_banner in bucket 2, since (119 - 1) / 50 = 2. For tag
   * layout/item_vip_banner_0 the case there returns an ItemDradeVexBindingImpl.
   */
  private static final int LAYOUT_ITEMVIPBANNER = 119;

  /**
   * Internal id 120 is for item_vip_subscription. (120 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, which rejects any tag but layout/item_vip_subscription_0.
   */
  private static final int LAYOUT_ITEMVIPSUBSCRIPTION = 120;

  /**
   * Id 121 gives (121 - 1) / 50 = 2, so internalGetViewDataBinding2 returns
   * LayoutAnchorVideoLockedBindingImpl, provided the tag equals
   * layout/layout_anchor_video_locked_0.
   */
  private static final int LAYOUT_LAYOUTANCHORVIDEOLOCKED = 121;

  /**
   * Since (122 - 1) / 50 is 2, layout_audio_input goes to internalGetViewDataBinding2, which
   * throws unless the tag reads layout/layout_audio_input_0.
   */
  private static final int LAYOUT_LAYOUTAUDIOINPUT = 122;

  /**
   * Value 123 puts layout_auto_hide in bucket 2, since (123 - 1) / 50 = 2. Only tag
   * layout/layout_auto_hide_0 yields LayoutAutoHideBindingImpl.
   */
  private static final int LAYOUT_LAYOUTAUTOHIDE = 123;

  /**
   * Internal id 124 is for layout_billing_detail_view. (124 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, where the tag must be layout/layout_billing_detail_view_0.
   */
  private static final int LAYOUT_LAYOUTBILLINGDETAILVIEW = 124;

  /**
   * Id 125 gives (125 - 1) / 50 = 2, so internalGetViewDataBinding2 builds
   * LayoutDefaultTitleBindingImpl when the tag equals layout/layout_default_title_0.
   */
  private static final int LAYOUT_LAYOUTDEFAULTTITLE = 125;

  /**
   * Since (126 - 1) / 50 is 2, layout_face_cover goes to internalGetViewDataBinding2, which
   * accepts only layout/layout_face_cover_0.
   */
  private static final int LAYOUT_LAYOUTFACECOVER = 126;

  /**
   * Value 127 puts layout_face_loading in bucket 2, since (127 - 1) / 50 = 2.
   * LayoutFaceLoadingBindingImpl is built only for tag layout/layout_face_loading_0.
   */
  private static final int LAYOUT_LAYOUTFACELOADING = 127;

  /**
   * Internal id 128 is for layout_forward_msg. (128 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, which throws for any tag but layout/layout_forward_msg_0.
   */
  private static final int LAYOUT_LAYOUTFORWARDMSG = 128;

  /**
   * Id 129 gives (129 - 1) / 50 = 2, so internalGetViewDataBinding2 returns
   * LayoutFreeMsgCountRemainBindingImpl for tag layout/layout_free_msg_count_remain_0.
   */
  private static final int LAYOUT_LAYOUTFREEMSGCOUNTREMAIN = 129;

  /**
   * Since (130 - 1) / 50 is 2, layout_header_detail goes to internalGetViewDataBinding2, which
   * requires tag layout/layout_header_detail_0.
   */
  private static final int LAYOUT_LAYOUTHEADERDETAIL = 130;

  /**
   * Value 131 puts layout_home_tab in bucket 2, since (131 - 1) / 50 = 2. Its tag must be
   * layout/layout_home_tab_0, which differs from the tag of item_home_tab (id 89, bucket 1).
   */
  private static final int LAYOUT_LAYOUTHOMETAB = 131;

  /**
   * Internal id 132 is for layout_input_ui. (132 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, which rejects any tag other than layout/layout_input_ui_0.
   */
  private static final int LAYOUT_LAYOUTINPUTUI = 132;

  /**
   * Id 133 gives (133 - 1) / 50 = 2, so internalGetViewDataBinding2 builds
   * LayoutMessageGiftBindingImpl, provided the tag is layout/layout_message_gift_0.
   */
  private static final int LAYOUT_LAYOUTMESSAGEGIFT = 133;

  /**
   * Since (134 - 1) / 50 is 2, layout_message_video_emojis goes to internalGetViewDataBinding2,
   * which throws unless the tag reads layout/layout_message_video_emojis_0.
   */
  private static final int LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS = 134;

  /**
   * Value 135 puts layout_mock_call_recharge in bucket 2, since (135 - 1) / 50 = 2. Only
   * layout/layout_mock_call_recharge_0 yields LayoutMockCallRechargeBindingImpl.
   */
  private static final int LAYOUT_LAYOUTMOCKCALLRECHARGE = 135;

  /**
   * Internal id 136 is for layout_mock_call_unlock_voice. (136 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, where the tag must equal layout/layout_mock_call_unlock_voice_0.
   */
  private static final int LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE = 136;

  /**
   * Id 137 gives (137 - 1) / 50 = 2, so internalGetViewDataBinding2 returns
   * LayoutMsgActionPopupBindingImpl when the tag is layout/layout_msg_action_popup_0.
   */
  private static final int LAYOUT_LAYOUTMSGACTIONPOPUP = 137;

  /**
   * Since (138 - 1) / 50 is 2, layout_search_title goes to internalGetViewDataBinding2, which
   * accepts only tag layout/layout_search_title_0.
   */
  private static final int LAYOUT_LAYOUTSEARCHTITLE = 138;

  /**
   * Value 139 puts layout_title_ui in bucket 2, since (139 - 1) / 50 = 2. The case accepts only
   * layout/layout_title_ui_0 and builds LayoutTitleUiBindingImpl.
   */
  private static final int LAYOUT_LAYOUTTITLEUI = 139;

  /**
   * Internal id 140 is for pop_edit_conversation. (140 - 1) / 50 = 2 selects
   * internalGetViewDataBinding2, which requires tag layout/pop_edit_conversation_0.
   */
  private static final int LAYOUT_POPEDITCONVERSATION = 140;

  /**
   * Id 141 gives (141 - 1) / 50 = 2, so internalGetViewDataBinding2 builds RatingDialogBindingImpl
   * for tag layout/rating_dialog_0.
   */
  private static final int LAYOUT_RATINGDIALOG = 141;

  /**
   * Since (142 - 1) / 50 is 2, remain_time_layout goes to internalGetViewDataBinding2, which
   * throws unless the tag reads layout/remain_time_layout_0.
   */
  private static final int LAYOUT_REMAINTIMELAYOUT = 142;

  /**
   * Value 143 puts toolbar in bucket 2, since (143 - 1) / 50 = 2. Only the tag layout/toolbar_0
   * produces a ToolbarBindingImpl.
   */
  private static final int LAYOUT_TOOLBAR = 143;

  /**
   * Internal id 144 is for video_emojis. (144 - 1) / 50 = 2 selects internalGetViewDataBinding2,
   * which rejects any tag but layout/video_emojis_0.
   */
  private static final int LAYOUT_VIDEOEMOJIS = 144;

  /**
   * Id 145 gives (145 - 1) / 50 = 2, so internalGetViewDataBinding2 returns VideoGiftsBindingImpl,
   * provided the tag equals layout/video_gifts_0.
   */
  private static final int LAYOUT_VIDEOGIFTS = 145;

  /**
   * Since (146 - 1) / 50 is 2, video_message_input goes to internalGetViewDataBinding2, which
   * accepts only layout/video_message_input_0.
   */
  private static final int LAYOUT_VIDEOMESSAGEINPUT = 146;

  /**
   * Value 147 puts view_alarm in bucket 2, since (147 - 1) / 50 = 2. ViewAlarmBindingImpl is built
   * there only for tag layout/view_alarm_0.
   */
  private static final int LAYOUT_VIEWALARM = 147;

  /**
   * Internal id 148 is for view_ask_gift. (148 - 1) / 50 = 2 selects internalGetViewDataBinding2,
   * where any tag other than layout/view_ask_gift_0 throws.
   */
  private static final int LAYOUT_VIEWASKGIFT = 148;

  /**
   * Id 149 gives (149 - 1) / 50 = 2, so internalGetViewDataBinding2 builds
   * ViewAskRechargeBindingImpl when the tag is layout/view_ask_recharge_0.
   */
  private static final int LAYOUT_VIEWASKRECHARGE = 149;

  /**
   * Id 150 is the top of bucket 2, since (150 - 1) / 50 = 149 / 50 = 2.
   * internalGetViewDataBinding2 builds ViewCountDownBindingImpl for tag layout/view_count_down_0.
   */
  private static final int LAYOUT_VIEWCOUNTDOWN = 150;

  /**
   * Id 151 opens bucket 3, since (151 - 1) / 50 = 3. internalGetViewDataBinding3 builds
   * ViewTrumpetQueueBindingImpl only for tag layout/view_trumpet_queue_0.
   */
  private static final int LAYOUT_VIEWTRUMPETQUEUE = 151;

  /**
   * Highest internal id, 152. (152 - 1) / 50 = 3 selects internalGetViewDataBinding3, which
   * requires tag layout/webview_layout_0. A 153rd layout would still land in bucket 3, because
   * (153 - 1) / 50 = 3.
   */
  private static final int LAYOUT_WEBVIEWLAYOUT = 152;

  /**
   * Translates R.layout ids into the dense ids 1 to 152 defined above. The capacity 152 equals the
   * number of puts in the static block, and a get for any other layout returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(152);

  static {
    // Each put pairs one layout resource with its constant. If a layout is missing here,
    // getDataBinder returns null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.activity_first_recharge, LAYOUT_ACTIVITYFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.bottom_select_dialog, LAYOUT_BOTTOMSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_account_ban, LAYOUT_DIALOGACCOUNTBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_account_info, LAYOUT_DIALOGACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_account_login, LAYOUT_DIALOGACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_block_user, LAYOUT_DIALOGBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_blur_reminder, LAYOUT_DIALOGBLURREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_clear_msg_reminder, LAYOUT_DIALOGCLEARMSGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_confirm_pay, LAYOUT_DIALOGCONFIRMPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_delete_account_reminder, LAYOUT_DIALOGDELETEACCOUNTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_disturb_reminder, LAYOUT_DIALOGDISTURBREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_face_vip, LAYOUT_DIALOGFACEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_google_pay_failed, LAYOUT_DIALOGGOOGLEPAYFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_hangup_reminder, LAYOUT_DIALOGHANGUPREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_live_quit_reminder, LAYOUT_DIALOGLIVEQUITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_live_recharge, LAYOUT_DIALOGLIVERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_logout_reminder, LAYOUT_DIALOGLOGOUTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_more_options, LAYOUT_DIALOGMOREOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_notify_setting, LAYOUT_DIALOGNOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_payment_success, LAYOUT_DIALOGPAYMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_phone_number_input, LAYOUT_DIALOGPHONENUMBERINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_prompt, LAYOUT_DIALOGPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_report_user, LAYOUT_DIALOGREPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_resub_reminder, LAYOUT_DIALOGRESUBREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_reward_coins, LAYOUT_DIALOGREWARDCOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_rules, LAYOUT_DIALOGRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_vip_quit_reminder, LAYOUT_DIALOGVIPQUITREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.dialog_vip_subscribed, LAYOUT_DIALOGVIPSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.footer_load_more, LAYOUT_FOOTERLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_aib_ring, LAYOUT_FRAGMENTAIBRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_anchor_video, LAYOUT_FRAGMENTANCHORVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_billing_detail, LAYOUT_FRAGMENTBILLINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_bottom_coin_store, LAYOUT_FRAGMENTBOTTOMCOINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_connecting, LAYOUT_FRAGMENTCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_emojis, LAYOUT_FRAGMENTEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_end, LAYOUT_FRAGMENTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_face, LAYOUT_FRAGMENTFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_face_ring, LAYOUT_FRAGMENTFACERING);
    // fragment_free_coins maps to 50, the highest id that (id - 1) / 50 still places in bucket 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_free_coins, LAYOUT_FRAGMENTFREECOINS);
    // Id 51 opens bucket 1, since (51 - 1) / 50 = 1, so fragment_gifts is handled by
    // internalGetViewDataBinding1 and not by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_gifts, LAYOUT_FRAGMENTGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_live_end_recharge, LAYOUT_FRAGMENTLIVEENDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_mock_ring, LAYOUT_FRAGMENTMOCKRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_pay_channels, LAYOUT_FRAGMENTPAYCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_permission_dialog, LAYOUT_FRAGMENTPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_permission_settings_dialog, LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_ring, LAYOUT_FRAGMENTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_select_app, LAYOUT_FRAGMENTSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_text_edit, LAYOUT_FRAGMENTTEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_user_edit, LAYOUT_FRAGMENTUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_video_photo, LAYOUT_FRAGMENTVIDEOPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.fragment_vip_subscription, LAYOUT_FRAGMENTVIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.include_empty_content, LAYOUT_INCLUDEEMPTYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_about_us_header, LAYOUT_ITEMABOUTUSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_about_us_view, LAYOUT_ITEMABOUTUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_ad_for_chat, LAYOUT_ITEMADFORCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_anchor, LAYOUT_ITEMANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_blocked_user, LAYOUT_ITEMBLOCKEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_bottom_coin_store, LAYOUT_ITEMBOTTOMCOINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_bottom_coin_store_first_recharge, LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_channel_country, LAYOUT_ITEMCHANNELCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_chat_msg, LAYOUT_ITEMCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_coins_out, LAYOUT_ITEMCOINSOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_conv, LAYOUT_ITEMCONV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_detail_banner, LAYOUT_ITEMDETAILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_detail_media, LAYOUT_ITEMDETAILMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_discover_banner, LAYOUT_ITEMDISCOVERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_face, LAYOUT_ITEMFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_following, LAYOUT_ITEMFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_home_tab_search, LAYOUT_ITEMHOMETABSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_live_end_first_recharge, LAYOUT_ITEMLIVEENDFIRSTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_live_end_recharge, LAYOUT_ITEMLIVEENDRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_live_recharge, LAYOUT_ITEMLIVERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_live_recharge_frist_recharge, LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_anchor_info, LAYOUT_ITEMMESSAGEANCHORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_ask_gift, LAYOUT_ITEMMESSAGEASKGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_ask_recharge, LAYOUT_ITEMMESSAGEASKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_audio, LAYOUT_ITEMMESSAGEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_base, LAYOUT_ITEMMESSAGEBASE);
    // item_message_emoji maps to 100, the last id for which (id - 1) / 50 equals 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_emoji, LAYOUT_ITEMMESSAGEEMOJI);
    // From item_message_gift at 101 onward, (101 - 1) / 50 = 2 sends lookups to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_gift, LAYOUT_ITEMMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_image, LAYOUT_ITEMMESSAGEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_native_ad, LAYOUT_ITEMMESSAGENATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_official, LAYOUT_ITEMMESSAGEOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_recall, LAYOUT_ITEMMESSAGERECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_text, LAYOUT_ITEMMESSAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_message_video_call_status, LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_native_ad_for_conversation, LAYOUT_ITEMNATIVEADFORCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_notification_tip, LAYOUT_ITEMNOTIFICATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_pay_channel, LAYOUT_ITEMPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_permission_status, LAYOUT_ITEMPERMISSIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_select_app, LAYOUT_ITEMSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_selected_user, LAYOUT_ITEMSELECTEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_setting_view, LAYOUT_ITEMSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_system_chat_msg, LAYOUT_ITEMSYSTEMCHATMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_user_info, LAYOUT_ITEMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_video_history, LAYOUT_ITEMVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_vip_banner, LAYOUT_ITEMVIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.item_vip_subscription, LAYOUT_ITEMVIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_anchor_video_locked, LAYOUT_LAYOUTANCHORVIDEOLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_audio_input, LAYOUT_LAYOUTAUDIOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_auto_hide, LAYOUT_LAYOUTAUTOHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_billing_detail_view, LAYOUT_LAYOUTBILLINGDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_default_title, LAYOUT_LAYOUTDEFAULTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_face_cover, LAYOUT_LAYOUTFACECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_face_loading, LAYOUT_LAYOUTFACELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_forward_msg, LAYOUT_LAYOUTFORWARDMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_free_msg_count_remain, LAYOUT_LAYOUTFREEMSGCOUNTREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_header_detail, LAYOUT_LAYOUTHEADERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_home_tab, LAYOUT_LAYOUTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_input_ui, LAYOUT_LAYOUTINPUTUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_message_gift, LAYOUT_LAYOUTMESSAGEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_message_video_emojis, LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_mock_call_recharge, LAYOUT_LAYOUTMOCKCALLRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_mock_call_unlock_voice, LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_msg_action_popup, LAYOUT_LAYOUTMSGACTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_search_title, LAYOUT_LAYOUTSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.layout_title_ui, LAYOUT_LAYOUTTITLEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.pop_edit_conversation, LAYOUT_POPEDITCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.remain_time_layout, LAYOUT_REMAINTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.video_emojis, LAYOUT_VIDEOEMOJIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.video_gifts, LAYOUT_VIDEOGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.video_message_input, LAYOUT_VIDEOMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.view_alarm, LAYOUT_VIEWALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.view_ask_gift, LAYOUT_VIEWASKGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.view_ask_recharge, LAYOUT_VIEWASKRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.view_count_down, LAYOUT_VIEWCOUNTDOWN);
    // view_trumpet_queue is id 151, and (151 - 1) / 50 = 3, so it and webview_layout are the only
    // two layouts served by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.view_trumpet_queue, LAYOUT_VIEWTRUMPETQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendelix.lite.R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the view tag with one literal using
   * String.equals and returns a new binding on an exact match; otherwise it throws
   * IllegalArgumentException. A view inflated from another layout, or one with a changed tag,
   * therefore fails here instead of being bound to the wrong class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the LAYOUT_ constants. If a constant is renumbered into another block of
    // 50 and its case stays here, getDataBinder calls a method with no case for it and gets null
    // back.
    switch(internalId) {
      case  LAYOUT_ACTIVITYFIRSTRECHARGE: {
        // The literal is the receiver of equals, so any tag that is not an equal String, including
        // a non-String object, simply fails the test. Null tags never reach this point because
        // getDataBinder rejects them first.
        if ("layout/activity_first_recharge_0".equals(tag)) {
          // The constructor receives the component and the root view exactly as getDataBinder got
          // them; each new call creates a separate binding object.
          return new ActivityFirstRechargeBindingImpl(component, view);
        }
        // Concatenating the received tag calls its toString, so the mismatching value appears in
        // the exception message.
        throw new IllegalArgumentException("The tag for activity_first_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSELECTDIALOG: {
        if ("layout/bottom_select_dialog_0".equals(tag)) {
          return new BottomSelectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_select_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTBAN: {
        if ("layout/dialog_account_ban_0".equals(tag)) {
          return new DialogAccountBanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_ban is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTINFO: {
        if ("layout/dialog_account_info_0".equals(tag)) {
          return new DialogAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACCOUNTLOGIN: {
        if ("layout/dialog_account_login_0".equals(tag)) {
          return new DialogAccountLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASE: {
        if ("layout/dialog_base_0".equals(tag)) {
          return new DialogBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLOCKUSER: {
        if ("layout/dialog_block_user_0".equals(tag)) {
          return new DialogBlockUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_block_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLURREMINDER: {
        if ("layout/dialog_blur_reminder_0".equals(tag)) {
          return new DialogBlurReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blur_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLEARMSGREMINDER: {
        if ("layout/dialog_clear_msg_reminder_0".equals(tag)) {
          return new DialogClearMsgReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_msg_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMPAY: {
        if ("layout/dialog_confirm_pay_0".equals(tag)) {
          return new DialogConfirmPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEACCOUNTREMINDER: {
        if ("layout/dialog_delete_account_reminder_0".equals(tag)) {
          return new DialogDeleteAccountReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISTURBREMINDER: {
        if ("layout/dialog_disturb_reminder_0".equals(tag)) {
          return new DialogDisturbReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disturb_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACEVIP: {
        if ("layout/dialog_face_vip_0".equals(tag)) {
          return new DialogFaceVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOOGLEPAYFAILED: {
        if ("layout/dialog_google_pay_failed_0".equals(tag)) {
          return new DialogGooglePayFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_google_pay_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHANGUPREMINDER: {
        if ("layout/dialog_hangup_reminder_0".equals(tag)) {
          return new DialogHangupReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hangup_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEQUITREMINDER: {
        if ("layout/dialog_live_quit_reminder_0".equals(tag)) {
          return new DialogLiveQuitReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_quit_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVERECHARGE: {
        if ("layout/dialog_live_recharge_0".equals(tag)) {
          return new DialogLiveRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTREMINDER: {
        if ("layout/dialog_logout_reminder_0".equals(tag)) {
          return new DialogLogoutReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOREOPTIONS: {
        if ("layout/dialog_more_options_0".equals(tag)) {
          return new DialogMoreOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more_options is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFYSETTING: {
        if ("layout/dialog_notify_setting_0".equals(tag)) {
          return new DialogNotifySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTSUCCESS: {
        if ("layout/dialog_payment_success_0".equals(tag)) {
          return new DialogPaymentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHONENUMBERINPUT: {
        if ("layout/dialog_phone_number_input_0".equals(tag)) {
          return new DialogPhoneNumberInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_number_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMPT: {
        if ("layout/dialog_prompt_0".equals(tag)) {
          return new DialogPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORTUSER: {
        if ("layout/dialog_report_user_0".equals(tag)) {
          return new DialogReportUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESUBREMINDER: {
        if ("layout/dialog_resub_reminder_0".equals(tag)) {
          return new DialogResubReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resub_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDCOINS: {
        if ("layout/dialog_reward_coins_0".equals(tag)) {
          return new DialogRewardCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRULES: {
        if ("layout/dialog_rules_0".equals(tag)) {
          return new DialogRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPQUITREMINDER: {
        if ("layout/dialog_vip_quit_reminder_0".equals(tag)) {
          return new DialogVipQuitReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_quit_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPSUBSCRIBED: {
        if ("layout/dialog_vip_subscribed_0".equals(tag)) {
          return new DialogVipSubscribedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_subscribed is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERLOADMORE: {
        if ("layout/footer_load_more_0".equals(tag)) {
          return new FooterLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIBRING: {
        if ("layout/fragment_aib_ring_0".equals(tag)) {
          return new FragmentAibRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aib_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORVIDEO: {
        if ("layout/fragment_anchor_video_0".equals(tag)) {
          return new FragmentAnchorVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLINGDETAIL: {
        if ("layout/fragment_billing_detail_0".equals(tag)) {
          return new FragmentBillingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMCOINSTORE: {
        if ("layout/fragment_bottom_coin_store_0".equals(tag)) {
          return new FragmentBottomCoinStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_coin_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALL: {
        if ("layout/fragment_call_0".equals(tag)) {
          return new FragmentCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTING: {
        if ("layout/fragment_connecting_0".equals(tag)) {
          return new FragmentConnectingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATION: {
        if ("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATIONLIST: {
        if ("layout/fragment_conversation_list_0".equals(tag)) {
          return new FragmentConversationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERY: {
        if ("layout/fragment_discovery_0".equals(tag)) {
          return new FragmentDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMOJIS: {
        if ("layout/fragment_emojis_0".equals(tag)) {
          return new FragmentEmojisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emojis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEND: {
        if ("layout/fragment_end_0".equals(tag)) {
          return new FragmentEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_end is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACE: {
        if ("layout/fragment_face_0".equals(tag)) {
          return new FragmentFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACERING: {
        if ("layout/fragment_face_ring_0".equals(tag)) {
          return new FragmentFaceRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREECOINS: {
        if ("layout/fragment_free_coins_0".equals(tag)) {
          return new FragmentFreeCoinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_free_coins is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case here. getDataBinder sends this method only ids 1 to
    // 50, and each of them has a case, so on that path a case either returns or throws.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same match-or-throw rule in each case. For example, id
   * 75 gives (75 - 1) / 50 = 1, which leads here.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Holds the 50 cases from LAYOUT_FRAGMENTGIFTS (51) to LAYOUT_ITEMMESSAGEEMOJI (100), matching
    // the range that the bucket arithmetic assigns to this method.
    switch(internalId) {
      case  LAYOUT_FRAGMENTGIFTS: {
        if ("layout/fragment_gifts_0".equals(tag)) {
          return new FragmentGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGE: {
        if ("layout/fragment_image_0".equals(tag)) {
          return new FragmentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEENDRECHARGE: {
        if ("layout/fragment_live_end_recharge_0".equals(tag)) {
          return new FragmentLiveEndRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_end_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOCKRING: {
        if ("layout/fragment_mock_ring_0".equals(tag)) {
          return new FragmentMockRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mock_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYCHANNELS: {
        if ("layout/fragment_pay_channels_0".equals(tag)) {
          return new FragmentPayChannelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_channels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONDIALOG: {
        if ("layout/fragment_permission_dialog_0".equals(tag)) {
          return new FragmentPermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONSETTINGSDIALOG: {
        if ("layout/fragment_permission_settings_dialog_0".equals(tag)) {
          return new FragmentPermissionSettingsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_settings_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRING: {
        if ("layout/fragment_ring_0".equals(tag)) {
          return new FragmentRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTAPP: {
        if ("layout/fragment_select_app_0".equals(tag)) {
          return new FragmentSelectAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTEDIT: {
        if ("layout/fragment_text_edit_0".equals(tag)) {
          return new FragmentTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSEREDIT: {
        if ("layout/fragment_user_edit_0".equals(tag)) {
          return new FragmentUserEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPHOTO: {
        if ("layout/fragment_video_photo_0".equals(tag)) {
          return new FragmentVideoPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOS: {
        if ("layout/fragment_videos_0".equals(tag)) {
          return new FragmentVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPSUBSCRIPTION: {
        if ("layout/fragment_vip_subscription_0".equals(tag)) {
          return new FragmentVipSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEEMPTYCONTENT: {
        if ("layout/include_empty_content_0".equals(tag)) {
          return new IncludeEmptyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTUSHEADER: {
        if ("layout/item_about_us_header_0".equals(tag)) {
          return new ItemAboutUsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_us_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMABOUTUSVIEW: {
        if ("layout/item_about_us_view_0".equals(tag)) {
          return new ItemAboutUsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADFORCHAT: {
        if ("layout/item_ad_for_chat_0".equals(tag)) {
          return new ItemAdForChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_for_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANCHOR: {
        if ("layout/item_anchor_0".equals(tag)) {
          return new ItemAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKEDUSER: {
        if ("layout/item_blocked_user_0".equals(tag)) {
          return new ItemBlockedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_blocked_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMCOINSTORE: {
        if ("layout/item_bottom_coin_store_0".equals(tag)) {
          return new ItemBottomCoinStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_coin_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMCOINSTOREFIRSTRECHARGE: {
        if ("layout/item_bottom_coin_store_first_recharge_0".equals(tag)) {
          return new ItemBottomCoinStoreFirstRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_coin_store_first_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELCOUNTRY: {
        if ("layout/item_channel_country_0".equals(tag)) {
          return new ItemChannelCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATMSG: {
        if ("layout/item_chat_msg_0".equals(tag)) {
          return new ItemChatMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOINSOUT: {
        if ("layout/item_coins_out_0".equals(tag)) {
          return new ItemCoinsOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coins_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONV: {
        if ("layout/item_conv_0".equals(tag)) {
          return new ItemConvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONVERSATION: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILBANNER: {
        if ("layout/item_detail_banner_0".equals(tag)) {
          return new ItemDetailBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILMEDIA: {
        if ("layout/item_detail_media_0".equals(tag)) {
          return new ItemDetailMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCOVERBANNER: {
        if ("layout/item_discover_banner_0".equals(tag)) {
          return new ItemDiscoverBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJI: {
        if ("layout/item_emoji_0".equals(tag)) {
          return new ItemEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFACE: {
        if ("layout/item_face_0".equals(tag)) {
          return new ItemFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWING: {
        if ("layout/item_following_0".equals(tag)) {
          return new ItemFollowingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_following is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETAB: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new ItemHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETABSEARCH: {
        if ("layout/item_home_tab_search_0".equals(tag)) {
          return new ItemHomeTabSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEENDFIRSTRECHARGE: {
        if ("layout/item_live_end_first_recharge_0".equals(tag)) {
          return new ItemLiveEndFirstRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_end_first_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEENDRECHARGE: {
        if ("layout/item_live_end_recharge_0".equals(tag)) {
          return new ItemLiveEndRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_end_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVERECHARGE: {
        if ("layout/item_live_recharge_0".equals(tag)) {
          return new ItemLiveRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVERECHARGEFRISTRECHARGE: {
        if ("layout/item_live_recharge_frist_recharge_0".equals(tag)) {
          return new ItemLiveRechargeFristRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_recharge_frist_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEANCHORINFO: {
        if ("layout/item_message_anchor_info_0".equals(tag)) {
          return new ItemMessageAnchorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_anchor_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEASKGIFT: {
        if ("layout/item_message_ask_gift_0".equals(tag)) {
          return new ItemMessageAskGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_ask_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEASKRECHARGE: {
        if ("layout/item_message_ask_recharge_0".equals(tag)) {
          return new ItemMessageAskRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_ask_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEAUDIO: {
        if ("layout/item_message_audio_0".equals(tag)) {
          return new ItemMessageAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEBASE: {
        if ("layout/item_message_base_0".equals(tag)) {
          return new ItemMessageBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEEMOJI: {
        if ("layout/item_message_emoji_0".equals(tag)) {
          return new ItemMessageEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_emoji is invalid. Received: " + tag);
      }
    }
    // Falls through only for ids outside 51 to 100, and getDataBinder does not pass such ids here.
    return null;
  }

  /**
   * Handles internal ids 101 to 150. For example, id 119 gives (119 - 1) / 50 = 2, which selects
   * this method.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ITEMMESSAGEGIFT: {
        if ("layout/item_message_gift_0".equals(tag)) {
          return new ItemMessageGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEIMAGE: {
        if ("layout/item_message_image_0".equals(tag)) {
          return new ItemMessageImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGENATIVEAD: {
        if ("layout/item_message_native_ad_0".equals(tag)) {
          return new ItemMessageNativeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_native_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEOFFICIAL: {
        if ("layout/item_message_official_0".equals(tag)) {
          return new ItemMessageOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_official is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGERECALL: {
        if ("layout/item_message_recall_0".equals(tag)) {
          return new ItemMessageRecallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_recall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGETEXT: {
        if ("layout/item_message_text_0".equals(tag)) {
          return new ItemMessageTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEVIDEOCALLSTATUS: {
        if ("layout/item_message_video_call_status_0".equals(tag)) {
          return new ItemMessageVideoCallStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_video_call_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNATIVEADFORCONVERSATION: {
        if ("layout/item_native_ad_for_conversation_0".equals(tag)) {
          return new ItemNativeAdForConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_native_ad_for_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONTIP: {
        if ("layout/item_notification_tip_0".equals(tag)) {
          return new ItemNotificationTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYCHANNEL: {
        if ("layout/item_pay_channel_0".equals(tag)) {
          return new ItemPayChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSIONSTATUS: {
        if ("layout/item_permission_status_0".equals(tag)) {
          return new ItemPermissionStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSER: {
        if ("layout/item_search_user_0".equals(tag)) {
          return new ItemSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTAPP: {
        if ("layout/item_select_app_0".equals(tag)) {
          return new ItemSelectAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDUSER: {
        if ("layout/item_selected_user_0".equals(tag)) {
          return new ItemSelectedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGVIEW: {
        if ("layout/item_setting_view_0".equals(tag)) {
          return new ItemSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMCHATMSG: {
        if ("layout/item_system_chat_msg_0".equals(tag)) {
          return new ItemSystemChatMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_chat_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINFO: {
        if ("layout/item_user_info_0".equals(tag)) {
          return new ItemUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOHISTORY: {
        if ("layout/item_video_history_0".equals(tag)) {
          return new ItemVideoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_history is invalid. Received: " + tag);
      }
      // Tag layout/item_vip_banner_0 yields an ItemDradeVexBindingImpl, so that is the type
      // callers receive for this layout.
      case  LAYOUT_ITEMVIPBANNER: {
        if ("layout/item_vip_banner_0".equals(tag)) {
          return new ItemDradeVexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPSUBSCRIPTION: {
        if ("layout/item_vip_subscription_0".equals(tag)) {
          return new ItemVipSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANCHORVIDEOLOCKED: {
        if ("layout/layout_anchor_video_locked_0".equals(tag)) {
          return new LayoutAnchorVideoLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_anchor_video_locked is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOINPUT: {
        if ("layout/layout_audio_input_0".equals(tag)) {
          return new LayoutAudioInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTOHIDE: {
        if ("layout/layout_auto_hide_0".equals(tag)) {
          return new LayoutAutoHideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auto_hide is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBILLINGDETAILVIEW: {
        if ("layout/layout_billing_detail_view_0".equals(tag)) {
          return new LayoutBillingDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_billing_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEFAULTTITLE: {
        if ("layout/layout_default_title_0".equals(tag)) {
          return new LayoutDefaultTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_default_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFACECOVER: {
        if ("layout/layout_face_cover_0".equals(tag)) {
          return new LayoutFaceCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_face_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFACELOADING: {
        if ("layout/layout_face_loading_0".equals(tag)) {
          return new LayoutFaceLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_face_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORWARDMSG: {
        if ("layout/layout_forward_msg_0".equals(tag)) {
          return new LayoutForwardMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_forward_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFREEMSGCOUNTREMAIN: {
        if ("layout/layout_free_msg_count_remain_0".equals(tag)) {
          return new LayoutFreeMsgCountRemainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_free_msg_count_remain is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERDETAIL: {
        if ("layout/layout_header_detail_0".equals(tag)) {
          return new LayoutHeaderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETAB: {
        if ("layout/layout_home_tab_0".equals(tag)) {
          return new LayoutHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTUI: {
        if ("layout/layout_input_ui_0".equals(tag)) {
          return new LayoutInputUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEGIFT: {
        if ("layout/layout_message_gift_0".equals(tag)) {
          return new LayoutMessageGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGEVIDEOEMOJIS: {
        if ("layout/layout_message_video_emojis_0".equals(tag)) {
          return new LayoutMessageVideoEmojisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_video_emojis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOCKCALLRECHARGE: {
        if ("layout/layout_mock_call_recharge_0".equals(tag)) {
          return new LayoutMockCallRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mock_call_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOCKCALLUNLOCKVOICE: {
        if ("layout/layout_mock_call_unlock_voice_0".equals(tag)) {
          return new LayoutMockCallUnlockVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mock_call_unlock_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMSGACTIONPOPUP: {
        if ("layout/layout_msg_action_popup_0".equals(tag)) {
          return new LayoutMsgActionPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_action_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHTITLE: {
        if ("layout/layout_search_title_0".equals(tag)) {
          return new LayoutSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLEUI: {
        if ("layout/layout_title_ui_0".equals(tag)) {
          return new LayoutTitleUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_POPEDITCONVERSATION: {
        if ("layout/pop_edit_conversation_0".equals(tag)) {
          return new PopEditConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_edit_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGDIALOG: {
        if ("layout/rating_dialog_0".equals(tag)) {
          return new RatingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REMAINTIMELAYOUT: {
        if ("layout/remain_time_layout_0".equals(tag)) {
          return new RemainTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remain_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOEMOJIS: {
        if ("layout/video_emojis_0".equals(tag)) {
          return new VideoEmojisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOGIFTS: {
        if ("layout/video_gifts_0".equals(tag)) {
          return new VideoGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOMESSAGEINPUT: {
        if ("layout/video_message_input_0".equals(tag)) {
          return new VideoMessageInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALARM: {
        if ("layout/view_alarm_0".equals(tag)) {
          return new ViewAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASKGIFT: {
        if ("layout/view_ask_gift_0".equals(tag)) {
          return new ViewAskGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ask_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASKRECHARGE: {
        if ("layout/view_ask_recharge_0".equals(tag)) {
          return new ViewAskRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ask_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_count_down_0".equals(tag)) {
          return new ViewCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
      }
    }
    // Falls through only for ids outside 101 to 150, which getDataBinder does not route here.
    return null;
  }

  /**
   * Handles the two ids above 150. Layouts added later at 153 to 200 would also give (id - 1) / 50
   * = 3, but id 201 would need a case 4 in getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_VIEWTRUMPETQUEUE: {
        if ("layout/view_trumpet_queue_0".equals(tag)) {
          return new ViewTrumpetQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/webview_layout_0".equals(tag)) {
          return new WebviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
      }
    }
    // The null return is not reached from getDataBinder, which calls this method only with 151 or
    // 152.
    return null;
  }

  /**
   * Returns the other mappers the data binding library also consults. A new list is built on every
   * call and holds one new base adapters mapper, so each caller gets its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point. It turns layoutId into an internal id, requires the root view to carry a
   * tag, and then picks one of four switch methods by bucket. It returns null for layouts this
   * mapper does not know, and throws when the layout is known but its tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown layoutId, and no constant equals 0, so 0 means
    // this mapper has no binding for the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from unrelated layouts never need
      // a tag.
      final Object tag = view.getTag();
      // A known layout with no tag throws RuntimeException instead of returning null, so the
      // failure shows up here and is not passed on as a missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into blocks of 50. Id 1 gives 0, id 50 gives 49 / 50 = 0, id
      // 51 gives 1, id 100 gives 1, id 101 gives 2, and id 152 gives 151 / 50 = 3. With ids from 1
      // to 152, only cases 0 to 3 can occur.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts. Every id from 1 to 152 falls into one of the four cases, and
    // the method for that case either returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as layout/toolbar_0, to its R.layout id. It
   * returns 0 for a null tag or for any string that is not one of the 152 keys, the same 0 that
   * means "no layout" elsewhere.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here, before InnerLayoutIdLookup is touched, so it never triggers
    // loading of that nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys makes the JVM run that class's static block
    // once, so the 152-entry map is built on the first non-null call and reused after that.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned into
    // 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding built from several root views. After its checks it returns null in
   * every case, so a view array never produces a binding through this mapper. A known layout whose
   * first view has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here with null once the tag check passes.
    return null;
  }

  /**
   * Returns the binding variable name for a BR id, for example 5 gives nickName and 0 gives _all.
   * SparseArray.get returns null for any id outside 0 to 7.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys loads that nested class on first use, so its eight names are
    // inserted only when a name is first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested class whose static table the JVM builds on first access and then shares across all
   * mapper instances.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight puts. SparseArray keeps its keys sorted and finds them
     * by binary search, and here the keys are the dense range 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is named _all. The other seven names follow in alphabetical order with ids 1 to 7.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatar");
      sKeys.put(2, "avatarUrl");
      sKeys.put(3, "conversation");
      sKeys.put(4, "listener");
      sKeys.put(5, "nickName");
      sKeys.put(6, "status");
      // Id 7 is the last entry, so convertBrIdToString(8) or any higher id returns null.
      sKeys.put(7, "username");
    }
  }

  /**
   * Holds the tag-to-layout map that only getLayoutId reads. Because it sits in a nested class,
   * its 152 entries are not built until that method first needs them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 152 up to 256 slots. With the 0.75 load factor that
     * gives a threshold of 192, which is above 152 entries, so filling the map causes no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(152);

    static {
      // The keys are the same tag strings the switch cases compare against, so any tag that
      // getDataBinder accepts also resolves here. The values are the same R.layout ids used as
      // keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_first_recharge_0", com.fendelix.lite.R.layout.activity_first_recharge);
      sKeys.put("layout/activity_home_0", com.fendelix.lite.R.layout.activity_home);
      sKeys.put("layout/activity_splash_0", com.fendelix.lite.R.layout.activity_splash);
      sKeys.put("layout/bottom_select_dialog_0", com.fendelix.lite.R.layout.bottom_select_dialog);
      sKeys.put("layout/dialog_account_ban_0", com.fendelix.lite.R.layout.dialog_account_ban);
      sKeys.put("layout/dialog_account_info_0", com.fendelix.lite.R.layout.dialog_account_info);
      sKeys.put("layout/dialog_account_login_0", com.fendelix.lite.R.layout.dialog_account_login);
      sKeys.put("layout/dialog_base_0", com.fendelix.lite.R.layout.dialog_base);
      sKeys.put("layout/dialog_block_user_0", com.fendelix.lite.R.layout.dialog_block_user);
      sKeys.put("layout/dialog_blur_reminder_0", com.fendelix.lite.R.layout.dialog_blur_reminder);
      sKeys.put("layout/dialog_clear_msg_reminder_0", com.fendelix.lite.R.layout.dialog_clear_msg_reminder);
      sKeys.put("layout/dialog_confirm_pay_0", com.fendelix.lite.R.layout.dialog_confirm_pay);
      sKeys.put("layout/dialog_delete_account_reminder_0", com.fendelix.lite.R.layout.dialog_delete_account_reminder);
      sKeys.put("layout/dialog_disturb_reminder_0", com.fendelix.lite.R.layout.dialog_disturb_reminder);
      sKeys.put("layout/dialog_face_vip_0", com.fendelix.lite.R.layout.dialog_face_vip);
      sKeys.put("layout/dialog_google_pay_failed_0", com.fendelix.lite.R.layout.dialog_google_pay_failed);
      sKeys.put("layout/dialog_hangup_reminder_0", com.fendelix.lite.R.layout.dialog_hangup_reminder);
      sKeys.put("layout/dialog_live_quit_reminder_0", com.fendelix.lite.R.layout.dialog_live_quit_reminder);
      sKeys.put("layout/dialog_live_recharge_0", com.fendelix.lite.R.layout.dialog_live_recharge);
      sKeys.put("layout/dialog_logout_reminder_0", com.fendelix.lite.R.layout.dialog_logout_reminder);
      sKeys.put("layout/dialog_more_options_0", com.fendelix.lite.R.layout.dialog_more_options);
      sKeys.put("layout/dialog_notify_setting_0", com.fendelix.lite.R.layout.dialog_notify_setting);
      sKeys.put("layout/dialog_payment_success_0", com.fendelix.lite.R.layout.dialog_payment_success);
      sKeys.put("layout/dialog_phone_number_input_0", com.fendelix.lite.R.layout.dialog_phone_number_input);
      sKeys.put("layout/dialog_progress_0", com.fendelix.lite.R.layout.dialog_progress);
      sKeys.put("layout/dialog_prompt_0", com.fendelix.lite.R.layout.dialog_prompt);
      sKeys.put("layout/dialog_report_user_0", com.fendelix.lite.R.layout.dialog_report_user);
      sKeys.put("layout/dialog_resub_reminder_0", com.fendelix.lite.R.layout.dialog_resub_reminder);
      sKeys.put("layout/dialog_reward_coins_0", com.fendelix.lite.R.layout.dialog_reward_coins);
      sKeys.put("layout/dialog_rules_0", com.fendelix.lite.R.layout.dialog_rules);
      sKeys.put("layout/dialog_vip_quit_reminder_0", com.fendelix.lite.R.layout.dialog_vip_quit_reminder);
      sKeys.put("layout/dialog_vip_subscribed_0", com.fendelix.lite.R.layout.dialog_vip_subscribed);
      sKeys.put("layout/footer_load_more_0", com.fendelix.lite.R.layout.footer_load_more);
      sKeys.put("layout/fragment_aib_ring_0", com.fendelix.lite.R.layout.fragment_aib_ring);
      sKeys.put("layout/fragment_anchor_video_0", com.fendelix.lite.R.layout.fragment_anchor_video);
      sKeys.put("layout/fragment_billing_detail_0", com.fendelix.lite.R.layout.fragment_billing_detail);
      sKeys.put("layout/fragment_bottom_coin_store_0", com.fendelix.lite.R.layout.fragment_bottom_coin_store);
      sKeys.put("layout/fragment_call_0", com.fendelix.lite.R.layout.fragment_call);
      sKeys.put("layout/fragment_chat_0", com.fendelix.lite.R.layout.fragment_chat);
      sKeys.put("layout/fragment_connecting_0", com.fendelix.lite.R.layout.fragment_connecting);
      sKeys.put("layout/fragment_contact_us_0", com.fendelix.lite.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_conversation_0", com.fendelix.lite.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_conversation_list_0", com.fendelix.lite.R.layout.fragment_conversation_list);
      sKeys.put("layout/fragment_detail_0", com.fendelix.lite.R.layout.fragment_detail);
      sKeys.put("layout/fragment_discovery_0", com.fendelix.lite.R.layout.fragment_discovery);
      sKeys.put("layout/fragment_emojis_0", com.fendelix.lite.R.layout.fragment_emojis);
      sKeys.put("layout/fragment_end_0", com.fendelix.lite.R.layout.fragment_end);
      sKeys.put("layout/fragment_face_0", com.fendelix.lite.R.layout.fragment_face);
      sKeys.put("layout/fragment_face_ring_0", com.fendelix.lite.R.layout.fragment_face_ring);
      sKeys.put("layout/fragment_free_coins_0", com.fendelix.lite.R.layout.fragment_free_coins);
      sKeys.put("layout/fragment_gifts_0", com.fendelix.lite.R.layout.fragment_gifts);
      sKeys.put("layout/fragment_image_0", com.fendelix.lite.R.layout.fragment_image);
      sKeys.put("layout/fragment_live_end_recharge_0", com.fendelix.lite.R.layout.fragment_live_end_recharge);
      sKeys.put("layout/fragment_login_0", com.fendelix.lite.R.layout.fragment_login);
      sKeys.put("layout/fragment_message_0", com.fendelix.lite.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.fendelix.lite.R.layout.fragment_mine);
      sKeys.put("layout/fragment_mock_ring_0", com.fendelix.lite.R.layout.fragment_mock_ring);
      sKeys.put("layout/fragment_pay_channels_0", com.fendelix.lite.R.layout.fragment_pay_channels);
      sKeys.put("layout/fragment_permission_dialog_0", com.fendelix.lite.R.layout.fragment_permission_dialog);
      sKeys.put("layout/fragment_permission_settings_dialog_0", com.fendelix.lite.R.layout.fragment_permission_settings_dialog);
      sKeys.put("layout/fragment_ring_0", com.fendelix.lite.R.layout.fragment_ring);
      sKeys.put("layout/fragment_select_app_0", com.fendelix.lite.R.layout.fragment_select_app);
      sKeys.put("layout/fragment_setting_0", com.fendelix.lite.R.layout.fragment_setting);
      sKeys.put("layout/fragment_text_edit_0", com.fendelix.lite.R.layout.fragment_text_edit);
      sKeys.put("layout/fragment_user_edit_0", com.fendelix.lite.R.layout.fragment_user_edit);
      sKeys.put("layout/fragment_video_photo_0", com.fendelix.lite.R.layout.fragment_video_photo);
      sKeys.put("layout/fragment_videos_0", com.fendelix.lite.R.layout.fragment_videos);
      sKeys.put("layout/fragment_vip_subscription_0", com.fendelix.lite.R.layout.fragment_vip_subscription);
      sKeys.put("layout/include_empty_content_0", com.fendelix.lite.R.layout.include_empty_content);
      sKeys.put("layout/item_about_us_header_0", com.fendelix.lite.R.layout.item_about_us_header);
      sKeys.put("layout/item_about_us_view_0", com.fendelix.lite.R.layout.item_about_us_view);
      sKeys.put("layout/item_ad_for_chat_0", com.fendelix.lite.R.layout.item_ad_for_chat);
      sKeys.put("layout/item_anchor_0", com.fendelix.lite.R.layout.item_anchor);
      sKeys.put("layout/item_blocked_user_0", com.fendelix.lite.R.layout.item_blocked_user);
      sKeys.put("layout/item_bottom_coin_store_0", com.fendelix.lite.R.layout.item_bottom_coin_store);
      sKeys.put("layout/item_bottom_coin_store_first_recharge_0", com.fendelix.lite.R.layout.item_bottom_coin_store_first_recharge);
      sKeys.put("layout/item_channel_country_0", com.fendelix.lite.R.layout.item_channel_country);
      sKeys.put("layout/item_chat_msg_0", com.fendelix.lite.R.layout.item_chat_msg);
      sKeys.put("layout/item_coins_out_0", com.fendelix.lite.R.layout.item_coins_out);
      sKeys.put("layout/item_conv_0", com.fendelix.lite.R.layout.item_conv);
      sKeys.put("layout/item_conversation_0", com.fendelix.lite.R.layout.item_conversation);
      sKeys.put("layout/item_detail_banner_0", com.fendelix.lite.R.layout.item_detail_banner);
      sKeys.put("layout/item_detail_media_0", com.fendelix.lite.R.layout.item_detail_media);
      sKeys.put("layout/item_discover_banner_0", com.fendelix.lite.R.layout.item_discover_banner);
      sKeys.put("layout/item_emoji_0", com.fendelix.lite.R.layout.item_emoji);
      sKeys.put("layout/item_face_0", com.fendelix.lite.R.layout.item_face);
      sKeys.put("layout/item_following_0", com.fendelix.lite.R.layout.item_following);
      sKeys.put("layout/item_gift_0", com.fendelix.lite.R.layout.item_gift);
      sKeys.put("layout/item_home_tab_0", com.fendelix.lite.R.layout.item_home_tab);
      sKeys.put("layout/item_home_tab_search_0", com.fendelix.lite.R.layout.item_home_tab_search);
      sKeys.put("layout/item_live_end_first_recharge_0", com.fendelix.lite.R.layout.item_live_end_first_recharge);
      sKeys.put("layout/item_live_end_recharge_0", com.fendelix.lite.R.layout.item_live_end_recharge);
      sKeys.put("layout/item_live_recharge_0", com.fendelix.lite.R.layout.item_live_recharge);
      sKeys.put("layout/item_live_recharge_frist_recharge_0", com.fendelix.lite.R.layout.item_live_recharge_frist_recharge);
      sKeys.put("layout/item_message_anchor_info_0", com.fendelix.lite.R.layout.item_message_anchor_info);
      sKeys.put("layout/item_message_ask_gift_0", com.fendelix.lite.R.layout.item_message_ask_gift);
      sKeys.put("layout/item_message_ask_recharge_0", com.fendelix.lite.R.layout.item_message_ask_recharge);
      sKeys.put("layout/item_message_audio_0", com.fendelix.lite.R.layout.item_message_audio);
      sKeys.put("layout/item_message_base_0", com.fendelix.lite.R.layout.item_message_base);
      sKeys.put("layout/item_message_emoji_0", com.fendelix.lite.R.layout.item_message_emoji);
      sKeys.put("layout/item_message_gift_0", com.fendelix.lite.R.layout.item_message_gift);
      sKeys.put("layout/item_message_image_0", com.fendelix.lite.R.layout.item_message_image);
      sKeys.put("layout/item_message_native_ad_0", com.fendelix.lite.R.layout.item_message_native_ad);
      sKeys.put("layout/item_message_official_0", com.fendelix.lite.R.layout.item_message_official);
      sKeys.put("layout/item_message_recall_0", com.fendelix.lite.R.layout.item_message_recall);
      sKeys.put("layout/item_message_text_0", com.fendelix.lite.R.layout.item_message_text);
      sKeys.put("layout/item_message_video_call_status_0", com.fendelix.lite.R.layout.item_message_video_call_status);
      sKeys.put("layout/item_native_ad_for_conversation_0", com.fendelix.lite.R.layout.item_native_ad_for_conversation);
      sKeys.put("layout/item_notification_tip_0", com.fendelix.lite.R.layout.item_notification_tip);
      sKeys.put("layout/item_pay_channel_0", com.fendelix.lite.R.layout.item_pay_channel);
      sKeys.put("layout/item_permission_status_0", com.fendelix.lite.R.layout.item_permission_status);
      sKeys.put("layout/item_search_user_0", com.fendelix.lite.R.layout.item_search_user);
      sKeys.put("layout/item_select_app_0", com.fendelix.lite.R.layout.item_select_app);
      sKeys.put("layout/item_selected_user_0", com.fendelix.lite.R.layout.item_selected_user);
      sKeys.put("layout/item_setting_view_0", com.fendelix.lite.R.layout.item_setting_view);
      sKeys.put("layout/item_system_chat_msg_0", com.fendelix.lite.R.layout.item_system_chat_msg);
      sKeys.put("layout/item_user_info_0", com.fendelix.lite.R.layout.item_user_info);
      sKeys.put("layout/item_video_history_0", com.fendelix.lite.R.layout.item_video_history);
      // layout/item_vip_banner_0 resolves to R.layout.item_vip_banner, the layout whose binding is
      // built as ItemDradeVexBindingImpl.
      sKeys.put("layout/item_vip_banner_0", com.fendelix.lite.R.layout.item_vip_banner);
      sKeys.put("layout/item_vip_subscription_0", com.fendelix.lite.R.layout.item_vip_subscription);
      sKeys.put("layout/layout_anchor_video_locked_0", com.fendelix.lite.R.layout.layout_anchor_video_locked);
      sKeys.put("layout/layout_audio_input_0", com.fendelix.lite.R.layout.layout_audio_input);
      sKeys.put("layout/layout_auto_hide_0", com.fendelix.lite.R.layout.layout_auto_hide);
      sKeys.put("layout/layout_billing_detail_view_0", com.fendelix.lite.R.layout.layout_billing_detail_view);
      sKeys.put("layout/layout_default_title_0", com.fendelix.lite.R.layout.layout_default_title);
      sKeys.put("layout/layout_face_cover_0", com.fendelix.lite.R.layout.layout_face_cover);
      sKeys.put("layout/layout_face_loading_0", com.fendelix.lite.R.layout.layout_face_loading);
      sKeys.put("layout/layout_forward_msg_0", com.fendelix.lite.R.layout.layout_forward_msg);
      sKeys.put("layout/layout_free_msg_count_remain_0", com.fendelix.lite.R.layout.layout_free_msg_count_remain);
      sKeys.put("layout/layout_header_detail_0", com.fendelix.lite.R.layout.layout_header_detail);
      sKeys.put("layout/layout_home_tab_0", com.fendelix.lite.R.layout.layout_home_tab);
      sKeys.put("layout/layout_input_ui_0", com.fendelix.lite.R.layout.layout_input_ui);
      sKeys.put("layout/layout_message_gift_0", com.fendelix.lite.R.layout.layout_message_gift);
      sKeys.put("layout/layout_message_video_emojis_0", com.fendelix.lite.R.layout.layout_message_video_emojis);
      sKeys.put("layout/layout_mock_call_recharge_0", com.fendelix.lite.R.layout.layout_mock_call_recharge);
      sKeys.put("layout/layout_mock_call_unlock_voice_0", com.fendelix.lite.R.layout.layout_mock_call_unlock_voice);
      sKeys.put("layout/layout_msg_action_popup_0", com.fendelix.lite.R.layout.layout_msg_action_popup);
      sKeys.put("layout/layout_search_title_0", com.fendelix.lite.R.layout.layout_search_title);
      sKeys.put("layout/layout_title_ui_0", com.fendelix.lite.R.layout.layout_title_ui);
      sKeys.put("layout/pop_edit_conversation_0", com.fendelix.lite.R.layout.pop_edit_conversation);
      sKeys.put("layout/rating_dialog_0", com.fendelix.lite.R.layout.rating_dialog);
      sKeys.put("layout/remain_time_layout_0", com.fendelix.lite.R.layout.remain_time_layout);
      sKeys.put("layout/toolbar_0", com.fendelix.lite.R.layout.toolbar);
      sKeys.put("layout/video_emojis_0", com.fendelix.lite.R.layout.video_emojis);
      sKeys.put("layout/video_gifts_0", com.fendelix.lite.R.layout.video_gifts);
      sKeys.put("layout/video_message_input_0", com.fendelix.lite.R.layout.video_message_input);
      sKeys.put("layout/view_alarm_0", com.fendelix.lite.R.layout.view_alarm);
      sKeys.put("layout/view_ask_gift_0", com.fendelix.lite.R.layout.view_ask_gift);
      sKeys.put("layout/view_ask_recharge_0", com.fendelix.lite.R.layout.view_ask_recharge);
      sKeys.put("layout/view_count_down_0", com.fendelix.lite.R.layout.view_count_down);
      sKeys.put("layout/view_trumpet_queue_0", com.fendelix.lite.R.layout.view_trumpet_queue);
      // Last of the 152 keys. A tag added to a switch case but not here would make getLayoutId
      // return 0 for that layout.
      sKeys.put("layout/webview_layout_0", com.fendelix.lite.R.layout.webview_layout);
    }
  }
}
