// Launcher of Debian's prosody as the app's XMPP server on this machine: domain xmpp.messaging.example,
// STARTTLS required and PLAIN auth as XmppManager asks, an account (password = number) for each REST stand-in user.
package localserver

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.security.KeyStore
import java.security.cert.CertificateFactory

class Prosody private constructor(val dir: File, val port: Int, private val process: Process) {

    /** Makes the XMPP account the app logs in with: user and password are the number. */
    fun register(msisdn: String) = run(dir, "prosodyctl", "--config", "$dir/prosody.cfg.lua", "register", msisdn, DOMAIN, msisdn)

    fun stop() {
        process.destroy()
        process.waitFor()
        dir.deleteRecursively()
        if (running === this) running = null
    }

    companion object {
        const val DOMAIN = "xmpp.messaging.example"
        @JvmStatic var running: Prosody? = null
            private set

        /** Writes a config to a temp dir, starts prosody on a free port and points the app's setting at it. */
        @JvmStatic @Synchronized
        fun start(): Prosody {
            running?.let { return it }
            val dir = Files.createTempDirectory("prosody").toFile()
            val port = ServerSocket(0).use { it.localPort }
            run(dir, "openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj", "/CN=$DOMAIN",
                "-addext", "subjectAltName=DNS:$DOMAIN", "-keyout", "$dir/key.pem", "-out", "$dir/cert.pem")
            trust(File(dir, "cert.pem"), File(dir, "truststore.p12"))
            File(dir, "data").mkdir()
            File(dir, "prosody.cfg.lua").writeText("""
                run_as_root = true
                pidfile = "$dir/prosody.pid"
                data_path = "$dir/data"
                log = { info = "$dir/prosody.log" }
                interfaces = { "localhost" }
                c2s_ports = { $port }
                modules_enabled = { "roster"; "saslauth"; "tls"; "disco"; "ping"; "offline" }
                modules_disabled = { "s2s" }
                authentication = "internal_plain"
                c2s_require_encryption = true
                VirtualHost "$DOMAIN"
                ssl = { key = "$dir/key.pem"; certificate = "$dir/cert.pem" }
            """.trimIndent())
            val process = ProcessBuilder("prosody", "--config", "$dir/prosody.cfg.lua", "-F").redirectErrorStream(true)
                .redirectOutput(File(dir, "out.log")).start()
            val deadline = System.currentTimeMillis() + 15_000
            while (runCatching { Socket("localhost", port).close() }.isFailure) {
                check(process.isAlive && System.currentTimeMillis() < deadline) { "prosody did not start: " + File(dir, "out.log").readText() }
                Thread.sleep(100)
            }
            val prosody = Prosody(dir, port, process)
            running = prosody
            Runtime.getRuntime().addShutdownHook(Thread { prosody.stop() })
            RestServer.onNewAccount = { prosody.register(it) }
            RestServer.accountNumbers().forEach(prosody::register)
            RestServer.pointAppHere()
            return prosody
        }

        /** This JVM trusts the self-signed certificate (beside those it trusted), as Smack's TLS check needs. */
        private fun trust(cert: File, store: File) {
            val base = System.getProperty("javax.net.ssl.trustStore")?.let(::File)?.takeIf { it.exists() } ?: File(System.getProperty("java.home"), "lib/security/cacerts")
            val keys = KeyStore.getInstance(base, "changeit".toCharArray())
            keys.setCertificateEntry("prosody-local", cert.inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) })
            store.outputStream().use { keys.store(it, "changeit".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", store.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", keys.type)
        }

        private fun run(dir: File, vararg command: String) {
            val p = ProcessBuilder(*command).directory(dir).redirectErrorStream(true).start()
            val out = p.inputStream.bufferedReader().readText()
            check(p.waitFor() == 0) { "${command.first()} failed: $out" }
        }
    }
}
