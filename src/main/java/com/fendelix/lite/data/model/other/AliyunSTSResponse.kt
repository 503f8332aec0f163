/*
 * Holds the four credential parts as nullable strings, with expiration kept as the raw string
 * received.
 */
package com.fendelix.lite.data.model.other

/** Temporary OSS credentials of /aliyun/sts. */
class AliyunSTSResponse {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var expiration: String? = null
}
