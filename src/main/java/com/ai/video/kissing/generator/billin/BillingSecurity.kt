/*
 * Verifies a purchase with java.security alone. verifyPurchase screens out empty input,
 * generatePublicKey turns the base64 key into an RSA PublicKey, and verify checks the base64
 * signature over the bytes of signedData.
 */
package com.ai.video.kissing.generator.billin

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a Play purchase's signature: signedData (the purchase's original JSON) must be signed
 * with SHA1withRSA by the private key of base64PublicKey (an X.509 RSA public key in base64).
 * Any empty or malformed input gives false; nothing is thrown.
 */
object BillingSecurity {
    private const val TAG = "BillingSecurity"
    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.")
            return false
        }
        return try {
            // Bad base64 (IllegalArgumentException), a key that is not X.509 RSA
            // (InvalidKeySpecException) or an unparsable signature (SignatureException) all reach
            // the catch and give false.
            verify(generatePublicKey(base64PublicKey), signedData, signature)
        } catch (e: Exception) {
            Log.w(TAG, "Purchase verification failed: ${e.message}")
            false
        }
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        val verifier = Signature.getInstance(SIGNATURE_ALGORITHM)
        verifier.initVerify(publicKey)
        // Kotlin's toByteArray encodes as UTF-8, so signedData must be exactly the string that was
        // signed.
        verifier.update(signedData.toByteArray())
        // A well-formed signature from another key, or over other data, gives false here without
        // throwing.
        return verifier.verify(signatureBytes)
    }
}
