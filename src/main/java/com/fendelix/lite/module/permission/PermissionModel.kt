/*
 * Turns permission names into PermissionRequest rows held in LiveData and republishes them when
 * grants change. init stores the names and publishes the converted rows. checkStatus compares each
 * row's stored isGranted with a fresh check against the application context, and on any difference
 * it republishes a list rebuilt from the stored names.
 */
package com.fendelix.lite.module.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bootstrap.AppBootstrap
import permission.PermissionRequest

class PermissionModel : ViewModel() {
    /**
     * This stays null until init runs, and checkStatus does nothing before then.
     */
    var permissionStatus = MutableLiveData<List<PermissionRequest>>()

    /**
     * 请求的权限列表
     */
    private var permissions = listOf<String>()

    /**
     * 数据格式校正
     */
    private fun convert(permissions: List<String>): List<PermissionRequest> {
        // The names are kept so that checkStatus can rebuild the list later.
        this.permissions = permissions
        val permissionList = mutableListOf<PermissionRequest>()
        permissions.forEach {
            // Only three permission names map to a row and any other name is dropped, so a list of
            // only unmatched names publishes an empty list.
            when (it) {
                "android.permission.CAMERA" -> {
                    permissionList.add(
                        PermissionRequest(
                            2131952212,
                            2131231616,
                            arrayOf("android.permission.CAMERA"),
                            2131952213
                        )
                    )
                }
                "android.permission.RECORD_AUDIO" -> {
                    permissionList.add(PermissionRequest(2131952211, 2131231702, arrayOf("android.permission.RECORD_AUDIO")))
                }
                "android.permission.READ_PHONE_STATE" -> {
                    permissionList.add(PermissionRequest(2131952214, 2131231731, arrayOf("android.permission.READ_PHONE_STATE")))
                }
            }
        }
        return permissionList
    }

    /**
     * 检测当前授权状态是否变化
     */
    fun checkStatus() {
        // A null or empty list is skipped.
        permissionStatus.value?.takeIf { it.isNotEmpty() }?.let { value ->
            var isUpdate = false
            for (item in value) {
                val isGranted = item.hasPermissions(AppBootstrap.appContext)
                if (isGranted != item.isGranted) {
                    item.isGranted = isGranted
                    isUpdate = true
                }
                // The loop stops at the first row whose grant changed, after that row's flag is
                // updated in place.
                if (isUpdate) break
            }
            if (isUpdate) {
                // Setting value triggers the dialog's observer, which rebuilds its adapter.
                permissionStatus.value = convert(permissions)
            }
        }
    }

    /**
     * 初始化权限列表
     */
    fun init(permissions: List<String>) {
        permissionStatus.value = convert(permissions)
    }
}
