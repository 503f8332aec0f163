/*
 * Reads one push notification payload from a flat string map into typed fields for display.
 */
package push.notice

/**
 * 系统通知栏消息
 * json 字段保持 snake_case 格式，全小写 加下划线，业务逻辑统一使用 lowerCamelCase
 * 未传的字段：字符串为空串，布尔值为 false，字号为 -1
 */
class NoticeItem(data: Map<String, String>) {
  val itemId: String = data["id"] ?: ""
  val title: String = data["title"] ?: ""
  val subTitle: String = data["sub_title"] ?: ""
  val dpLink: String = data["dp_link"] ?: ""
  val expandedDpLink: String = data["expanded_dp_link"] ?: ""
  val uri: String = data["uri"] ?: ""
  val maxTitle: String = data["max_title"] ?: ""
  val maxSubTitle: String = data["max_sub_title"] ?: ""
  val maxSubTitleMinor: String = data["max_sub_title_minor"] ?: ""
  /**
   * toBoolean gives true only for "true" in any letter case; any other present value gives false.
   */
  val showWhenUserIsActive: Boolean = data["show_when_user_is_active"]?.toBoolean() ?: false
  val showForcefully: Boolean = data["show_forcefully"]?.toBoolean() ?: false
  val expandable: Boolean = data["is_expandable"]?.toBoolean() ?: false
  val showStandardNotification: Boolean = data["show_standard_notification"]?.toBoolean() ?: false
  /**
   * toInt throws NumberFormatException on a present but non-numeric value such as "14sp" or an
   * empty string, so only absent keys fall back to -1.
   */
  val titleSize: Int = data["title_size"]?.toInt() ?: -1
  val maxTitleSize: Int = data["max_title_size"]?.toInt() ?: -1
  val subTitleSize: Int = data["sub_title_size"]?.toInt() ?: -1
  val maxSubTitleSize: Int = data["max_sub_title_size"]?.toInt() ?: -1
  val maxSubTitleMinorSize: Int = data["max_sub_title_minor_size"]?.toInt() ?: -1
}
