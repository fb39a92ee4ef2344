package com.ellara.utils

object BuildUtils {

    private const val DEBUG = "debug"
    private const val QA_RELEASE = "QA_RELEASE"

    /**
     * Both checks return a fixed false, so this is always true.
     */
    fun isBuildRelease(): Boolean = !isQABuild() && !isDebugBuild()

    fun isDebugBuild(): Boolean = false

    fun isQABuild(): Boolean = false

    fun getBaseUrl(): String {
        return "https://api-host.example"
    }

    /**
     * Returns the same host as getBaseUrl.
     */
    fun getBaseUrlNew(): String {
        return "https://api-host.example"
    }

    fun getBaseUrlPreAuth(): String {
        return "https://preauth-host.example"
    }

}
