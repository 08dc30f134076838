/*
 * Builds every web and API address the UI component needs from a StartConfig. The constructor
 * reads isTest once, picks the test or production host trio, and for each URL joins a host with a
 * fixed path from the companion object. The values are fixed at construction, so a later
 * environment change through StartConfig.setEnvType only shows up in a newly built instance. ipUrl
 * is the only URL on the cweb host; all other page URLs use the my host, and apiHost is exposed as
 * is.
 */
package com.tencent.start.uicomponent.config

/**
 * desc   : APi 地址组
 */
class ApiUrls(config: StartConfig) {
    val apiHost: String
    private val myHost: String
    private val cwebHost: String

    val cdkeyUrl: String
    val vipDurationUrl: String
    val ipUrl: String
    val privacyMailUrl: String
    val destroyUrl: String
    val interestsUrl: String
    val storageUrl: String
    val infoUrl: String
    val bindPhoneUrl: String
    val vipUrl: String
    val vipLogUrl: String

    val wealUrl: String

    init {
        if (config.isTest) {
            apiHost = "https://test-api.zennorio.example"
            myHost = "https://my-test.zennorio.example"
            cwebHost = "https://cwebapi-test.zennorio.example"
        } else {
            apiHost = "https://api.zennorio.example"
            myHost = "https://my.zennorio.example"
            cwebHost = "https://cwebapi.zennorio.example"
        }


        // Plain concatenation, so each path constant begins with a slash and no host ends with
        // one, e.g. myHost + "/a202108/m/bind/phone.html".
        bindPhoneUrl = myHost+BIND_PHONE_PATH
        destroyUrl = "$myHost$DESTROY_PATH"
        cdkeyUrl = "$myHost$CDKEY_PATH"
        vipDurationUrl = "$myHost$VIP_DURATION_PATH"
        ipUrl = "$cwebHost$IP_PATH"
        privacyMailUrl = "$myHost$PRIVACY_MAIL_PATH"
        interestsUrl = "$myHost$INTERESTS_PATH"
        storageUrl = "$myHost$STORAGE_AGREEMENT_PATH"
        infoUrl = "$myHost$INFO_PATH"

        vipUrl = "$myHost$VIP_PATH"
        vipLogUrl = "$myHost$VIP_LOG_PATH"
        wealUrl = "$myHost$WEAL_PATH"
    }

    companion object {
        const val IP_PATH = "/gapi/common/ip"
        const val VIP_PATH = "/a202108/m/vip.html"
        const val VIP_LOG_PATH = "/a202108/m/vip/log.html"
        const val WEAL_PATH = "/a202108/m/weal.html"
        const val CDKEY_PATH = "/a202108/m/cdkey.html"
        const val PRIVACY_MAIL_PATH = "/privmail/m/"
        const val BIND_PHONE_PATH = "/a202108/m/bind/phone.html"
        const val DESTROY_PATH = "/user/m/destroy.html"
        const val STORAGE_AGREEMENT_PATH = "/agreement/m/storage.html"
        const val INFO_PATH = "/user/m/info.html"
        const val VIP_DURATION_PATH = "/a202108/m/vip/duration.html"
        const val INTERESTS_PATH = "/user/m/interests.html"
    }
}
