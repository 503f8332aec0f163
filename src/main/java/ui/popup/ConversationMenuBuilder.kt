package ui.popup

import popup.PopupHelper

/** The popup builder a conversation row hands over on a long press. */
typealias ConversationMenuBuilder = PopupHelper.Builder
