/*
 * Callbacks a call screen receives as a call's state changes, each keyed by channel id and most
 * with a role type.
 */
package video.call

import com.fendelix.lite.module.live.viewmodel.RoleType

interface CallStateListener {

    /**
     * 通话模糊掉
     */
    fun onCallBlurred(channelId: String)

    /**
     * Has an empty default body, so implementers may omit it.
     */
    fun onCallBlurred2(channelId: String) {
        // 默认不实现该方法
    }

    /**
     * 通话拒绝 / 拒绝通话
     */
    fun onCallRefuse(channelId: String, roleType: RoleType)

    /**
     * 通话异常
     */
    fun onCallError(channelId: String, error: String, roleType: RoleType)

    /**
     * 通话接受 / 接受通话
     */
    fun onCallAccept(channelId: String, roleType: RoleType)

    /**
     * 通话取消
     */
    fun onCallCancel(channelId: String, roleType: RoleType)
}
