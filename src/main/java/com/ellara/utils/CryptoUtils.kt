/*
 * Keeps a random per-install UUID in preferences and turns strings into lowercase hex
 * fingerprints. There is a plain SHA-256 digest, and an HMAC keyed by a caller's secret whose
 * algorithm name is resolved from CryptoAlgo.
 */
package com.ellara.utils

import com.google.android.gms.common.util.Hex
import com.ellara.App
import com.ellara.data.prefs.SharedPrefStore
import com.ellara.data.prefs.EllaraPrefsImpl
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {

    /**
     * An empty stored value counts as absent. In that case a random UUID is generated and saved,
     * so later calls read the saved value back.
     */
    fun getOrCreateDeviceUUID(): String {
        val tempDeviceUUID =
            EllaraPrefsImpl(SharedPrefStore(App.app)).getDeviceUUID()
        return when {
            tempDeviceUUID.isNotEmpty() -> tempDeviceUUID
            else -> {
                val newUUID = UUID.randomUUID().toString()
                EllaraPrefsImpl(SharedPrefStore(App.app)).setDeviceUUID(
                    newUUID)
                newUUID
            }

        }

    }

    /**
     * Hashes only the UTF-8 bytes of the given string. SHA-256 yields 32 bytes, so the result is
     * always 64 lowercase hex characters.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun digestUUIDAndMSISDN(uuid: String): String =
        MessageDigest.getInstance("SHA-256").digest(uuid.toByteArray(Charsets.UTF_8))
            .run { Hex.bytesToStringLowercase(this) }

    enum class CryptoAlgo(value: Int) {
        HMAC_SHA256(1)
    }

    fun encrypt(
        algoType: CryptoAlgo? = CryptoAlgo.HMAC_SHA256,
        textToEncrypt: String,
        secretKey: String
    ): String {

        val algoName = getAlgoNameFromEnum(algoType)
        return Mac.getInstance(algoName).apply {
            // The UTF-8 bytes of the secret are the HMAC key, and an empty secret makes
            // SecretKeySpec throw IllegalArgumentException. HmacSHA256 output is also 64 hex
            // characters.
            init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), algoName))
        }.doFinal(textToEncrypt.toByteArray(Charsets.UTF_8)).run {
            Hex.bytesToStringLowercase(this)
        }
    }

    /**
     * Every input, null included, maps to HmacSHA256, which both Mac.getInstance and SecretKeySpec
     * receive.
     */
    fun getAlgoNameFromEnum(algoType: CryptoAlgo? = CryptoAlgo.HMAC_SHA256): String {
        return when (algoType) {
            CryptoAlgo.HMAC_SHA256 -> {
                "HmacSHA256"
            }
            else -> {
                "HmacSHA256"
            }
        }
    }

}
