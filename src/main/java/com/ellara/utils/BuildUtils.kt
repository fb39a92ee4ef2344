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

    /**
     * The one setting that points the app's servers at another machine: the system property
     * "ellara.server" as HOST:PORT of the REST server, then :PORT of the XMPP server (for example
     * localhost:8080:5222). Unset, each host that the code gives stands.
     */
    private fun server(): List<String>? = System.getProperty("ellara.server")?.split(":")

    fun host(url: String): String = server()?.let { "http://${it[0]}:${it[1]}/" } ?: url

    fun xmppHost(host: String): String = server()?.get(0) ?: host

    fun xmppPort(port: Int): Int = server()?.getOrNull(2)?.toInt() ?: port

    fun getBaseUrl(): String {
        return host("https://api-host.example")
    }

    /**
     * Returns the same host as getBaseUrl.
     */
    fun getBaseUrlNew(): String {
        return host("https://api-host.example")
    }

    fun getBaseUrlPreAuth(): String {
        return host("https://preauth-host.example")
    }

}
