/*
 * Checks BillingSecurity.verifyPurchase against a freshly generated 2048-bit RSA key pair. Data
 * signed with SHA1withRSA by the private key passes when checked with the Base64 X.509 public key.
 * Changed data, another key, an empty or malformed key or signature, and a signature of the wrong
 * length must all return false rather than throw.
 */
package com.ai.video.kissing.generator.billin

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class BillingSecurityTest {
    private fun keyPair() = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

    @Test
    fun signedPurchaseIsCheckedAgainstThePublicKey() {
        val pair = keyPair()
        val key = b64(pair.public.encoded)
        val data = """{"productId":"credits_base","purchaseToken":"tok-1"}"""
        // The signature covers the exact bytes of data, so changing tok-1 to tok-2 alone must make
        // verification fail.
        val sig = b64(Signature.getInstance("SHA1withRSA").run { initSign(pair.private); update(data.toByteArray()); sign() })

        assertTrue(BillingSecurity.verifyPurchase(key, data, sig))
        assertFalse(BillingSecurity.verifyPurchase(key, data.replace("tok-1", "tok-2"), sig))
        assertFalse(BillingSecurity.verifyPurchase(b64(keyPair().public.encoded), data, sig))
        assertFalse(BillingSecurity.verifyPurchase("", data, sig))
        assertFalse(BillingSecurity.verifyPurchase(key, data, ""))
        assertFalse(BillingSecurity.verifyPurchase("not a key", data, sig))
        // A ten-byte signature cannot match the 256-byte signature length of a 2048-bit RSA key.
        assertFalse(BillingSecurity.verifyPurchase(key, data, b64(ByteArray(10))))
    }
}
